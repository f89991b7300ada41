/*
 * Static helpers that each stand largely on their own. They cover reading a stream fully, choosing
 * and vetting a Diffie-Hellman group from TLS key-exchange bytes, switching snapshot observers,
 * XOR-masking a segmented buffer, index checks, exact and saturating long arithmetic,
 * pointer-change tests, a composable trim panel, filtered item collection and a one-time
 * notification setup. parseDhGroup relies on groupForId and findStandardGroup, and
 * checkPositionIndexes builds its messages with badPositionIndex. ensureMutable and applyObserver
 * act on the same observer fields of DelegatingLayoutNode and BranchLayoutNode that runInSnapshot
 * swaps around its block.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public abstract class MediaUtils {
    public static SharedEntry firstEntry;
    public static byte[] cachedBytes;
    public static SharedEntry secondEntry;

    /**
     * Loops because a single read may return fewer bytes than asked. The result equals length
     * unless the stream ends first, and length 0 returns 0 without reading. Any exception, checked
     * ones included, is rethrown unchanged through sneakyThrow.
     */
    public static int readFully(InputStream inputStream, byte[] dst, int length) {
        try {
            int totalBytesRead = 0;
            while (totalBytesRead < length) {
                int bytesRead = inputStream.read(dst, totalBytesRead, length - totalBytesRead);
                // A negative count marks end of stream, so a partial total is returned: asking for
                // 10 bytes from a stream holding 6 yields 6.
                if (bytesRead < 0) {
                    break;
                }
                totalBytesRead += bytesRead;
            }
            return totalBytesRead;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // check.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the prime, then the generator, each as a 16-bit-length-prefixed unsigned integer. An
     * exact match with one of the five ids from groupForId must also appear in the current
     * supported-groups list when that list is set, or alert 47 is thrown. Any other parameters
     * pass only if the prime meets the policy's minimum bit length and the allow list accepts
     * them, else alert 71. On that path dhPolicy must be a DhGroupAllowList, or the cast throws
     * ClassCastException.
     */
    public static DhGroupSelection parseDhGroup(TlsContext tlsContext, DhPolicy dhPolicy, InputStream stream) throws TlsAlertException {
        // Signum 1 makes the bytes read as a non-negative magnitude, even when the top bit is set.
        BigInteger bigIntegerP = new BigInteger(1, TlsIo.readOpaque16(stream));
        BigInteger bigIntegerFromBytes = new BigInteger(1, TlsIo.readOpaque16(stream));
        int[] iArr = {256, 257, 258, 259, 260};
        int namedGroup = -1;
        int i = 0;
        while (true) {
            if (i >= 5) {
                break;
            }
            int namedGroupx = iArr[i];
            DhGroup groupForId = groupForId(namedGroupx);
            // Both prime and generator must be equal; a null group from groupForId is skipped
            // rather than dereferenced.
            if (groupForId != null && groupForId.prime.equals(bigIntegerP) && groupForId.generator.equals(bigIntegerFromBytes)) {
                namedGroup = namedGroupx;
                break;
            }
            i++;
        }
        if (namedGroup < 0) {
            DhGroup findStandardGroup = findStandardGroup(bigIntegerP, bigIntegerFromBytes);
            if (findStandardGroup == null) {
                // Parameters that match no known group are still wrapped, so the size and
                // allow-list checks below apply to them as well.
                findStandardGroup = new DhGroup(bigIntegerP, null, bigIntegerFromBytes, 0);
            }
            BigInteger prime = findStandardGroup.prime;
            if (prime.bitLength() >= dhPolicy.minimumPrimeBits) {
                DhGroupAllowList allowList = (DhGroupAllowList) dhPolicy;
                // The static flag bypasses the list entirely once the prime is large enough.
                if (DhGroupAllowList.allowAnyGroup) {
                    return new DhGroupSelection(findStandardGroup);
                }
                Vector allowedGroups = allowList.allowedGroups;
                for (int j = 0; j < allowedGroups.size(); j++) {
                    DhGroup allowed = (DhGroup) allowedGroups.elementAt(j);
                    // Identity is tried first; otherwise a group counts as allowed when both its
                    // prime and its generator are equal by value.
                    if (findStandardGroup == allowed) {
                        return new DhGroupSelection(findStandardGroup);
                    }
                    BigInteger allowedPrime = allowed.prime;
                    if (prime == allowedPrime || prime.equals(allowedPrime)) {
                        BigInteger generator = findStandardGroup.generator;
                        BigInteger allowedGenerator = allowed.generator;
                        if (generator == allowedGenerator || generator.equals(allowedGenerator)) {
                            return new DhGroupSelection(findStandardGroup);
                        }
                    }
                }
            }
            throw new TlsAlertException((short) 71, null, null);
        }
        int[] supportedGroups = tlsContext.currentParameters().supportedGroups;
        // A null list places no restriction on the named group.
        if (supportedGroups != null && !NumberUtils.contains(namedGroup, supportedGroups)) {
            throw new TlsAlertException((short) 47, null, null);
        }
        return new DhGroupSelection(namedGroup, false);
    }

    /**
     * When snapshot and previous are the same object, the observer is stored on it in place and
     * nothing is restored or disposed. Only the two node types accept this, and any other type is
     * reported as an illegal state. When they differ, snapshot becomes current again and previous
     * is then disposed.
     */
    public static void applyObserver(StateSnapshot snapshot, StateSnapshot previous, Action readObserver) {
        if (snapshot == previous) {
            if (snapshot instanceof DelegatingLayoutNode) {
                ((DelegatingLayoutNode) snapshot).keepsPlacement = readObserver;
                return;
            } else if (snapshot instanceof BranchLayoutNode) {
                ((BranchLayoutNode) snapshot).readObserver = readObserver;
                return;
            } else {
                String str = "Non-transparent snapshot was reused: ";
                Errors.reportIllegalState(str, snapshot);
                return;
            }
        }

        // Throws NullPointerException on a null previous before the current snapshot is changed.
        previous.getClass();
        // Restoring comes before dispose so that the current slot never points at a disposed
        // snapshot.
        StateSnapshot.restoreCurrent(snapshot);
        previous.dispose();
    }

    // Applies the key cyclically to every readable segment of the buffer.
    public static void xorMask(BufferCursor cursor, byte[] key) {
        // An empty key makes keyIndex % 0 throw ArithmeticException as soon as any byte is
        // present. The key position carries across segments: with a 3-byte key and a 4-byte first
        // segment, bytes take key[0],key[1],key[2],key[0], and the next segment starts at key[1].
        int length = key.length;
        int keyIndex = 0;
        long offset;
        do {
            byte[] data = cursor.data;
            int start = cursor.start;
            int end = cursor.end;
            // A null data array means the cursor holds no segment, so only the end check and seek
            // run.
            if (data != null) {
                while (start < end) {
                    int wrapped = keyIndex % length;
                    data[start] ^= key[wrapped];
                    start++;
                    // Storing wrapped + 1 instead of incrementing keeps keyIndex below key.length
                    // + 1, so it cannot overflow on long buffers.
                    keyIndex = wrapped + 1;
                }
            }
            long currentOffset = cursor.offset;
            SegmentedBuffer buffer = cursor.buffer;
            if (currentOffset == buffer.size) {
                Checks.failState("no more bytes");
                return;
            }
            offset = cursor.offset;
        } while (cursor.seek(offset == -1L ? 0L : offset + (cursor.end - cursor.start)) != -1);
    }

    /**
     * Valid when 0 <= index < size. A negative index is reported first. A non-negative index with
     * a negative size goes to failArgument, and anything else gets the size message, so index 5
     * with size 3 throws "index (5) must be less than size (3)".
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                Checks.failArgument(Strings.concatInt(size, "negative size: "));
                return;
            }
            message = CommonUtils.lenientFormat(new Object[]{"index", index, size}, "%s (%s) must be less than size (%s)");
        } else {
            message = CommonUtils.lenientFormat(new Object[]{"index", index}, "%s (%s) must not be negative");
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Valid when 0 <= start <= end <= size. A start outside [0, size] is reported first, then
        // an end outside it, then end < start: start 4, end 2, size 10 gives "end index (2) must
        // not be less than start index (4)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? CommonUtils.lenientFormat(new Object[]{Integer.valueOf(end), Integer.valueOf(start)},
                    "end index (%s) must not be less than start index (%s)") : badPositionIndex(end, size, "end index")
                    : badPositionIndex(start, size, "start index"));
        }
    }

    // Bytes above 0xBF (as signed values) are not UTF-8 continuation bytes.
    public static boolean isNotContinuationByte(byte b) {
        // -65 is 0xBF read as a signed byte. Only 0x80 to 0xBF (signed -128 to -65) fail; ASCII
        // bytes 0x00 to 0x7F are non-negative and pass as well.
        return b > -65;
    }

    /**
     * Expects an index already known to lie outside [0, size]. It returns the negative-index
     * message, or the too-large message when size is non-negative, and sends a negative size to
     * failArgument with a null result.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return CommonUtils.lenientFormat(new Object[]{desc, index}, "%s (%s) must not be negative");
        }
        if (size >= 0) {
            return CommonUtils.lenientFormat(new Object[]{desc, index, size}, "%s (%s) must not be greater than size (%s)");
        }
        Checks.failArgument(Strings.concatInt(size, "negative size: "));
        return null;
    }

    // Bit flags follow the composer's changed and default mask layout.
    public static final void renderTrimPanel(Modifier modifier, PanelState panelState, PanelStyle panelStyle, boolean z, PanelDecoration panelDecoration, boolean z2, PanelCallbacks panelCallbacks, TrackInfo trackInfo, AudioSettings audioSettings, VerticalAlignment alignment, ButtonState buttonState, Action function1, Composer composer, int i, int i2, int i3) {
        // Each parameter has a 3-bit slot in i and then i2, starting at bit 1. Value 2 means
        // unchanged, 4 changed, 6 static, 0 unknown; only unknown slots ask the composer. The
        // fourth slot of i compares the literal false rather than a parameter.
        composer.startRestartGroup(924924659);
        int i4;
        if ((i & 6) == 0) {
            i4 = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composer.changed(panelState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= composer.changed(panelStyle) ? 256 : 128;
        }
        int unchangedBit = 1024;
        if ((i & 3072) == 0) {
            i4 |= composer.changed(false) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i4 |= composer.changed(z) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i4 |= composer.changed(panelDecoration) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i4 |= composer.changed(z2) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i4 |= composer.changed(panelCallbacks) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            // This slot is marked unchanged without asking the composer.
            i4 |= 33554432;
        }
        int defaultTrack = i3 & 512;
        TrackInfo trackInfo2;
        // Bits in i3 mark defaulted parameters. A defaulted slot is set to 6, static, and its
        // value is replaced with null once defaults are resolved.
        if (defaultTrack != 0) {
            i4 |= 805306368;
            trackInfo2 = trackInfo;
        } else {
            trackInfo2 = trackInfo;
            if ((i & 805306368) == 0) {
                i4 |= composer.changed(trackInfo) ? 536870912 : 268435456;
            }
        }
        int defaultAudio = i3 & 1024;
        int i5;
        AudioSettings audioSettings2;
        if (defaultAudio != 0) {
            i5 = i2 | 6;
            audioSettings2 = audioSettings;
        } else {
            audioSettings2 = audioSettings;
            if ((i2 & 6) == 0) {
                i5 = i2 | (composer.changed(audioSettings) ? 4 : 2);
            } else {
                i5 = i2;
            }
        }
        int defaultAlignment = i3 & 2048;
        if (defaultAlignment != 0) {
            i5 |= 48;
        } else if ((i2 & 48) == 0) {
            i5 |= composer.changed(alignment) ? 32 : 16;
        }
        int defaultButton = i3 & 4096;
        if (defaultButton != 0) {
            i5 |= 384;
        } else if ((i2 & 384) == 0) {
            i5 |= composer.changed(buttonState) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i5 |= composer.changedInstance(function1) ? 2048 : unchangedBit;
        }
        ButtonState buttonState2;
        VerticalAlignment alignment2;
        // The body is skipped only when bit 0 of both masks is clear and every slot has its
        // unchanged bit. 306783379 selects bit 0 plus bit 1 of each of the ten slots in i4, and
        // 1171 does the same for four slots in i5. A changed panelState turns its slot from 16
        // into 32, so the mask differs from 306783378 and the body runs.
        if (composer.shouldExecute(i4 & 1, (i4 & 306783379) != 306783378 || (i5 & 1171) != 1170)) {
            composer.startDefaults();
            BoxSpec noSpec = null;
            int i6;
            // Bit 0 set with valid defaults means parameters come unchanged from the caller's
            // earlier defaults, so the default group is skipped.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0xf1ffffff clears bits 25 to 27, the whole slot that was marked unchanged above.
                i6 = i4 & 0xf1ffffff;
                alignment2 = alignment;
                buttonState2 = buttonState;
            } else {
                i6 = i4 & 0xf1ffffff;
                if (defaultTrack != 0) {
                    trackInfo2 = null;
                }
                if (defaultAudio != 0) {
                    audioSettings2 = null;
                }
                if (defaultAlignment != 0) {
                    alignment2 = null;
                } else {
                    alignment2 = alignment;
                }
                if (defaultButton != 0) {
                    buttonState2 = null;
                } else {
                    buttonState2 = buttonState;
                }
            }
            composer.endDefaults();
            // Shifting by 3 moves panelState's slot into slot 0. Adding i5 >> 6 & 112 places
            // function1's slot, taken from i5 bits 10 to 12, into slot 1 of i9.
            int i7 = i6 >> 3;
            int i8 = i7 & 14;
            int i9 = i5 >> 6 & 112 | i8;
            MutableState functionState = StateFactory.rememberUpdatedState(function1, composer);
            // (slot ^ 6) > 4 holds for 0 or any value with the static bit 8 set, and only then is
            // the composer asked. For 2, 4 or 6 the stored bits decide, and 4 alone means changed.
            boolean stateChanged = ((i9 & 14) ^ 6) > 4 && composer.changed(panelState) || (i9 & 6) == 4;
            Object rememberedValue = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            // EMPTY marks the first composition. function1 goes through rememberUpdatedState, so
            // its newest value is read without rebuilding this chain.
            if (stateChanged || rememberedValue == empty) {
                RowScope rowScope = new RowScope();
                rowScope.firstCounter = new InviteCounter(Integer.MAX_VALUE);
                rowScope.secondCounter = new InviteCounter(Integer.MAX_VALUE);
                IdentityFunction identityFunction = IdentityFunction.INSTANCE;
                PageHolder pageHolder = new PageHolder(functionState, (byte) 18);
                MutationPolicy policy = MutationPolicies.DEFAULT;
                ValueMapper mapper = new ValueMapper(pageHolder, identityFunction);
                ActionRunner2 runner = new ActionRunner2(mapper, panelState, rowScope, (byte) 12);
                ValueMapper mapper2 = new ValueMapper(runner, identityFunction);
                rememberedValue = new PropertyReference(mapper2, ObservableValue.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 3);
                composer.updateRememberedValue(rememberedValue);
            }
            DerivedState derivedState = (DerivedState) rememberedValue;
            // Shifting by 9 moves z's slot, bits 13 to 15, into slot 1 of i11, next to panelState
            // in slot 0.
            int i10 = i6 >> 9;
            int i11 = i8 | i10 & 112;
            boolean stateChanged2 = ((i11 & 14) ^ 6) > 4 && composer.changed(panelState) || (i11 & 6) == 4;
            boolean selectionChanged = (((i11 & 112) ^ 48) > 32 && composer.changed(z) || (i11 & 48) == 32) | stateChanged2;
            Object rememberedValue2 = composer.rememberedValue();
            if (selectionChanged || rememberedValue2 == empty) {
                rememberedValue2 = new SelectionMapper(panelState, z);
                composer.updateRememberedValue(rememberedValue2);
            }
            LayoutSource layoutSource = (LayoutSource) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            // Checked only against EMPTY, so the coroutine scope is created once and kept across
            // recompositions.
            if (rememberedValue3 == empty) {
                rememberedValue3 = EffectRunner.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue3);
            }
            CoroutineScope scope = (CoroutineScope) rememberedValue3;
            Density density = (Density) composer.consume(CompositionLocals.density);
            // When reduce-motion is on, spec stays null.
            BoxSpec spec = !((Boolean) composer.consume(CompositionLocals.reduceMotion)).booleanValue() ? DefaultSpecs.DEFAULT_SPEC : noSpec;
            int i12 = i6 & 112;
            int i13 = i5 << 18;
            // Rebuilds a mask in the callee's slot order. i6 keeps slots 1 to 4 (panelState,
            // panelStyle, false, z). i10 supplies trackInfo into slot 6, and i5 shifted supplies
            // alignment, buttonState and audioSettings into slots 7 to 9.
            int i14 = i6 & 65520 | i10 & 3670016 | i13 & 29360128 | i13 & 234881024 | i5 << 27 & 1879048192;
            boolean panelChanged = ((i14 & 112) ^ 48) > 32 && composer.changed(panelState) || (i14 & 48) == 32;
            boolean holderChanged = (((i14 & 896) ^ 384) > 256 && composer.changed(panelStyle) || (i14 & 384) == 256) | panelChanged
                    | (((i14 & 7168) ^ 3072) > 2048 && composer.changed(false) || (i14 & 3072) == 2048)
                    | (((57344 & i14) ^ 24576) > 16384 && composer.changed(z) || (i14 & 24576) == 16384) | composer.changed(0)
                    | (((i14 & 3670016) ^ 1572864) > 1048576 && composer.changed(trackInfo2) || (i14 & 1572864) == 1048576)
                    | (((i14 & 29360128) ^ 12582912) > 8388608 && composer.changed(alignment2) || (i14 & 12582912) == 8388608)
                    | (((i14 & 234881024) ^ 100663296) > 67108864 && composer.changed(buttonState2) || (i14 & 100663296) == 67108864)
                    | (((i14 & 1879048192) ^ 805306368) > 536870912 && composer.changed(audioSettings2) || (i14 & 805306368) == 536870912)
                    | composer.changed(density) | composer.changed(spec);
            Object rememberedValue4 = composer.rememberedValue();
            // The holder is rebuilt when any of its constructor inputs changed, density and spec
            // included, or on first composition.
            if (holderChanged || rememberedValue4 == empty) {
                rememberedValue4 = new PanelStateHolder(panelState, z, panelStyle, derivedState, audioSettings2, buttonState2, scope, density, spec, trackInfo2, alignment2);
                composer.updateRememberedValue(rememberedValue4);
            }
            ScreenState screenState = (ScreenState) rememberedValue4;
            Orientation orientation;
            if (z) {
                orientation = Orientation.Vertical;
            } else {
                orientation = Orientation.Horizontal;
            }
            Modifier scrollModifier;
            // Both branches open and close a replaceable group with distinct keys, so group
            // positions stay aligned when z2 flips between compositions.
            if (z2) {
                composer.startReplaceableGroup(-2077147368);
                boolean providerChanged = (((i7 & 14) ^ 6) > 4 && composer.changed(panelState) || (i7 & 6) == 4) | composer.changed(0);
                Object rememberedValue5 = composer.rememberedValue();
                if (providerChanged || rememberedValue5 == empty) {
                    rememberedValue5 = new ScrollStateProvider(panelState);
                    composer.updateRememberedValue(rememberedValue5);
                }
                scrollModifier = CollectionUtils.scrollableModifier((ScrollStateProvider) rememberedValue5, panelState.scrollState, orientation);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-2076718545);
                composer.endReplaceableGroup(false);
                scrollModifier = ModifierCompanion.INSTANCE;
            }
            // Only a panelState slot of exactly 32, meaning changed, rebuilds the lambda; no
            // composer comparison is made here.
            boolean lambdaChanged = i12 == 32;
            Object rememberedValue6 = composer.rememberedValue();
            if (lambdaChanged || rememberedValue6 == empty) {
                rememberedValue6 = new LayoutLambda(panelState, (byte) 1);
                composer.updateRememberedValue(rememberedValue6);
            }
            MirroredOffsetMapper f2 = BackHandlerKey.rememberScrollState(z, (Thunk) rememberedValue6, composer, i10 & 126);
            // Modifier order is padding, spacing, drag, scroll, then callback, and trimContent
            // wraps the result last.
            DropUi.render(derivedState,
                    StreamUtils.trimContent(AppUiUtil.applyCallback(BufferUtils.applyDrag(modifier.then(panelState.padding).then(panelState.spacing), derivedState, layoutSource, orientation, z2).then(scrollModifier), panelState.callback), panelState, orientation, panelCallbacks, z2, panelDecoration, panelState.flags, f2),
                    panelState.trackState, screenState, composer, 0);
        } else {
            composer.skipToGroupEnd();
            alignment2 = alignment;
            buttonState2 = buttonState;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A non-null scope means this group can recompose on its own. It is given a lambda that
        // re-invokes with the resolved values and the original masks.
        if (endRestartGroup != null) {
            endRestartGroup.block = new TrimPanelLambda(modifier, panelState, panelStyle, z, panelDecoration, z2, panelCallbacks, trackInfo2, audioSettings2, alignment2, buttonState2, function1, i, i2, i3);
        }
    }

    public static final boolean isIdleAndDone(PointerInputChange pointerInputChange) {
        // True only for an unconsumed change that is pressed now and was not pressed before.
        return !pointerInputChange.isConsumed() && !pointerInputChange.previousPressed && pointerInputChange.pressed;
    }

    public static final boolean isIdleNotEnded(PointerInputChange pointerInputChange) {
        // Same test as isIdleAndDone, but consumption is ignored.
        return !pointerInputChange.previousPressed && pointerInputChange.pressed;
    }

    public static final boolean isCancelledAndDone(PointerInputChange pointerInputChange) {
        // True only for an unconsumed change that was pressed before and is released now.
        return !pointerInputChange.isConsumed() && pointerInputChange.previousPressed && !pointerInputChange.pressed;
    }

    public static final boolean isCancelledNotDone(PointerInputChange pointerInputChange) {
        // Same release test as isCancelledAndDone, without the consumption check.
        return pointerInputChange.previousPressed && !pointerInputChange.pressed;
    }

    public static long checkedAdd2(long j, long j2) {
        long j3 = j + j2;
        // Overflow is possible only when both operands share a sign and the sum's sign differs.
        // Long.MAX_VALUE + 1 fails both tests and throws with both operands in the message. The
        // non-short-circuit | evaluates both tests every time.
        if (((j ^ j2) < 0) | ((j ^ j3) >= 0)) {
            return j3;
        }
        throw new ArithmeticException(HashCombiner.appendLong(j2, ")", Strings.concatLong(j, "overflow: checkedAdd(", ", ")));
    }

    public static byte toByteExact(long j) {
        // j >> 8 == 0 accepts only 0 to 255, because negatives shift to -1. The cast then maps 200
        // to -56.
        Assertions2.checkArgument(j, "out of range: %s", j >> 8 == 0);
        return (byte) j;
    }

    /**
     * Descendants under FilterTraversal.KEY add items and predicates to one FilterList. Separators
     * are never tested against predicates, and a separator is dropped when the last accepted item
     * was one, even if rejected items lie between them. Tracing [sep, A, sep, sep, B rejected,
     * sep]: the leading sep is dropped, A is kept, one sep is kept, the rest are dropped, and the
     * trailing sep is removed, leaving [A].
     */
    public static final Flow collectFiltered(TraversalNode node) {
        FilterList cg = new FilterList();
        FunctionRef addFilter = new FunctionRef(1, cg, FilterList.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0,
                (byte) 5);
        FilterAdapter adapter = new FilterAdapter(cg, (byte) 2);
        FilterAdapter visitor = new FilterAdapter(adapter, addFilter);
        NodeTraversal.visitDescendants(node, FilterTraversal.KEY, visitor);
        ObjectList bt = new ObjectList();
        ObjectList items = cg.items;
        Object[] content = items.content;
        int size = items.size;
        Object none = null;
        int i1 = 0;
        boolean atStart = true;
        FilterItem dg = null;
        SeparatorItem separator;
        while (true) {
            separator = SeparatorItem.INSTANCE;
            if (i1 >= size) {
                break;
            }
            FilterItem dg2 = (FilterItem) content[i1];
            // Leading separators are dropped, and repeated separators collapse into one.
            if (!atStart || dg2 != separator) {
                if (dg2 != separator || dg != separator) {
                    boolean accepted = true;
                    if (dg2 != separator) {
                        ObjectList filters = cg.filters;
                        Object[] objArr = filters.content;
                        int filterCount = filters.size;
                        for (int i2 = 0; i2 < filterCount; i2++) {
                            // An item is kept only if every predicate returns true; the first
                            // false stops the loop.
                            if (!(Boolean) ((Action) objArr[i2]).invoke(dg2)) {
                                accepted = false;
                                break;
                            }
                        }
                    }
                    if (accepted) {
                        bt.add(dg2);
                        dg = dg2;
                    }
                }
                atStart = false;
            }
            i1++;
        }
        // Collapsing allows at most one trailing separator, so a single removal is enough.
        if ((FilterItem) (!bt.isEmpty() ? bt.content[bt.size - 1] : none) == separator) {
            bt.removeAt(bt.size - 1);
        }
        ObjectListView view = bt.listView;
        // The view is cached on the list, so later reads share one instance.
        if (view == null) {
            view = new ObjectListView(bt, (byte) 0);
            bt.listView = view;
        }
        return new Flow(view);
    }

    public static final long computeDuration(TimeValue timeValue) {
        // Whole seconds times scale plus the rounded fractional part times scale: seconds 2,
        // fraction 0.5 and scale 1000 give 2000 + 500 = 2500.
        long whole = (long) timeValue.seconds() * timeValue.scale();
        return NumberUtils.roundToLong(timeValue.fraction() * timeValue.scale()) + whole;
    }

    public static long divideRounding(long j, long j2, RoundingMode roundingMode) {
        // Throws NullPointerException for a null mode, and j2 = 0 throws ArithmeticException at
        // the division.
        roundingMode.getClass();
        long j3 = j / j2;
        long j4 = j - (j2 * j3);
        if (j4 == 0) {
            return j3;
        }
        boolean z = true;
        // (j ^ j2) >> 63 is -1 when the signs differ, else 0, and OR-ing 1 yields the true
        // quotient's sign, -1 or 1. Adding it moves the truncated quotient one step away from
        // zero: -7 / 2 with FLOOR gives q = -3, r = -1, result -4.
        int signum = (int) ((j ^ j2) >> 63) | 1;
        switch (roundingMode) {
            case UNNECESSARY:
                // The remainder is non-zero by this point, so the check always receives false.
                MathPreconditions.checkRoundingUnnecessary(j4 != 0L ? false : z);
                return j3;
            case DOWN:
                return j3;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return j3;
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return j3;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                {
                    long abs = Math.abs(j4);
                    // Compares |r| with |j2| - |r| without doubling, so it cannot overflow. For 7
                    // / 2 with HALF_EVEN, cmpHalf = 1 - (2 - 1) = 0, a tie. The odd quotient 3
                    // then rounds to 4.
                    long cmpHalf = abs - (Math.abs(j2) - abs);
                    if (cmpHalf == 0L) {
                        if (roundingMode != RoundingMode.HALF_UP && (roundingMode != RoundingMode.HALF_EVEN || (1L & j3) == 0L)) {
                            return j3;
                        }
                        break;
                    }
                    if (cmpHalf > 0L) {
                        break;
                    }
                    return j3;
                }
            default:
                throw new AssertionError();
        }
        j3 += (long) signum;
        return j3;
    }

    public static boolean nullSafeEquals(Object obj, Object obj2) {
        // Two nulls are equal; a null first argument with a non-null second is not, and otherwise
        // obj.equals decides.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Binary gcd: both values are reduced to odd, the smaller is kept, and the odd part of their
     * difference replaces the other. Common powers of two are restored at the end. gcd(12, 18)
     * reduces to 3 and 9, the difference 6 becomes 3, they match, and 3 << 1 = 6.
     */
    public static long gcd(long j, long j2) {
        MathPreconditions.checkNonNegative(j, "a");
        MathPreconditions.checkNonNegative(j2, "b");
        if (j == 0) {
            return j2;
        }
        if (j2 == 0) {
            return j;
        }
        int numberOfTrailingZeros = Long.numberOfTrailingZeros(j);
        long j3 = j >> numberOfTrailingZeros;
        int numberOfTrailingZeros2 = Long.numberOfTrailingZeros(j2);
        long j4 = j2 >> numberOfTrailingZeros2;
        while (j3 != j4) {
            long j5 = j3 - j4;
            // j6 equals the difference when it is negative and 0 otherwise. j7 then becomes its
            // absolute value and j4 the smaller operand, with no branch.
            long j6 = (j5 >> 63) & j5;
            long j7 = j5 - j6 - j6;
            j4 += j6;
            j3 = j7 >> Long.numberOfTrailingZeros(j7);
        }
        return j3 << Math.min(numberOfTrailingZeros, numberOfTrailingZeros2);
    }

    // Returns the saturated bound when the product overflows.
    public static long saturatedMultiply(long j, long j2) {
        // Adding leading zeros of j and ~j counts the redundant sign bits. A sum over 65 across
        // both operands proves the product fits.
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(j) + Long.numberOfLeadingZeros(~j);
        int numberOfLeadingZeros2 = Long.numberOfLeadingZeros(j2) + Long.numberOfLeadingZeros(~j2);
        if (numberOfLeadingZeros + numberOfLeadingZeros2 > 65) {
            return j * j2;
        }
        // MAX_VALUE + 1 wraps to MIN_VALUE when the signs differ, so this is the bound matching
        // the product's sign.
        long j3 = ((j ^ j2) >>> 63) + Long.MAX_VALUE;
        // A sum under 64 always overflows: 2^40 times 2^30 gives 23 + 33 = 56 and returns
        // MAX_VALUE. MIN_VALUE times a negative also overflows. In between, the product is kept
        // only if dividing it back recovers j2.
        if (!((numberOfLeadingZeros + numberOfLeadingZeros2 < 64) | (j2 == Long.MIN_VALUE) & (j < 0))) {
            long j4 = j * j2;
            if (j == 0 || j4 / j == j2) {
                return j4;
            }
        }
        return j3;
    }

    public static StateSnapshot currentSnapshot() {
        return (StateSnapshot) SnapshotRegistry.currentSnapshot.get();
    }

    public static DhGroup groupForId(int i) {
        // Maps ids 256 to 260 onto the five ffdhe groups; any other id gives null.
        switch (i) {
            case 256:
                return DhStandardGroups.ffdhe2048;
            case 257:
                return DhStandardGroups.ffdhe3072;
            case 258:
                return DhStandardGroups.ffdhe4096;
            case 259:
                return DhStandardGroups.ffdhe6144;
            case 260:
                return DhStandardGroups.ffdhe8192;
            default:
                return null;
        }
    }

    public static DhGroup findStandardGroup(BigInteger bigInteger, BigInteger bigInteger2) {
        // Searches the five ffdhe and eight modp groups in order and returns the first whose prime
        // and generator both match. Null entries are skipped, and null is returned when none
        // matches.
        DhGroup[] dhGroupArr = {DhStandardGroups.ffdhe2048, DhStandardGroups.ffdhe3072, DhStandardGroups.ffdhe4096,
                DhStandardGroups.ffdhe6144, DhStandardGroups.ffdhe8192, DhStandardGroups.modp768, DhStandardGroups.modp1024,
                DhStandardGroups.modp1536, DhStandardGroups.modp2048, DhStandardGroups.modp3072, DhStandardGroups.modp4096,
                DhStandardGroups.modp6144, DhStandardGroups.modp8192};
        for (int i = 0; i < 13; i++) {
            DhGroup dhGroup = dhGroupArr[i];
            if (dhGroup != null && dhGroup.prime.equals(bigInteger) && dhGroup.generator.equals(bigInteger2)) {
                return dhGroup;
            }
        }
        return null;
    }

    public static void initializeProxyNotifications(Context context) {
        // Returns at once once the preference flag is true.
        if (CommonUtils.preferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        boolean z;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(),
                        128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        z = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The flag defaults to true whenever the package manager, app info, metadata or key is
            // missing, or the package is not found.
            z = true;
        }
        TaskSource taskSource = new TaskSource();
        // run() is invoked directly, so the task starts on the calling thread.
        new ProxyNotificationTask(context, z, taskSource, (byte) 0).run();
    }

    public static boolean isDhKeyExchange(int cipherSuite) {
        int algorithm = TlsIo.keyExchangeOf(cipherSuite);
        // True for exactly six key-exchange codes returned by TlsIo.keyExchangeOf.
        return algorithm == 3 || algorithm == 5 || algorithm == 7 || algorithm == 9 || algorithm == 11 || algorithm == 14;
    }

    public static final boolean isOutOfBounds(PointerInputChange pointerInputChange, long size, long extendedTouchPadding) {
        // Padding is applied only when type is 1; otherwise factor is 0 and the bounds are the
        // bare size.
        int isTouch = pointerInputChange.type == 1 ? 1 : 0;
        long position = pointerInputChange.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        float paddingX = Float.intBitsToFloat((int) (extendedTouchPadding >> 32));
        float factor = isTouch;
        float horizontal = paddingX * factor;
        float vertical = Float.intBitsToFloat((int) (extendedTouchPadding & 0xffffffffL)) * factor;
        // Position and padding pack two floats, x or horizontal in the high 32 bits and y in the
        // low 32. size packs two ints. With width 100 and x = 105, a horizontal padding of 10
        // keeps the point inside when type is 1, but without padding it is out.
        return x > (int) (size >> 32) + horizontal | x < -horizontal | y < -vertical
                | y > (int) (size & 0xffffffffL) + vertical;
    }

    /**
     * A node of either type owned by the current thread is reused after its observer field is
     * cleared. Any other snapshot gets a new transparent snapshot that is entered and returned, so
     * a caller can tell the two cases apart by identity, as applyObserver does.
     */
    public static StateSnapshot ensureMutable(StateSnapshot snapshot) {
        if (snapshot instanceof DelegatingLayoutNode) {
            DelegatingLayoutNode ar = (DelegatingLayoutNode) snapshot;
            if (ar.ownerThreadId == ThreadIds.current()) {
                ar.keepsPlacement = null;
                return snapshot;
            }
        }
        if (snapshot instanceof BranchLayoutNode) {
            BranchLayoutNode br = (BranchLayoutNode) snapshot;
            if (br.ownerThreadId == ThreadIds.current()) {
                br.readObserver = null;
                return snapshot;
            }
        }
        StateSnapshot created = SnapshotRegistry.createTransparentSnapshot(snapshot, null, false);
        created.enter();
        return created;
    }

    public static Object runInSnapshot(SnapshotObserver observer, Thunk block) {
        StateSnapshot current = (StateSnapshot) SnapshotRegistry.currentSnapshot.get();
        if (current instanceof DelegatingLayoutNode) {
            DelegatingLayoutNode ar = (DelegatingLayoutNode) current;
            if (ar.ownerThreadId == ThreadIds.current()) {
                Action previousRead = ar.keepsPlacement;
                Action previousWrite = ar.writeObserver;
                try {
                    // The fast path swaps the observer in on the thread's own node. The finally
                    // block restores both fields even if the block throws.
                    ar.keepsPlacement = SnapshotRegistry.mergedObserver(observer, previousRead, true);
                    ar.writeObserver = previousWrite;
                    return block.invoke();
                } finally {
                    ar.keepsPlacement = previousRead;
                    ar.writeObserver = previousWrite;
                }
            }
        }
        StateSnapshot nested;
        // A null current snapshot or a MutableSnapshotBase gets a fresh DelegatingLayoutNode; any
        // other snapshot supplies a nested one.
        if (current != null && !(current instanceof MutableSnapshotBase)) {
            nested = current.takeNested(observer);
        } else {
            nested = new DelegatingLayoutNode(current instanceof MutableSnapshotBase ? (MutableSnapshotBase) current : null, observer, null, true, false);
        }
        Object result;
        try {
            StateSnapshot previous = nested.enter();
            try {
                result = block.invoke();
            } finally {
                // The inner finally restores the previous snapshot before the outer finally
                // disposes the nested one. Disposal still runs if enter itself throws.
                StateSnapshot.restoreCurrent(previous);
            }
        } finally {
            nested.dispose();
        }
        return result;
    }

    public static final long currentPosition(PointerInputChange pointerInputChange, boolean z) {
        // If the change is consumed and z is false, the result is 0 (a zero offset). Otherwise it
        // is the position minus the previous position.
        long d = Offsets.subtract(pointerInputChange.position, pointerInputChange.previousPosition);
        if (z || !pointerInputChange.isConsumed()) {
            return d;
        }
        return 0L;
    }

    public static final void putStringList(Bundle bundle, String str, List list) {
        // putStringArrayList accepts only ArrayList, so an ArrayList is passed as the same
        // instance and any other list is copied into a new one.
        bundle.putStringArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked Throwable propagates without a
        // throws clause. The declared RuntimeException return lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
