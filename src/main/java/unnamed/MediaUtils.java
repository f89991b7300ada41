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

public abstract class MediaUtils {
    public static SharedEntry firstEntry;
    public static byte[] cachedBytes;
    public static SharedEntry secondEntry;

    /**
     * Reads until length bytes arrive or the stream ends, so a short count means the stream ended
     * early. I/O failures are rethrown unchecked.
     */
    public static int readFully(InputStream inputStream, byte[] dst, int length) {
        try {
            int totalBytesRead = 0;
            while (totalBytesRead < length) {
                int bytesRead = inputStream.read(dst, totalBytesRead, length - totalBytesRead);
                if (bytesRead < 0) {
                    break;
                }
                totalBytesRead += bytesRead;
            }
            return totalBytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a DH prime and generator and accepts them as a named group or through the policy;
     * otherwise it throws a TLS alert.
     */
    public static DhGroupSelection parseDhGroup(TlsContext tlsContext, DhPolicy dhPolicy, InputStream stream) throws TlsAlertException {
        // Both values are read as unsigned magnitudes, prime first, generator second.
        BigInteger bigIntegerP = new BigInteger(1, TlsIo.readOpaque16(stream));
        BigInteger bigIntegerFromBytes = new BigInteger(1, TlsIo.readOpaque16(stream));
        // These are the ids groupForId maps; a match needs both prime and generator equal.
        int[] iArr = {256, 257, 258, 259, 260};
        int namedGroup = -1;
        int i = 0;
        while (true) {
            if (i >= 5) {
                break;
            }
            int namedGroupx = iArr[i];
            DhGroup groupForId = groupForId(namedGroupx);
            if (groupForId != null && groupForId.prime.equals(bigIntegerP) && groupForId.generator.equals(bigIntegerFromBytes)) {
                namedGroup = namedGroupx;
                break;
            }
            i++;
        }
        // Unnamed parameters: every ffdhe group would have matched above, so findStandardGroup can
        // only return a modp group here. Anything else becomes an ad hoc group.
        if (namedGroup < 0) {
            DhGroup findStandardGroup = findStandardGroup(bigIntegerP, bigIntegerFromBytes);
            if (findStandardGroup == null) {
                findStandardGroup = new DhGroup(bigIntegerP, null, bigIntegerFromBytes, 0);
            }
            BigInteger prime = findStandardGroup.prime;
            // A prime shorter than the policy minimum falls through to alert 71.
            if (prime.bitLength() >= dhPolicy.minimumPrimeBits) {
                // The policy must be a DhGroupAllowList; any other DhPolicy throws
                // ClassCastException.
                DhGroupAllowList allowList = (DhGroupAllowList) dhPolicy;
                if (DhGroupAllowList.allowAnyGroup) {
                    return new DhGroupSelection(findStandardGroup);
                }
                Vector allowedGroups = allowList.allowedGroups;
                for (int j = 0; j < allowedGroups.size(); j++) {
                    DhGroup allowed = (DhGroup) allowedGroups.elementAt(j);
                    // Identity is tried first, then equal prime and generator, so an ad hoc group
                    // can still match an allowed one by value.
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
        // A named group is accepted only if the negotiated supportedGroups contains it; a null
        // list skips the check.
        if (supportedGroups != null && !NumberUtils.contains(namedGroup, supportedGroups)) {
            throw new TlsAlertException((short) 47, null, null);
        }
        return new DhGroupSelection(namedGroup, false);
    }

    public static void applyObserver(StateSnapshot snapshot, StateSnapshot previous, Action readObserver) {
        // A reused snapshot is one ensureMutable returned unchanged, so only its read observer is
        // put back.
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

        // previous must be non-null. snapshot is made current again before previous is disposed.
        previous.getClass();
        StateSnapshot.restoreCurrent(snapshot);
        previous.dispose();
    }

    // Applies the key cyclically to every readable segment of the buffer.
    public static void xorMask(BufferCursor cursor, byte[] key) {
        // An empty key throws ArithmeticException from the modulo as soon as a byte is present.
        int length = key.length;
        int keyIndex = 0;
        long offset;
        do {
            byte[] data = cursor.data;
            int start = cursor.start;
            int end = cursor.end;
            if (data != null) {
                while (start < end) {
                    int wrapped = keyIndex % length;
                    data[start] ^= key[wrapped];
                    start++;
                    // keyIndex carries across segments, so the key continues where the previous
                    // segment stopped instead of restarting.
                    keyIndex = wrapped + 1;
                }
            }
            long currentOffset = cursor.offset;
            SegmentedBuffer buffer = cursor.buffer;
            if (currentOffset == buffer.size) {
                Checks.failState("no more bytes");
                return;
            }
            // An offset of −1 means the cursor is unpositioned, so seeking starts at 0; otherwise
            // it moves past the segment just masked. The loop ends when seek returns −1.
            offset = cursor.offset;
        } while (cursor.seek(offset == -1L ? 0L : offset + (cursor.end - cursor.start)) != -1);
    }

    /**
     * Valid when 0 ≤ index < size; index 5 with size 3 gives "index (5) must be less than size
     * (3)". A nonnegative index with a negative size goes to failArgument instead.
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

    /**
     * Requires 0 ≤ start ≤ end ≤ size. The message names the first broken bound: start outside
     * 0–size, then end outside it, then end before start.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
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
        return b > -65;
    }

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
        composer.startRestartGroup(924924659);
        int i4;
        // Each parameter owns a 3-bit slot. A slot the caller left at 0 is filled with 4 for
        // changed or 2 for unchanged.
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
            // This slot is always marked unchanged without asking the composer.
            i4 |= 33554432;
        }
        // i3 carries default-argument bits. A set bit fills the slot without asking the composer,
        // and the value is replaced by null below unless defaults were already resolved.
        int defaultTrack = i3 & 512;
        TrackInfo trackInfo2;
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
        // 306783378 is the value 2 in each of the ten 3-bit slots of i4 (2+16+128+…+268435456),
        // and 1170 is the same for the four slots of i5. The body is skipped only when every slot
        // reads unchanged.
        if (composer.shouldExecute(i4 & 1, (i4 & 306783379) != 306783378 || (i5 & 1171) != 1170)) {
            composer.startDefaults();
            BoxSpec noSpec = null;
            int i6;
            // Bit 0 of i with valid defaults means an earlier pass already resolved them, so the
            // passed values are kept.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0xf1ffffff clears bits 25–27, one slot's flags, once defaults are settled.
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
            int i7 = i6 >> 3;
            int i8 = i7 & 14;
            int i9 = i5 >> 6 & 112 | i8;
            MutableState functionState = StateFactory.rememberUpdatedState(function1, composer);
            // The caller's flag decides this when it is set: 4 counts as changed. Only an
            // uncertain slot (0) makes the composer compare the value; x ^ 6 > 4 holds only for 0.
            boolean stateChanged = ((i9 & 14) ^ 6) > 4 && composer.changed(panelState) || (i9 & 6) == 4;
            // Remembered values are read in a fixed order, and each slot is tied to its position
            // in the group. These calls can't be reordered, skipped or made conditional without
            // shifting every later slot.
            Object rememberedValue = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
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
            if (rememberedValue3 == empty) {
                rememberedValue3 = EffectRunner.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue3);
            }
            CoroutineScope scope = (CoroutineScope) rememberedValue3;
            Density density = (Density) composer.consume(CompositionLocals.density);
            BoxSpec spec = !((Boolean) composer.consume(CompositionLocals.reduceMotion)).booleanValue() ? DefaultSpecs.DEFAULT_SPEC : noSpec;
            int i12 = i6 & 112;
            int i13 = i5 << 18;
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
            if (z2) {
                // The conditional remember sits in its own replaceable group with a distinct key,
                // so toggling z2 doesn't shift the slots that follow.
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
            boolean lambdaChanged = i12 == 32;
            Object rememberedValue6 = composer.rememberedValue();
            if (lambdaChanged || rememberedValue6 == empty) {
                rememberedValue6 = new LayoutLambda(panelState, (byte) 1);
                composer.updateRememberedValue(rememberedValue6);
            }
            MirroredOffsetMapper f2 = BackHandlerKey.rememberScrollState(z, (Thunk) rememberedValue6, composer, i10 & 126);
            DropUi.render(derivedState,
                    StreamUtils.trimContent(AppUiUtil.applyCallback(BufferUtils.applyDrag(modifier.then(panelState.padding).then(panelState.spacing), derivedState, layoutSource, orientation, z2).then(scrollModifier), panelState.callback), panelState, orientation, panelCallbacks, z2, panelDecoration, panelState.flags, f2),
                    panelState.trackState, screenState, composer, 0);
        } else {
            composer.skipToGroupEnd();
            alignment2 = alignment;
            buttonState2 = buttonState;
        }
        // The restart lambda captures the resolved values and the original flags so a later
        // recomposition replays this call.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TrimPanelLambda(modifier, panelState, panelStyle, z, panelDecoration, z2, panelCallbacks, trackInfo2, audioSettings2, alignment2, buttonState2, function1, i, i2, i3);
        }
    }

    public static final void showExportStatus(LiveSession liveSession, Integer num, String str, Thunk function0, ContentFunction function2, Composer composer, int i) {
        str.getClass();
        function0.getClass();
        function2.getClass();
        composer.startRestartGroup(1707956108);
        // The incoming flags are ORed in. 9362 below is 2 in each of the five slots
        // (2+16+128+1024+8192), so the body is skipped only when all five are unchanged.
        int i2 = i | (composer.changed(liveSession) ? 4 : 2) | (composer.changed(num) ? 32 : 16) | (composer.changed(str) ? 256 : 128) | (composer.changedInstance(function0) ? 2048 : 1024) | (composer.changedInstance(function2) ? 16384 : 8192);
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            AppContainer appContainer = InviteStateProvider.appConfigFrom((Context) composer.consume(ViewLocal.LocalContext));
            Object rememberedValue2 = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            if (rememberedValue2 == empty) {
                rememberedValue2 = EffectRunner.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineScope cc = (CoroutineScope) rememberedValue2;
            SparksCatalog catalog = ((AppConfig) appContainer.configState.getValue()).sparks;
            boolean isSupporter = SupporterBadges.isSupporter(composer);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState qt = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState qt2 = (MutableState) rememberedValue4;
            Object[] objArr = new Object[0];
            // The producers are rebuilt only when num or str is flagged changed.
            boolean changed = (i2 & 112) == 32;
            Object rememberedValue5 = composer.rememberedValue();
            if (changed || rememberedValue5 == empty) {
                rememberedValue5 = new IntLambda(num, (byte) 29);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState qt3 = (MutableState) ProduceStateHelper.produceState(objArr, (Thunk) rememberedValue5, composer, 0);
            Object[] objArr2 = new Object[0];
            boolean changed2 = (i2 & 896) == 256;
            Object rememberedValue6 = composer.rememberedValue();
            if (changed2 || rememberedValue6 == empty) {
                rememberedValue6 = new StringLambda(str, (byte) 3);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableState qt4 = (MutableState) ProduceStateHelper.produceState(objArr2, (Thunk) rememberedValue6, composer, 0);
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableState qt5 = (MutableState) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue8);
            }
            MutableState qt6 = (MutableState) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue9);
            }
            MutableState qt7 = (MutableState) rememberedValue9;
            Object rememberedValue10 = composer.rememberedValue();
            if (rememberedValue10 == empty) {
                rememberedValue10 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue10);
            }
            MutableState qt8 = (MutableState) rememberedValue10;
            Object rememberedValue11 = composer.rememberedValue();
            if (rememberedValue11 == empty) {
                // The id is generated once, when the slot is first filled, and stays stable across
                // recompositions.
                rememberedValue11 = StateFactory.mutableStateOf(UUID.randomUUID().toString());
                composer.updateRememberedValue(rememberedValue11);
            }
            MutableState qt9 = (MutableState) rememberedValue11;
            boolean changedInstance = composer.changedInstance(appContainer);
            Object rememberedValue12 = composer.rememberedValue();
            if (changedInstance || rememberedValue12 == empty) {
                rememberedValue12 = new ApiLoadCoroutine(appContainer, qt, qt2, null, (byte) 4);
                composer.updateRememberedValue(rememberedValue12);
            }
            EffectRunner.rememberEffect((EffectBlock) rememberedValue12, composer, Unit.INSTANCE);
            EcColors ecColors = (EcColors) composer.consume(SparksLocals.LocalSparksColors);
            SurfaceComposables.Surface(function0, null, null, 0.0f, false, null, ecColors.surface, 0L, 0L, null, null, null, ComposableLambdas.composableLambda(-57409554, new SparksSupportContent(liveSession, catalog, function2, qt3, qt4, function0, isSupporter, cc, appContainer, qt, qt2, qt8, qt9, qt6, qt5, qt7), composer), composer, (i2 >> 9) & 14, 8126);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ExportStatusLambda(liveSession, num, str, function0, function2, i, (byte) 7);
        }
    }

    /**
     * Builds the export from the primary clip plus extras, validating trim, speed, volumes and
     * fades first. Rejections surface as MediaException, checked exceptions pass through
     * unchecked, and times inside are microseconds.
     */
    public static ExportComposition buildExportComposition(ClipInfo clipInfo, AudioState audioState, boolean z) {
        try {
            boolean muteOriginal = audioState.muteOriginal;
            Integer videoTrackType = 2;
            Integer audioTrackType = 1;
            double aspectRatio = audioState.aspectRatio;
            int rotation = audioState.rotation;
            double fadeOutSeconds = audioState.fadeOutSeconds;
            double fadeInSeconds = audioState.fadeInSeconds;
            double endSeconds = audioState.endSeconds;
            double startSeconds = audioState.startSeconds;
            double speed = audioState.speed;
            List selectClips = ListUtils.selectClips(CollectionUtils.singletonList(clipInfo), audioState.extraClips);
            if (!selectClips.isEmpty()) {
                Iterator it2 = selectClips.iterator();
                while (it2.hasNext()) {
                    ClipInfo clipInfo2 = (ClipInfo) it2.next();
                    // Every selected clip needs a positive duration and at least 2×2 pixels;
                    // readVideoInfo reports a missing size as 0, which fails here.
                    if (clipInfo2.durationUs <= 0L || clipInfo2.width < 2 || clipInfo2.height < 2) {
                        throw new MediaException("A selected clip is unreadable or contains no video.");
                    }
                }
            }
            Iterator it3 = selectClips.iterator();
            long j = 0;
            while (it3.hasNext()) {
                j += ((ClipInfo) it3.next()).durationUs;
            }
            // Written as a negated conjunction so NaN, which fails every comparison, is rejected;
            // the abs checks also reject infinities.
            if (!(Math.abs(startSeconds) <= Double.MAX_VALUE && Math.abs(endSeconds) <= Double.MAX_VALUE && startSeconds >= 0.0 && endSeconds > startSeconds)) {
                throw new MediaException("Choose a valid trim range, audio level and playback speed.");
            }
            double endUs = endSeconds * 1E06;
            // The end may pass the summed clip duration by up to 1,000 µs, since it is clamped to
            // that sum further down. Speed must lie in 0.5–2.0.
            if (!(endUs <= j + 1000L && 0.5 <= speed && speed <= 2.0)) {
                throw new MediaException("Choose a valid trim range, audio level and playback speed.");
            }
            float videoVolume = audioState.videoVolume;
            if (!(0.0F <= videoVolume && videoVolume <= 1.0F)) {
                throw new MediaException("Choose a valid trim range, audio level and playback speed.");
            }
            float musicVolume = audioState.musicVolume;
            if (!(0.0F <= musicVolume && musicVolume <= 1.0F && fadeInSeconds >= 0.0 && fadeOutSeconds >= 0.0)) {
                throw new MediaException("Choose a valid trim range, audio level and playback speed.");
            }
            List defaults = Encoder.DEFAULTS;
            int sourceWidth = clipInfo.width;
            int sourceHeight = clipInfo.height;
            int maxDimension = audioState.maxDimension;
            Pair optimalVideoDimensions;
            // d4 ends up as output width and d3 as output height. An even quarter-turn count swaps
            // the starting values so width lands in d4; an odd count leaves them crossed, as 90°
            // and 270° need.
            if (sourceWidth >= 2 && sourceHeight >= 2 && !(aspectRatio < 0.0) && maxDimension >= 0) {
                double d3 = sourceWidth;
                double d4 = sourceHeight;
                if (Math.floorMod(rotation, 4) % 2 != 1) {
                    double d5 = d3;
                    d3 = d4;
                    d4 = d5;
                }
                // aspectRatio is width over height; 0 keeps the source shape, otherwise the side
                // that is too long is cut down. A 1920×1080 source at ratio 1.0 becomes 1080×1080.
                if (aspectRatio > 0.0) {
                    if (d4 / d3 > aspectRatio) {
                        d4 = d3 * aspectRatio;
                    } else {
                        d3 = d4 / aspectRatio;
                    }
                }
                double scale;
                // maxDimension 0 means no limit, and the scale never enlarges. 1080×1080 with a
                // limit of 720 gives a scale of 2/3, so 720×720.
                if (maxDimension > 0) {
                    scale = Math.min(1.0, maxDimension / Math.max(d4, d3));
                } else {
                    scale = 1.0;
                }
                // Both sides are floored to even numbers, e.g. 1079.9 becomes 1078; a side below 2
                // makes the dimensions unsupported.
                int outputWidth = (int) (Math.floor(d4 * scale / 2.0) * 2.0);
                int outputHeight = (int) (Math.floor(scale * d3 / 2.0) * 2.0);
                if (outputWidth >= 2 && outputHeight >= 2) {
                    Integer boxedWidth = outputWidth;
                    Integer boxedHeight = outputHeight;
                    optimalVideoDimensions = new Pair(boxedWidth, boxedHeight);
                } else {
                    optimalVideoDimensions = null;
                }
            } else {
                optimalVideoDimensions = null;
            }
            if (optimalVideoDimensions == null) {
                throw new MediaException("The video dimensions are not supported.");
            }
            int intValue = ((Number) optimalVideoDimensions.first).intValue();
            int intValue2 = ((Number) optimalVideoDimensions.second).intValue();
            long longChecked = NumberUtils.roundToLong(startSeconds * 1E06);
            // The end is clamped to the summed clip duration, absorbing the 1 ms slack allowed
            // above.
            long longChecked2 = Math.min(NumberUtils.roundToLong(endUs), j);
            ArrayList arrayList2 = new ArrayList<>(Iterables.collectionSizeOrDefault(selectClips, 10));
            Iterator it4 = selectClips.iterator();
            while (it4.hasNext()) {
                arrayList2.add(Long.valueOf(((ClipInfo) it4.next()).durationUs));
            }
            ArrayList arrayList3 = new ArrayList<>();
            int i3 = 0;
            long j3 = 0;
            // Maps the trim window onto the clips laid end to end, with each range local to its
            // own clip. With clips of 4 s and 6 s and a 3–7 s trim, clip 0 gets
            // 3,000,000–4,000,000 µs and clip 1 gets 0–3,000,000 µs.
            for (Object obj : arrayList2) {
                int i4 = i3 + 1;
                // Guards the int clip index against wrapping past Integer.MAX_VALUE.
                if (i3 < 0) {
                    CollectionUtils.throwOverflow();
                    throw null;
                }
                long longValue = ((Number) obj).longValue();
                long max = Math.max(longChecked, j3);
                long j5 = j3 + longValue;
                long min = Math.min(longChecked2, j5);
                // Pieces shorter than 10 ms are dropped, so a window that only grazes a clip adds
                // nothing.
                if (min - max >= 10000L) {
                    arrayList3.add(new ClipRange(max - j3, i3, min - j3));
                }
                j3 = j5;
                i3 = i4;
            }
            if (arrayList3.isEmpty()) {
                throw new MediaException("The selected range contains no video.");
            }
            Iterator it5 = arrayList3.iterator();
            long j6 = 0;
            while (it5.hasNext()) {
                ClipRange clipRange = (ClipRange) it5.next();
                j6 += clipRange.endUs - clipRange.startUs;
            }
            // Output duration is kept duration divided by speed: 4 s kept at speed 2.0 gives
            // 2,000,000 µs.
            long longChecked3 = NumberUtils.roundToLong(j6 / speed);
            List defaults2 = Encoder.DEFAULTS;
            double outputDurationUs = longChecked3;
            // Each fade is capped at half the output length, so fade-in and fade-out never
            // overlap. A 2 s output allows at most 1 s each.
            double d11 = outputDurationUs / 1E06 / 2.0;
            long longChecked4 = NumberUtils.roundToLong(Math.max(0.0, Math.min(fadeInSeconds, d11)) * 1E06);
            long longChecked5 = NumberUtils.roundToLong(Math.max(0.0, Math.min(fadeOutSeconds, d11)) * 1E06);
            boolean mixAudio = false;
            // Original audio is mixed only when it isn't muted and at least one kept piece has
            // audio. This also decides whether the video sequence declares the audio track type.
            if (!muteOriginal && !arrayList3.isEmpty()) {
                Iterator it6 = arrayList3.iterator();
                while (it6.hasNext()) {
                    if (((ClipInfo) selectClips.get(((ClipRange) it6.next()).index)).hasAudio) {
                        mixAudio = true;
                        break;
                    }
                }
            }
            ArrayList arrayList4 = new ArrayList<>(Iterables.collectionSizeOrDefault(arrayList3, 10));
            int rangeCount = arrayList3.size();
            int rangeIndex = 0;
            long j9 = 0;
            List audioEffects;
            while (true) {
                // audioEffects is reset to the empty list at the top of every pass and again on
                // the final break, so after the loop it always holds EmptyList.INSTANCE. The
                // music, overlay and final effect lists below rely on it being that empty list.
                audioEffects = EmptyList.INSTANCE;
                if (rangeIndex >= rangeCount) {
                    break;
                }
                ClipRange clipRange2 = (ClipRange) arrayList3.get(rangeIndex);
                rangeIndex++;
                int i5 = clipRange2.index;
                long j11 = clipRange2.endUs;
                long j12 = clipRange2.startUs;
                ClipInfo clipInfo3 = (ClipInfo) selectClips.get(i5);
                ClippingBuilder ht = new ClippingBuilder((byte) 1);
                ht.setStartPositionUs(j12);
                // An end position is set only when the range stops before the clip's own end.
                if (j11 < clipInfo3.durationUs) {
                    ht.setEndPositionUs(j11);
                }
                ClippingConfig rk = new ClippingConfig(ht);
                if (mixAudio && clipInfo3.hasAudio) {
                    // The fade envelope is placed on the output timeline: j9 is where this piece
                    // starts after speed scaling.
                    audioEffects = createSpeedEffects(audioState.videoVolume, j9, longChecked3, longChecked4, longChecked5);
                }
                // Each piece is rounded on its own, so the running j9 can differ from longChecked3
                // by a few microseconds.
                j9 = NumberUtils.roundToLong((j11 - j12) / speed) + j9;
                new DrmBuilder();
                List emptyList = Collections.EMPTY_LIST;
                UnmodifiableIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                RegularList emptyEntries = RegularList.EMPTY;
                LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
                RequestMetadata requestMetadata = RequestMetadata.EMPTY;
                Uri fromFile = Uri.fromFile(clipInfo3.file);
                ClippingBuilder clipping = rk.buildUpon();
                LocalConfiguration localConfiguration = fromFile != null ? new LocalConfiguration(fromFile, null, null, emptyList, emptyEntries, -9223372036854775807L) : null;
                Object unsetId = MediaItem.UNSET;
                ClippingProperties clippingProperties = new ClippingProperties(clipping);
                LiveConfiguration liveConfiguration = new LiveConfiguration(liveConfigBuilder);
                MediaMetadata metadata = MediaMetadata.EMPTY;
                MediaItem mediaItem = new MediaItem("", clippingProperties, localConfiguration, liveConfiguration, metadata, requestMetadata);
                SourceBuilder p = new SourceBuilder(mediaItem);
                long clipDurationUs = clipInfo3.durationUs;
                Assertions2.checkArgument(clipDurationUs > 0L);
                p.durationUs = clipDurationUs;
                p.removeAudio = muteOriginal;
                if (speed != 1.0) {
                    Object defaultEffect = VolumeEffect.DEFAULT;
                    VolumeScale volumeScale = new VolumeScale((float) speed);
                    p.speedEffect = new VolumeEffect(volumeScale, true);
                }
                Object noEffects = EffectList.NONE;
                ArrayList videoEffects = new ArrayList<>();
                // rotation counts quarter turns, and floorMod keeps negative counts in 0–3. The
                // frame is turned back: one quarter turn gives 270°, three give 90°.
                int floorMod = Math.floorMod(rotation, 4);
                if (floorMod != 0) {
                    float degrees = (360.0F - floorMod * 90.0F) % 360.0F;
                    if (degrees < 0.0F) {
                        degrees += 360.0F;
                    }
                    videoEffects.add(new ScaleRotate(1.0F, degrees));
                }
                // Mirroring is added after rotation, so it flips the already rotated frame.
                if (audioState.mirror) {
                    videoEffects.add(new ScaleRotate(-1.0F, 0.0F));
                }
                // Frame sizing comes last among the geometry effects, after rotation and
                // mirroring.
                videoEffects.add(FramePresentation.create(intValue, intValue2, aspectRatio > 0.0 ? 1 : 0));
                // Filter codes: 1 desaturates, 2 desaturates and adds a contrast adjustment, 3
                // applies a sepia matrix, and 4 applies a matrix built from BT.709 luma weights
                // plus a contrast adjustment. Any other value adds no colour effect.
                int filter = audioState.filter;
                if (filter != 1) {
                    if (filter != 2) {
                        if (filter != 3) {
                            if (filter == 4) {
                                float[] luma = {0.2126F, 0.7152F, 0.0722F};
                                float[] matrix = Encoder.colorMatrix(new MatrixBuilder(luma, (byte) 19));
                                videoEffects.add(new ColorMatrixEffect(matrix));
                                videoEffects.add(new ContrastAdjust(0.047619052F));
                            }
                        } else {
                            float[][] sepia = {{0.393F, 0.769F, 0.189F}, {0.349F, 0.686F, 0.168F},
                                    {0.272F, 0.534F, 0.131F}};
                            float[] matrix = Encoder.colorMatrix(new MatrixBuilder(sepia, (byte) 20));
                            videoEffects.add(new ColorMatrixEffect(matrix));
                        }
                    } else {
                        videoEffects.add(new DesaturateEffect());
                        videoEffects.add(new ContrastAdjust(0.3F));
                    }
                } else {
                    videoEffects.add(new DesaturateEffect());
                }
                p.effects = new EffectList(audioEffects, videoEffects);
                arrayList4.add(new ClipItem(p));
            }
            Set trackTypes = mixAudio ? ArrayUtils.toSet(new Integer[]{audioTrackType, videoTrackType}) : SetUtils.setOf(videoTrackType);
            TrackGroup[] groups = new TrackGroup[1];
            SequenceBuilder sequenceBuilder = new SequenceBuilder(trackTypes);
            ((ListBuilder) sequenceBuilder.items).addAll(arrayList4);
            groups[0] = new TrackGroup(sequenceBuilder);
            ArrayList asList = CollectionUtils.asList(groups);
            AudioClip audioClip = audioState.music;
            if (audioClip != null) {
                long musicDurationUs = audioClip.durationUs;
                double d12 = musicDurationUs;
                // Music under 0.1 s is rejected before the looping below.
                if (d12 < 100000.0) {
                    throw new MediaException("Choose an unprotected audio file containing at least 0.1 seconds of sound.");
                }
                List defaults3 = Encoder.DEFAULTS;
                int durationSign = musicDurationUs < 0L ? -1 : musicDurationUs == 0L ? 0 : 1;
                List music;
                // Music is repeated in whole lengths to fill the output, with the last piece
                // shorter: 25 s of output over 10 s of music gives 10, 10 and 5 s. More than
                // 10,000 repeats is refused, and a zero-length output yields no music items.
                if (durationSign > 0 && longChecked3 > 0L) {
                    if (outputDurationUs / d12 > 10000.0) {
                        music = null;
                    } else {
                        ArrayList segments = new ArrayList<>();
                        music = segments;
                        long segmentUs;
                        for (long position = 0L; position < longChecked3; position += segmentUs) {
                            segmentUs = Math.min(musicDurationUs, longChecked3 - position);
                            segments.add(Long.valueOf(segmentUs));
                        }
                    }
                } else {
                    music = audioEffects;
                }
                if (music == null) {
                    throw new MediaException("Choose a longer music file for this recording.");
                }
                ArrayList arrayList6 = new ArrayList<>(Iterables.collectionSizeOrDefault(music, 10));
                Iterator it8 = music.iterator();
                long j16 = 0;
                while (it8.hasNext()) {
                    long longValue2 = ((Number) it8.next()).longValue();
                    ClippingBuilder ht2 = new ClippingBuilder((byte) 1);
                    // Only the last, partial repetition gets an end position.
                    if (longValue2 < musicDurationUs) {
                        ht2.setEndPositionUs(longValue2);
                    }
                    ClippingConfig rk2 = new ClippingConfig(ht2);
                    new DrmBuilder();
                    List emptyList = Collections.EMPTY_LIST;
                    UnmodifiableIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                    RegularList emptyEntries = RegularList.EMPTY;
                    LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
                    RequestMetadata requestMetadata = RequestMetadata.EMPTY;
                    Uri fromFile2 = Uri.fromFile(audioClip.file);
                    ClippingBuilder clipping = rk2.buildUpon();
                    LocalConfiguration localConfiguration = fromFile2 != null ? new LocalConfiguration(fromFile2, null, null, emptyList, emptyEntries, -9223372036854775807L)
                            : null;
                    Object unsetId = MediaItem.UNSET;
                    ClippingProperties clippingProperties = new ClippingProperties(clipping);
                    LiveConfiguration liveConfiguration = new LiveConfiguration(liveConfigBuilder);
                    MediaMetadata metadata = MediaMetadata.EMPTY;
                    MediaItem mediaItem = new MediaItem("", clippingProperties, localConfiguration, liveConfiguration, metadata, requestMetadata);
                    SourceBuilder build = new SourceBuilder(mediaItem);
                    Assertions2.checkArgument(durationSign > 0);
                    build.durationUs = musicDurationUs;
                    build.removeVideo = true;
                    Object noEffects = EffectList.NONE;
                    // Each repetition's envelope starts at j16, its place on the output timeline,
                    // so music fades line up with the video.
                    List createSpeedEffects = createSpeedEffects(audioState.musicVolume, j16, longChecked3, longChecked4, longChecked5);
                    build.effects = new EffectList(createSpeedEffects, audioEffects);
                    ClipItem clipItem = new ClipItem(build);
                    j16 += longValue2;
                    arrayList6.add(clipItem);
                }
                Set musicTrackTypes = SetUtils.setOf(audioTrackType);
                SequenceBuilder musicSequence = new SequenceBuilder(musicTrackTypes);
                ((ListBuilder) musicSequence.items).addAll(arrayList6);
                asList.add(new TrackGroup(musicSequence));
            }
            ArrayList arrayList7 = new ArrayList<>();
            List defaults4 = Encoder.DEFAULTS;
            Iterable captions = audioState.captions;
            ArrayList cues = new ArrayList<>();
            // Captions are in milliseconds; each is clipped to the trim window, shifted to its
            // start and divided by speed. A 5,000–8,000 ms caption with a 3–7 s trim at speed 2
            // becomes 1,000,000–2,000,000 µs, and captions wholly outside the window are dropped.
            for (Caption caption : (Iterable<Caption>) captions) {
                long max = Math.max(caption.startMs * 1000L, longChecked);
                long min = Math.min(caption.endMs * 1000L, longChecked2);
                Cue cue;
                if (min <= max) {
                    cue = null;
                } else {
                    long cueStart = NumberUtils.roundToLong((max - longChecked) / speed);
                    long cueEnd = NumberUtils.roundToLong((min - longChecked) / speed);
                    String text = caption.text;
                    cue = new Cue(cueStart, text, cueEnd);
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
            if (!cues.isEmpty()) {
                arrayList7.add(new CaptionOverlay(cues, 2, intValue, intValue2));
            }
            if (!StringUtils.isBlank(audioState.overlayText)) {
                String overlayText = audioState.overlayText;
                // The overlay text spans the whole output by ending at Long.MAX_VALUE.
                List overlayCues = CollectionUtils.singletonList(new Cue(0L, overlayText, Long.MAX_VALUE));
                int overlayPosition = audioState.overlayTextPosition;
                arrayList7.add(new CaptionOverlay(overlayCues, overlayPosition, intValue, intValue2));
            }
            List overlays;
            if (arrayList7.isEmpty()) {
                overlays = audioEffects;
            } else {
                ImmutableList overlayList = ImmutableList.copyOf(arrayList7);
                overlays = CollectionUtils.singletonList(new TrackOverlay(overlayList));
            }
            ExportBuilder h1 = new ExportBuilder(asList);
            h1.effects = new EffectList(audioEffects, overlays);
            if (z) {
                h1.mode = 2;
            }
            Composition composition = h1.build();
            return new ExportComposition(composition, intValue, intValue2, longChecked3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final boolean isIdleAndDone(PointerInputChange pointerInputChange) {
        // True on an unconsumed press: up on the last event, down now.
        return !pointerInputChange.isConsumed() && !pointerInputChange.previousPressed && pointerInputChange.pressed;
    }

    public static final boolean isIdleNotEnded(PointerInputChange pointerInputChange) {
        return !pointerInputChange.previousPressed && pointerInputChange.pressed;
    }

    public static final boolean isCancelledAndDone(PointerInputChange pointerInputChange) {
        // True on an unconsumed release.
        return !pointerInputChange.isConsumed() && pointerInputChange.previousPressed && !pointerInputChange.pressed;
    }

    public static final boolean isCancelledNotDone(PointerInputChange pointerInputChange) {
        return pointerInputChange.previousPressed && !pointerInputChange.pressed;
    }

    public static long checkedAdd2(long j, long j2) {
        long j3 = j + j2;
        // Overflow happens only when both operands share a sign and the sum's sign differs, so
        // Long.MAX_VALUE + 1 throws.
        if (((j ^ j2) < 0) | ((j ^ j3) >= 0)) {
            return j3;
        }
        throw new ArithmeticException(HashCombiner.appendLong(j2, ")", Strings.concatLong(j, "overflow: checkedAdd(", ", ")));
    }

    public static byte toByteExact(long j) {
        // Accepts only 0–255, since negatives fail the shift test. 200 comes back as the byte −56.
        Assertions2.checkArgument(j, "out of range: %s", j >> 8 == 0);
        return (byte) j;
    }

    /**
     * Gathers items from descendants, drops any a filter rejects and tidies separators, removing a
     * trailing one at the end.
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
                    // Separators bypass the filters, and every filter must accept an item for it
                    // to stay.
                    if (dg2 != separator) {
                        ObjectList filters = cg.filters;
                        Object[] objArr = filters.content;
                        int filterCount = filters.size;
                        for (int i2 = 0; i2 < filterCount; i2++) {
                            if (!(Boolean) ((Action) objArr[i2]).invoke(dg2)) {
                                accepted = false;
                                break;
                            }
                        }
                    }
                    if (accepted) {
                        bt.add(dg2);
                        // Only kept items update dg, so a separator after a rejected item is still
                        // compared with the last kept one.
                        dg = dg2;
                    }
                }
                atStart = false;
            }
            i1++;
        }
        if ((FilterItem) (!bt.isEmpty() ? bt.content[bt.size - 1] : none) == separator) {
            bt.removeAt(bt.size - 1);
        }
        ObjectListView view = bt.listView;
        // The list view is created once and cached on bt.
        if (view == null) {
            view = new ObjectListView(bt, (byte) 0);
            bt.listView = view;
        }
        return new Flow(view);
    }

    public static final long computeDuration(TimeValue timeValue) {
        // The cast applies to seconds() before scaling: 2 s with fraction 0.5 at scale 1000 gives
        // 2000 + 500 = 2500.
        long whole = (long) timeValue.seconds() * timeValue.scale();
        return NumberUtils.roundToLong(timeValue.fraction() * timeValue.scale()) + whole;
    }

    public static long divideRounding(long j, long j2, RoundingMode roundingMode) {
        roundingMode.getClass();
        // The quotient truncates toward zero; a j2 of 0 throws ArithmeticException here.
        long j3 = j / j2;
        long j4 = j - (j2 * j3);
        if (j4 == 0) {
            return j3;
        }
        boolean z = true;
        // signum is +1 when j and j2 share a sign, else −1; it is the step away from zero.
        int signum = (int) ((j ^ j2) >> 63) | 1;
        switch (roundingMode) {
            case UNNECESSARY:
                // Reached only with a nonzero remainder, so the check is passed false.
                MathPreconditions.checkRoundingUnnecessary(j4 != 0L ? false : z);
                return j3;
            case DOWN:
                return j3;
            case FLOOR:
                // −7/2 truncates to −3, and FLOOR steps to −4 because the signs differ.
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
                    // Compares |rem| with |divisor| − |rem| instead of doubling rem, which could
                    // overflow. For 7/2, rem 1 gives 0, a tie; HALF_EVEN then rounds 3 up to 4
                    // because 3 is odd.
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
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static List createSpeedEffects(float f, long j, long j2, long j3, long j4) {
        // Full volume with no fades needs no envelope, so an empty list is returned.
        return (f == 1.0f && j3 == 0 && j4 == 0) ? EmptyList.INSTANCE : CollectionUtils.singletonList(new ProxyList(new FadeEnvelope(f, j, j2, j3, j4)));
    }

    public static long gcd(long j, long j2) {
        MathPreconditions.checkNonNegative(j, "a");
        MathPreconditions.checkNonNegative(j2, "b");
        if (j == 0) {
            return j2;
        }
        if (j2 == 0) {
            return j;
        }
        // Binary gcd strips factors of two and restores the common ones at the end. For gcd(12,
        // 18), shifting gives 3 and 9, the loop ends at 3, and the shift back by min(2, 1) gives
        // 6.
        int numberOfTrailingZeros = Long.numberOfTrailingZeros(j);
        long j3 = j >> numberOfTrailingZeros;
        int numberOfTrailingZeros2 = Long.numberOfTrailingZeros(j2);
        long j4 = j2 >> numberOfTrailingZeros2;
        while (j3 != j4) {
            long j5 = j3 - j4;
            // j6 is min(j5, 0) without a branch, so j4 becomes the smaller value and j7 the
            // absolute difference.
            long j6 = (j5 >> 63) & j5;
            long j7 = j5 - j6 - j6;
            j4 += j6;
            j3 = j7 >> Long.numberOfTrailingZeros(j7);
        }
        return j3 << Math.min(numberOfTrailingZeros, numberOfTrailingZeros2);
    }

    // Returns the saturated bound when the product overflows.
    public static long saturatedMultiply(long j, long j2) {
        // Counts the redundant sign bits of each operand; more than 65 in total means the product
        // fits in 64 bits.
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(j) + Long.numberOfLeadingZeros(~j);
        int numberOfLeadingZeros2 = Long.numberOfLeadingZeros(j2) + Long.numberOfLeadingZeros(~j2);
        if (numberOfLeadingZeros + numberOfLeadingZeros2 > 65) {
            return j * j2;
        }
        // This is Long.MAX_VALUE when the signs match and MAX_VALUE + 1, which wraps to
        // Long.MIN_VALUE, when they differ.
        long j3 = ((j ^ j2) >>> 63) + Long.MAX_VALUE;
        // Below 64 the product surely overflows, as does MIN_VALUE times a negative; otherwise a
        // division confirms the product.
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

    /**
     * Ids 256–260 map to the ffdhe groups in increasing size, and other ids give null.
     * parseDhGroup probes exactly this range.
     */
    public static DhGroup groupForId(int i) {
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
        DhGroup[] dhGroupArr = {DhStandardGroups.ffdhe2048, DhStandardGroups.ffdhe3072, DhStandardGroups.ffdhe4096,
                DhStandardGroups.ffdhe6144, DhStandardGroups.ffdhe8192, DhStandardGroups.modp768, DhStandardGroups.modp1024,
                DhStandardGroups.modp1536, DhStandardGroups.modp2048, DhStandardGroups.modp3072, DhStandardGroups.modp4096,
                DhStandardGroups.modp6144, DhStandardGroups.modp8192};
        // ffdhe groups are checked before modp, and null entries are skipped.
        for (int i = 0; i < 13; i++) {
            DhGroup dhGroup = dhGroupArr[i];
            if (dhGroup != null && dhGroup.prime.equals(bigInteger) && dhGroup.generator.equals(bigInteger2)) {
                return dhGroup;
            }
        }
        return null;
    }

    public static void initializeProxyNotifications(Context context) {
        // Skipped once the preference flag is set.
        if (CommonUtils.preferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        boolean z;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is GET_META_DATA, needed for metaData to be filled.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(),
                        128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    // Delegation defaults to true whenever the package info, metadata or key is
                    // missing, or the lookup fails.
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
            z = true;
        }
        TaskSource taskSource = new TaskSource();
        new ProxyNotificationTask(context, z, taskSource, (byte) 0).run();
    }

    public static boolean isDhKeyExchange(int cipherSuite) {
        int algorithm = TlsIo.keyExchangeOf(cipherSuite);
        return algorithm == 3 || algorithm == 5 || algorithm == 7 || algorithm == 9 || algorithm == 11 || algorithm == 14;
    }

    public static final boolean isOutOfBounds(PointerInputChange pointerInputChange, long size, long extendedTouchPadding) {
        // Padding applies only to pointer type 1; other types test the bare bounds.
        int isTouch = pointerInputChange.type == 1 ? 1 : 0;
        long position = pointerInputChange.position;
        // position packs x in the high 32 bits and y in the low, both as float bits; size packs
        // integer width and height the same way.
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        float paddingX = Float.intBitsToFloat((int) (extendedTouchPadding >> 32));
        float factor = isTouch;
        float horizontal = paddingX * factor;
        float vertical = Float.intBitsToFloat((int) (extendedTouchPadding & 0xffffffffL)) * factor;
        return x > (int) (size >> 32) + horizontal | x < -horizontal | y < -vertical
                | y > (int) (size & 0xffffffffL) + vertical;
    }

    /**
     * Hands back the current thread's own snapshot with its read observer cleared, or enters a new
     * transparent one; applyObserver undoes either case.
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
            // For a snapshot owned by this thread, the read observer is merged in for the call and
            // both observers are restored in finally.
            if (ar.ownerThreadId == ThreadIds.current()) {
                Action previousRead = ar.keepsPlacement;
                Action previousWrite = ar.writeObserver;
                try {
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
        // A non-mutable snapshot nests via takeNested; otherwise a new one wraps the mutable
        // parent, or none.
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
                // The previous snapshot is restored before the nested one is disposed.
                StateSnapshot.restoreCurrent(previous);
            }
        } finally {
            nested.dispose();
        }
        return result;
    }

    public static final long currentPosition(PointerInputChange pointerInputChange, boolean z) {
        long d = Offsets.subtract(pointerInputChange.position, pointerInputChange.previousPosition);
        // Returns the movement since the last event; a consumed change reports zero unless z
        // ignores consumption.
        if (z || !pointerInputChange.isConsumed()) {
            return d;
        }
        return 0L;
    }

    /**
     * Returns null when the file has no video track or no parsable duration, or when an Exception
     * occurs; other Throwables are rethrown. The retriever is released on every path, and release
     * failures are ignored.
     */
    public static ClipInfo readVideoInfo(File file, String str) {
        file.getClass();
        str.getClass();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // Key 17 is METADATA_KEY_HAS_VIDEO, reported as the string "yes".
            if (!EffectRunner.areEqual(mediaMetadataRetriever.extractMetadata(17), "yes")) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Throwable unused) {
                }
                return null;
            }
            // Duration (key 9) is in milliseconds and stored times 1000 as microseconds.
            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            Long durationMs;
            if (extractMetadata == null || (durationMs = StringParsing.toLongOrNull(extractMetadata)) == null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Throwable unused2) {
                }
                return null;
            }
            long longValue = durationMs.longValue();
            String widthText = mediaMetadataRetriever.extractMetadata(18);
            // Width and height default to 0 when missing or unparsable, which
            // buildExportComposition rejects.
            Integer parsedWidth = widthText != null ? StringParsing.toIntOrNull(widthText) : null;
            int intValue = parsedWidth != null ? parsedWidth.intValue() : 0;
            String heightText = mediaMetadataRetriever.extractMetadata(19);
            Integer parsedHeight = heightText != null ? StringParsing.toIntOrNull(heightText) : null;
            int intValue2 = parsedHeight != null ? parsedHeight.intValue() : 0;
            String extractMetadata2 = mediaMetadataRetriever.extractMetadata(24);
            Integer parsedRotation = extractMetadata2 != null ? StringParsing.toIntOrNull(extractMetadata2) : null;
            int intValue3 = parsedRotation != null ? parsedRotation.intValue() : 0;
            int height;
            // A rotation of 90 or 270 swaps the size into display orientation, so 1920×1080 at 90
            // becomes 1080×1920.
            if (intValue3 != 90 && intValue3 != 270) {
                height = intValue2;
            } else {
                height = intValue;
                intValue = intValue2;
            }
            // Key 16 is METADATA_KEY_HAS_AUDIO.
            boolean hasAudio = EffectRunner.areEqual(mediaMetadataRetriever.extractMetadata(16), "yes");
            ClipInfo y = new ClipInfo(file, str, longValue * 1000L, intValue, height, hasAudio);
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable unused3) {
            }
            return y;
        } catch (Exception unused4) {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable unused5) {
            }
            return null;
        } catch (Throwable th) {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable unused6) {
            }
            throw th;
        }
    }

    public static final void putStringList(Bundle bundle, String str, List list) {
        // Bundle takes only ArrayList, so other lists are copied into one; an ArrayList is passed
        // through as is.
        bundle.putStringArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns; callers write throw sneakyThrow(t) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
