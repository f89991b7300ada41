/*
 * Draws one of two option panels inside a column, chosen by the mode byte. Mode 0 shows a camera
 * toggle and, only while showCamera is true, a shape dropdown. Any other mode shows an orientation
 * dropdown followed by a sentence describing the chosen orientation. Each control's change handler
 * is a BooleanFunction over the same state and onChange; it is cached in the composer and rebuilt
 * only when either of those two objects changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class ScreenOptionsContent implements ContentFunction {
  public final CaptureSettings state;
  public final Consumer2 onChange;
  public final byte mode;

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    byte mode = this.mode;
    Unit localUnit = Unit.INSTANCE;
    EmptyValue localEmptyValue = NullValues.INSTANCE;
    Consumer2 onChange = this.onChange;
    CaptureSettings state = this.state;
    switch (mode) {
      case 0:
        {
          ColumnScope c = (ColumnScope)p1;
          Composer p = (Composer)p2;
          int i = (Integer)p3;
          // Work runs only when shouldExecute allows it. Otherwise skipToGroupEnd keeps the
          // previous output for this group.
          if (p.shouldExecute(i & 1, (i & 17) != 16)) {
            boolean showCamera = state.showCamera;
            // The two checks are combined with a non-short-circuit OR so both always run. The
            // cached handler is reused only when neither input changed and a value has already
            // been stored.
            boolean cameraChanged = p.changed(onChange) | p.changedInstance(state);
            Object cameraToggle = p.rememberedValue();
            if (cameraChanged || cameraToggle == localEmptyValue) {
              // The byte given to BooleanFunction differs per control: 2 for the camera toggle, 3
              // for shape and 0 for orientation.
              cameraToggle = new BooleanFunction((byte) 2, state, onChange);
              p.updateRememberedValue(cameraToggle);
            }

            UserUtils.toggle("Show my camera",
                    "A camera bubble you can drag anywhere. It is part of the recording and the stream.", showCamera,
                    (Consumer2)cameraToggle, p, 54);
            if (state.showCamera) {
              // The shown and hidden shape branches use distinct group keys, so the composer keeps
              // their contents apart when showCamera flips.
              p.startReplaceGroup(-538450709);
              UserUtils.spacer(0, p);
              String current = state.shape.label;
              Iterable b = ShapeOption.ALL;
              // The dropdown items are the labels of every ShapeOption entry in iteration order,
              // and the current shape is passed as its label.
              ArrayList list = new ArrayList(CollectionSizes.capacityFor(b, 10));
              Iterator iterator = b.iterator();

              while(iterator.hasNext()) {
                list.add(((ShapeOption)iterator.next()).label);
              }

              boolean changed = p.changed(onChange) | p.changedInstance(state);
              Object tmp = p.rememberedValue();
              if (changed || tmp == localEmptyValue) {
                tmp = new BooleanFunction((byte) 3, state, onChange);
                p.updateRememberedValue(tmp);
              }

              UserUtils.dropdown("Shape", current, list, (Consumer2)tmp, p, 6);
              p.endReplaceableGroup(false);
            } else {
              p.startReplaceGroup(-538235445);
              p.endReplaceableGroup(false);
            }
          } else {
            p.skipToGroupEnd();
          }

          return localUnit;
        }
      default:
        {
          ColumnScope c = (ColumnScope)p1;
          Composer composer = (Composer)p2;
          int ch = (Integer)p3;
          if (composer.shouldExecute(ch & 1, (ch & 17) != 16)) {
            String current = state.orientation.label;
            Iterable options = OrientationOption.ALL;
            // Items are the labels of every OrientationOption entry; the current orientation is
            // passed as its label.
            ArrayList items = new ArrayList(CollectionSizes.capacityFor(options, 10));
            Iterator iterator = options.iterator();

            while(iterator.hasNext()) {
              OrientationOption it = (OrientationOption)iterator.next();
              items.add(it.label);
            }

            boolean changed = composer.changed(onChange) | composer.changedInstance(state);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == localEmptyValue) {
              rememberedValue = new BooleanFunction((byte) 0, state, onChange);
              composer.updateRememberedValue(rememberedValue);
            }

            UserUtils.dropdown("Orientation", current, items, (Consumer2)rememberedValue, composer, 6);

            String text;
            // The explanation follows the orientation's ordinal. Only ordinals 0 to 2 are covered;
            // any other ordinal calls noMatch and returns null instead of Unit.
            switch (state.orientation.ordinal()) {
              case 0:
                text = "Matches your screen when you start. If you turn your phone later, the picture is fitted inside the same frame.";
                break;
              case 1:
                text = "Keeps a tall frame. A wide screen is shown in the middle.";
                break;
              case 2:
                text = "Keeps a wide frame. A tall screen is shown in the middle.";
                break;
              default:
                WhenBranches.noMatch();
                return null;
            }

            // The text color comes from the theme's tertiary text color and the style from the
            // body style, both read from composition locals.
            TextBlock.show( text, PaddingUtils.padding(Modifier.Companion, 0.0F, 8.0F, 0.0F, 0.0F, 13), ((SparksTheme)composer.consume(Locals.SPARKS_THEME)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale)composer.consume(ThemeStyles.INSTANCE)).body, composer, 48, 0, 131064);

          } else {
            composer.skipToGroupEnd();
          }

          return localUnit;
        }
    }
  }

  /**
   * mode selects which panel invoke draws; state and onChange are shared by every handler it
   * creates.
   */
  public ScreenOptionsContent(byte p1, CaptureSettings p2, Consumer2 p3) {
    super();
    this.mode = p1;
    this.state = p2;
    this.onChange = p3;
  }
}
