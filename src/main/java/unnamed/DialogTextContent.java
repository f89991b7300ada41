/*
 * Composable content lambdas packed into one class, where a byte variant chosen at construction
 * selects the fixed piece of UI that invoke draws. Most variants draw a single text label; the
 * rest draw a cached check-mark icon, a more icon, a monospace code placeholder or a tinted box.
 * invoke takes a Composer and an Integer of change flags. Every branch reads the flags, asks the
 * composer whether to execute, and either emits its content or skips to the group end so earlier
 * output is kept.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogTextContent implements Function2 {
    /**
     * Picks the branch in invoke; it is final, so a given instance renders the same content on
     * every call.
     */
    public final byte variant;

    public DialogTextContent(byte b) {
        this.variant = b;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer, since each branch casts them; a wrong
     * type throws ClassCastException and a null Integer throws on unboxing. The method always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue;
        // Each case repeats the same steps (cast, read flags, check, emit or skip, return Unit);
        // variants differ only in what they emit.
        switch (this.variant) {
            case (byte) 0:
                // The casts come before the check, so a wrong argument type fails even on a pass
                // that would have skipped.
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                // shouldExecute gets the low bit and whether the low two bits differ from 2: flags
                // 2 give (0, false), flags 3 give (1, true) and flags 0 give (0, true). When it
                // returns false, skipToGroupEnd leaves the earlier content in place instead of
                // redrawing.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // In the plain text branches only the string changes and the other arguments
                    // are identical, so a style change has to be repeated in each of those
                    // branches.
                    Request2.Text("Title text", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 1:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Your title", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 2: {
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The icon is kept in a static field on AppHelpers, so the path is built on
                    // the first executing pass of this branch and every later pass reuses that
                    // object.
                    VectorIcon icon = AppHelpers.checkIcon;
                    // Build the check mark icon once and cache it
                    if (icon == null) {
                        // All path points below lie between 0 and 24, which matches the four 24.0
                        // arguments given here.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidBrush brush = new SolidBrush(IconColors.FILL);
                        // A capacity of 32 is more than the seven commands added, so the list does
                        // not grow while it is being filled.
                        ArrayList list = new ArrayList<>(32);
                        // Traced: start at (9, 16.17), line to (4.83, 12), relative step to (3.41,
                        // 13.41), line to (9, 19), line to (21, 7), relative step to (19.59,
                        // 5.59), then close back to the start. The result is a closed tick
                        // outline.
                        list.add(new MoveToCommand(9.0f, 16.17f));
                        list.add(new LineToCommand(4.83f, 12.0f));
                        list.add(new RelativeLineToCommand(-1.42f, 1.41f));
                        list.add(new LineToCommand(9.0f, 19.0f));
                        list.add(new LineToCommand(21.0f, 7.0f));
                        list.add(new RelativeLineToCommand(-1.41f, -1.41f));
                        list.add(CloseCommand.INSTANCE);
                        // The path has to be added before build so that the finished icon contains
                        // it.
                        VectorIconBuilder.addPath(builder, list, brush);
                        icon = builder.build();
                        // The cache is written only after build returns, so if building throws,
                        // the field stays null and the next pass tries again.
                        AppHelpers.checkIcon = icon;
                    }
                    // Drawn on every executing pass, whether the icon was just built or came from
                    // the cache.
                    IconHelper.Icon(icon, "Selected", null, 0, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case (byte) 3:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Video editor", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 4:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Discard edits?", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 5:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Your original recording will stay in your Library.", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 6:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Reset all edits?", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 7:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Restore the full recording and its original picture, speed and audio.", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 8:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Copy saved", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 9:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Your edited video is in your Library. The original has been kept.", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 12:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Official Rules", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 13:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Unlike the plain text branches, this one sets a width-filling modifier, a 24
                    // sp size, the Monospace family and a TextLineStyle, so its trailing numeric
                    // arguments differ from the shared 6, 0, 262142.
                    Request2.Text("XXXX-XXXX", LayoutModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 0, TextUnits.sp(24), null, null, FontFamilies.Monospace, 0, new TextLineStyle(3), 0, 0, false, 0, 0, null, composer, 24630, 0, 260972);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 14:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Couldn\u2019t save the code", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 15:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 16:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Your age", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 17:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The border colour is read from the EcColors local through the composer on
                    // each executing pass, so it follows whatever value that local provides at
                    // this point.
                    AppHelpers.TintedBox(Spacing.paddingRange(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 1), 0.0f, ((EcColors) composer.consume(EcColorsLocal.LocalEcColors)).border, composer, 6, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 18:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Block a word", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 19:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Word", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 20:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // moreIcon is fetched from LazyFactory on each executing pass, whereas the
                    // check icon above is cached by this class itself.
                    IconHelper.Icon(LazyFactory.moreIcon(), "More", null, 0, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 21:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Boost", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 22:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Why am I seeing this?", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 23:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Share live link", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 24:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Chat settings", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 25:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("View profile", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 26:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Make a Quick clip", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 27:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Report stream", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 28:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Second line", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for bytes 10 and 11, for 29 and above, and for negative bytes, because only
            // 0 to 9 and 12 to 28 have their own cases.
            default:
                composer = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Request2.Text("Goal in Sparks", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
