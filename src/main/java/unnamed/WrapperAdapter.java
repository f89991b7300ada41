/*
 * Wraps one untyped target object and implements many unrelated interfaces by casting that target
 * to whatever type each method needs: a SparseIntArray availability cache, an ArrayDeque of
 * scopes, a Region, a frame reader, a RecyclerView, a StreamConfigurationMap, a TLS client
 * protocol and others. No state is shared besides target, so only the methods matching the
 * target's runtime type can work, and calling one that casts to another type throws
 * ClassCastException. The byte constructor builds the target for the cache, scope-stack and region
 * uses; the other constructors take it from the caller or leave it null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Region;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.x500.X500Principal;

import livekit.org.webrtc.VideoCodecInfo;
import livekit.org.webrtc.VideoEncoder;
import livekit.org.webrtc.VideoEncoderFactory;

public class WrapperAdapter implements FrameReader, StoreDelegate, ValueProvider, VideoEncoderFactory, SplitStrategy,
        CleanupTarget, IndexedLookup, ValueSink, FlingDispatcher, HandlerTask {
    public Object target;

    @Override
    public ItemEntry get(int index) {
        return ((FixedItemEntry) target);
    }

    public WrapperAdapter(Object target) {
        this.target = target;
    }

    /**
     * Chooses the target from a code: 24 gives the SparseIntArray that getAvailability caches
     * into, 26 an ArrayDeque of initial capacity 16 read by currentScope, checkScope and
     * checkCompleted, and any other value a fresh empty Region for setRegion.
     */
    public WrapperAdapter(byte b) {
        switch (b) {
            case 24:
                Object obj = ServicesAvailability.sentinel;
                target = new SparseIntArray();
                break;
            case 26:
                this.target = new ArrayDeque(16);
                break;
            default:
                target = new Region();
                break;
        }
    }

    /**
     * A null frame yields null; otherwise the frame is wrapped with its own width and height and
     * new metadata holding empty tags and the timestamp read from its planes.
     */
    public static ForwardingFrame wrapFrame(ImageFrame frame) {
        if (frame == null) return null;
        final TagMap emptyTags = TagMap.EMPTY;
        return new ForwardingFrame(frame, new Size(frame.getWidth(), frame.getHeight()),
                new ImageInfoHolder(new ImageMetadata(null, emptyTags, frame.getPlanes().getTimestamp())));
    }

    /**
     * Needs the Region target from the byte constructor's default branch, and replaces its area
     * with the bounds rectangle.
     */
    public void setRegion(Bounds bounds) {
        ((Region) this.target).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Looks up the status cached under the minimum version from apiClient.f(), using -1 as the
     * miss marker, and on a miss computes it and caches it; both blocks lock the same
     * SparseIntArray.
     */
    public int getAvailability(Context context, com.google.android.gms.common.internal.a apiClient) {
        Guards.checkNotNull(context);
        Guards.checkNotNull(apiClient);
        final int minVersion = apiClient.f();
        final SparseIntArray cache = (SparseIntArray) this.target;
        int cached;
        synchronized (cache) {
            cached = cache.get(minVersion, -1);
        }
        if (cached != -1) {
            return cached;
        }
        final SparseIntArray results = (SparseIntArray) this.target;
        synchronized (results) {
            // Left at 0 when the scan breaks on a satisfied higher key, so that case stores 0
            // without calling checkStatus; with {20:0} cached and minVersion 12, key 20 ends the
            // scan and 12 is cached as 0.
            int status = 0;
            int index = 0;
            while (true) {
                if (index >= results.size()) {
                    status = -1;
                    break;
                }
                final int key = results.keyAt(index);
                // A higher required version that was already satisfied also satisfies this one
                if (key > minVersion && results.get(key) == 0) {
                    break;
                }
                index++;
            }
            // Only when no such key exists is status -1 here, and only then does the real check
            // run.
            if (status == -1) {
                status = ServicesAvailability.instance.checkStatus(context, minVersion);
            }
            // Whatever status results, zero or not, is cached under minVersion and returned by
            // later calls without rechecking.
            results.put(minVersion, status);
            return status;
        }
    }

    /**
     * Requires the deque target; any remaining entry means an unfinished item, reported with the
     * stack depth and the top scope.
     */
    public void checkCompleted() throws IOException {
        final ArrayDeque deque = (ArrayDeque) this.target;
        if (!deque.isEmpty()) {
            final String message = "data item not completed, stackSize: " + deque.size() + " scope: " + currentScope();
            throw new IOException(message);
        }
    }

    /**
     * Throws only when the top scope differs from expected and is -1 or -2; any other mismatch
     * returns quietly. Example: expected 5 with top -1 throws, while top 3 returns.
     */
    public void checkScope(long expected) throws IOException {
        long scope = currentScope();
        if (scope != expected) {
            if (scope != -1L) {
                if (scope != -2L) {
                    return;
                }
                scope = -2L;
            }
            final String message = TextUtil.joinLong(expected, "expected non-string scope or scope ", " but found ")
                    .append(scope).toString();
            throw new IOException(message);
        }
    }

    public long currentScope() {
        final ArrayDeque deque = (ArrayDeque) this.target;
        // An empty stack reports scope 0.
        if (deque.isEmpty()) {
            return 0L;
        }
        // The head element must be a Long, or the cast throws ClassCastException.
        return (Long) deque.peek();
    }

    @Override
    public void reset() {

    }

    @Override
    public void submit(Object obj) {
        ((Receiver) this.target).accept(obj);
    }

    /**
     * Null from the reader stays null through wrapFrame.
     */
    @Override
    public ImageFrame acquireFrame() {
        return wrapFrame(((BaseFrameReader) this.target).acquireFrame());
    }

    @Override
    public void clean() {
        ((CleanupAction) this.target).perform();
    }

    @Override
    public void close() {
        ((BaseFrameReader) this.target).close();
    }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo videoCodecInfo) {
        return ((ByteConfig) this.target).createEncoder(videoCodecInfo);
    }

    @Override
    public int getCapacity() {
        return ((BaseFrameReader) this.target).getCapacity();
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void flush() {
        ((BaseFrameReader) this.target).flush();
    }

    /**
     * Each call builds a new SplitIterator over sequence, passing this adapter and ym along with
     * it.
     */
    @Override
    public Iterator matchIterator(ByteConfig ym, CharSequence sequence) {
        return new SplitIterator(this, ym, sequence, (byte) 0);
    }

    /**
     * Builds a new EventStoreHelper on each call from the Context the target provider returns and
     * the Integer in Dimens.storeVersion; a null storeVersion value throws on unboxing.
     */
    @Override
    public Object get() {
        final Context context = (Context) ((ValueProvider) this.target).get();
        final int version = (Integer) Dimens.storeVersion.get();
        return new EventStoreHelper(version, context, "com.google.android.datatransport.events");
    }

    @Override
    public int getHeight() {
        return ((BaseFrameReader) this.target).getHeight();
    }

    /**
     * Filters and deduplicates the target's codecs while keeping first-seen order: each kept codec
     * is wrapped in a CodecEntry for the LinkedHashSet, so duplicates drop out as far as
     * CodecEntry equality decides, and the surviving original VideoCodecInfo objects are returned.
     */
    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        final VideoCodecInfo[] supportedCodecs = ((ByteConfig) this.target).getSupportedCodecs();
        final LinkedHashSet set = new LinkedHashSet();
        for (VideoCodecInfo videoCodecInfo : supportedCodecs) {
            final String name = videoCodecInfo.name;
            final Map params = videoCodecInfo.params;
            // VP9 is only offered when it carries parameters
            if (!TextMatch.matches(name, "vp9", true) || params != null && !params.isEmpty()) {
                // requireNonNull makes a kept codec with a null name, params or c throw
                // NullPointerException; for codecs other than VP9, a null params map reaches this
                // line.
                final CodecEntry entry = new CodecEntry(Objects.requireNonNull(videoCodecInfo.name),
                        Objects.requireNonNull(params), Objects.requireNonNull(videoCodecInfo.c));
                entry.originalInfo = videoCodecInfo;
                set.add(entry);
            }
        }
        final ArrayList list = new ArrayList(CollectionUtil.sizeOrDefault(set, 10));
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            final VideoCodecInfo originalInfo = ((CodecEntry) iterator.next()).originalInfo;
            if (originalInfo == null) {
                Failures.throwUninitialized("originalInfo");
                throw null;
            }
            list.add(originalInfo);
        }
        return (VideoCodecInfo[]) list.toArray(new VideoCodecInfo[0]);
    }

    @Override
    public Surface getSurface() {
        return ((BaseFrameReader) this.target).getSurface();
    }

    @Override
    public int getWidth() {
        return ((BaseFrameReader) this.target).getWidth();
    }

    @Override
    public ValueFlow data() {
        return ((StoreDelegate) this.target).data();
    }

    @Override
    public void runOnHandler() {
        final livekit.org.webrtc.p p = (livekit.org.webrtc.p) this.target;
        p.b.post(new CapturerTask(p, (byte) 0));
    }

    /**
     * The block is wrapped in a BlockAdapter, and whatever the target's own awaitResult returns is
     * passed back unchanged.
     */
    @Override
    public Object awaitResult(TransformBlock block, ResumeHandle continuation) {
        BlockAdapter adapter = new BlockAdapter(block, null, (byte) 1);
        final StoreDelegate delegate = (StoreDelegate) this.target;
        return delegate.awaitResult(adapter, continuation);
    }

    /**
     * Listeners are registered through a ListenerRelay that also holds this adapter, so the reader
     * calls the relay on executor rather than listener directly.
     */
    @Override
    public void addListener(FrameListener listener, Executor executor) {
        final BaseFrameReader reader = ((BaseFrameReader) this.target);
        ListenerRelay relay = new ListenerRelay(this, listener, (byte) 18);
        reader.addListener(relay, executor);
    }

    @Override
    public int getCount() {
        return ((BaseFrameReader) this.target).getCount();
    }

    @Override
    public ImageFrame acquireLatestFrame() {
        return wrapFrame(((BaseFrameReader) this.target).acquireLatestFrame());
    }

    /**
     * Takes the speed from f and the direction from f2: f -300 with f2 2 gives velocity 300, with
     * f2 -2 gives -300, and with f2 0 gives 0. A null f or f2 throws on unboxing.
     */
    @Override
    public Object fling(FlingScope scope, Float f, Float f2, Action ov, StepContinuation continuation) {
        final float floatValue = f;
        final float floatValue2 = f2;
        final MotionState state = FetchStatusHelper.createState(0.0f, floatValue2, 28);
        final float abs = Math.abs(floatValue);
        final float velocity = Math.signum(floatValue2) * abs;
        final Object result = MotionRunner.animateDecay(scope, velocity, floatValue, state, (DecaySpec) this.target, ov,
                continuation);
        // A suspended animateDecay call is passed through as the suspension marker; any other
        // result must be a MotionResult.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return (MotionResult) result;
    }

    /**
     * Kinds 1, 2, 4 and 8 each forward the operation's from and to to a different method on p0;
     * any other kind is ignored.
     */
    public void dispatchUpdate(EditOperation operation) {
        final RecyclerView recyclerView = ((RecyclerView) this.target);
        switch (operation.kind) {
            case 4: {
                final RecyclerView recyclerView2 = recyclerView;
                final int from = operation.from;
                final int to = operation.to;
                recyclerView2.p0.V(from, to);
                break;
            }
            case 8: {
                final RecyclerView recyclerView3 = recyclerView;
                final int from2 = operation.from;
                final int to2 = operation.to;
                recyclerView3.p0.T(from2, to2);
                break;
            }
            case 2: {
                final RecyclerView recyclerView4 = recyclerView;
                final int from3 = operation.from;
                final int to3 = operation.to;
                recyclerView4.p0.U(from3, to3);
                break;
            }
            case 1: {
                final RecyclerView recyclerView5 = recyclerView;
                final int from4 = operation.from;
                final int to4 = operation.to;
                recyclerView5.p0.R(from4, to4);
                break;
            }
        }
    }

    /**
     * Scans attached children for a non-removed holder at position and returns the first whose
     * view is not in hiddenViews. A hidden match is remembered, but the final check applies the
     * same hidden test to it, so when only hidden matches exist the result is null.
     */
    public ItemHolder findViewHolder(int position) {
        final RecyclerView recyclerView = ((RecyclerView) this.target);
        final int childCount = recyclerView.i0.getChildCount();
        ItemHolder found = null;
        for (int i = 0; i < childCount; ++i) {
            final View child = recyclerView.i0.getChildAt(i);
            final ItemHolder holder = RecyclerView.F(child);
            if (holder == null) {
                continue;
            }
            if (holder.isRemoved()) {
                continue;
            }
            if (holder.position != position) {
                continue;
            }
            found = holder;
            if (!((ArrayList) recyclerView.i0.hiddenViews).contains(holder.itemView)) {
                return holder;
            }
        }
        if (found != null) {
            if (!((ArrayList) recyclerView.i0.hiddenViews).contains(found.itemView)) {
                return found;
            }
        }
        return null;
    }

    /**
     * Chooses client credentials for a certificate request. It first filters the server's
     * signature_algorithms lists through the negotiated version and publishes them in the shared
     * context, then checks the request's shape and picks candidate key types by one of three
     * paths: suites that usesTls13 accepts, other suites that use signatures, or neither, with the
     * key manager making the final choice. Null means no credentials.
     */
    public TlsCredentials selectClientCredentials(Input request) throws ProtocolException {
        final ClientProtocol protocol = (ClientProtocol) this.target;
        final KeyManagerAdapter keyManager = protocol.keyManager;
        final KeyManagerAdapter selector = protocol.keyManager;
        final ClientContext state = protocol.sessionState;
        final String logPrefix = protocol.logId;
        final VersionInfo serverVersion = keyManager.getNegotiatedVersion();
        final SecurityParams config = protocol.tlsContext.getSecurityParameters();
        final CipherSuite cipherSuite = config.cipherSuite;
        // suited selects the first branch below and fixes which request shape the checks further
        // down accept.
        final boolean suited = ConstantTime.usesTls13(cipherSuite);
        final Vector serverSigAlgs = config.signatureAlgorithms;
        final Vector serverSigAlgsCert = config.signatureAlgorithmsCert;
        final List peerSigAlgs = serverVersion.filterSchemes(serverSigAlgs);
        // The cert list is filtered only when it is a different Vector object; when both names
        // refer to one Vector, peerSigAlgsCert stays null.
        final List peerSigAlgsCert = (serverSigAlgsCert != serverSigAlgs) ? serverVersion.filterSchemes(serverSigAlgsCert) : null;
        // The filtered lists are stored before any check, so they stay set even if the method
        // later throws or returns null.
        final ClientContext shared = (ClientContext) state.inner;
        ((AtomicReference) shared.peerSigAlgs).set(peerSigAlgs);
        ((AtomicReference) shared.peerSigAlgsCert).set(peerSigAlgsCert);
        final Logger log = ClientProtocol.LOG;
        if (log.isLoggable(Level.FINEST)) {
            log.finest(CredentialUtil.describe(logPrefix.concat(" peer signature_algorithms"), peerSigAlgs));
            if (peerSigAlgsCert != null) {
                log.finest(CredentialUtil.describe(logPrefix.concat(" peer signature_algorithms_cert"), peerSigAlgsCert));
            }
        }
        // With a version whose family is NONE no credentials are offered, and the method returns
        // null.
        if (VersionFamily.NONE != serverVersion.family) {
            final X500Principal[] authorities = CredentialUtil.toPrincipals((Vector) request.authorities);
            final byte[] requestContext = ConstantTime.copyOf((byte[]) request.requestContext);
            // For suited suites the request must carry a context and no certificate types,
            // otherwise the reverse; either mismatch throws ProtocolException with code 80.
            if (suited != (requestContext != null)) {
                throw new ProtocolException((short) 80, null, null);
            }
            final short[] certificateTypes = (short[]) request.certificateTypes;
            if (suited != (certificateTypes == null)) {
                throw new ProtocolException((short) 80, null, null);
            }
            if (suited) {
                final ClientContext context = (ClientContext) state.inner;
                // context is the same state.inner that just received peerSigAlgs; the loop keeps
                // the first peer scheme for each TLS 1.3 key type, skipping excluded schemes, ones
                // not TLS 1.3 capable and ones not in supportedSchemes.
                final LinkedHashMap candidates = new LinkedHashMap();
                for (SignatureSchemeInfo entry : (List<SignatureSchemeInfo>) ((AtomicReference) context.peerSigAlgs).get()) {
                    final String keyType = entry.scheme.tls13KeyType;
                    if (candidates.containsKey(keyType) || entry.excluded || !entry.scheme.tls13Capable
                            || !((List) context.supportedSchemes).contains(entry)) {
                        continue;
                    }
                    candidates.put(keyType, entry);
                }
                // Empty candidates and a missing selection both end in null whether or not FINE
                // logging is on, since the return inside the log branch and the final return give
                // the same result.
                if (candidates.isEmpty()) {
                    if (log.isLoggable(Level.FINE)) {
                        log.fine(logPrefix.concat(" (1.3) found no usable signature schemes"));
                        return null;
                    }
                } else {
                    // The key manager sees the candidate key types in insertion order, together
                    // with the request's authorities.
                    final KeySelection selection = selector.chooseClientKey(
                            (String[]) candidates.keySet().toArray(ConstantTime.EMPTY_STRINGS), authorities);
                    if (selection != null) {
                        final String selectedKeyType = selection.keyType;
                        protocol.retainKeyType(candidates, selectedKeyType);
                        final SignatureSchemeInfo chosen = (SignatureSchemeInfo) candidates.get(selectedKeyType);
                        if (chosen != null) {
                            if (log.isLoggable(Level.FINE)) {
                                log.fine(new StringBuilder(logPrefix)
                                        .append(" (1.3) selected credentials for signature scheme '").append(chosen)
                                        .append("' (keyType '").append(selectedKeyType)
                                        .append("'), with private key algorithm '")
                                        .append(CredentialUtil.keyAlgorithm(selection.privateKey)).append("'").toString());
                            }
                            return CredentialUtil.createTls13Credentials(protocol.tlsContext, protocol.getClientSettings(),
                                    selection, chosen.toAlgorithm(), requestContext);
                        }
                        // A returned key type not found in candidates after retainKeyType is
                        // reported through AlertHelper.fail as an invalid key type.
                        AlertHelper.fail(80, null, "Key manager returned invalid key type");
                        return null;
                    }
                    protocol.retainKeyType(candidates, null);
                    if (log.isLoggable(Level.FINE)) {
                        log.fine(logPrefix.concat(" (1.3) did not select any credentials"));
                        return null;
                    }
                }
            } else if (ConstantTime.usesSignatures(cipherSuite)) {
                final ClientContext context = (ClientContext) state.inner;
                final LinkedHashMap candidates = new LinkedHashMap();
                for (SignatureSchemeInfo entry : (List<SignatureSchemeInfo>) ((AtomicReference) context.peerSigAlgs).get()) {
                    final SignatureScheme scheme = entry.scheme;
                    final SignatureScheme schemeRef = entry.scheme;
                    final String keyType = scheme.keyType;
                    if (candidates.containsKey(keyType)) {
                        continue;
                    }
                    // Map the signature algorithm to the certificate type it needs
                    final short algorithm = (short) (schemeRef.value & 0xff);
                    // The certificate type comes from the low byte of the scheme value: 1, 4 to 6
                    // and 9 to 11 map to 1, 2 to 2, 3, 7 and 8 to 64, 64 to 67, 65 to 68, and
                    // anything else to -1, which is never accepted. Example: value 0x0403 has low
                    // byte 3, so type 64.
                    int certificateType;
                    if (algorithm != 64) {
                        if (algorithm != 65) {
                            switch (algorithm) {
                                case 1:
                                case 4:
                                case 5:
                                case 6:
                                case 9:
                                case 10:
                                case 11:
                                    certificateType = 1;
                                    break;
                                case 2:
                                    certificateType = 2;
                                    break;
                                case 3:
                                case 7:
                                case 8:
                                    certificateType = 64;
                                    break;
                                default:
                                    certificateType = -1;
                                    break;
                            }
                        } else {
                            certificateType = 68;
                        }
                    } else {
                        certificateType = 67;
                    }
                    // A scheme qualifies only if the server listed its certificate type, it is TLS
                    // 1.2 capable and it is supported locally; the first qualifying scheme per key
                    // type wins.
                    if (certificateType >= 0 && ShortArrays.contains(certificateTypes, (short) certificateType)
                            && schemeRef.tls12Capable && ((List) context.supportedSchemes).contains(entry)) {
                        candidates.put(keyType, entry);
                    }
                }
                if (candidates.isEmpty()) {
                    if (log.isLoggable(Level.FINE)) {
                        log.fine(logPrefix.concat(" (1.2) found no usable signature schemes"));
                        return null;
                    }
                } else {
                    final KeySelection selection = selector.chooseClientKey(
                            (String[]) candidates.keySet().toArray(ConstantTime.EMPTY_STRINGS), authorities);
                    if (selection != null) {
                        final String selectedKeyType = selection.keyType;
                        protocol.retainKeyType(candidates, selectedKeyType);
                        final SignatureSchemeInfo chosen = (SignatureSchemeInfo) candidates.get(selectedKeyType);
                        if (chosen != null) {
                            if (log.isLoggable(Level.FINE)) {
                                log.fine(new StringBuilder(logPrefix)
                                        .append(" (1.2) selected credentials for signature scheme '").append(chosen)
                                        .append("' (keyType '").append(selectedKeyType)
                                        .append("'), with private key algorithm '")
                                        .append(CredentialUtil.keyAlgorithm(selection.privateKey)).append("'").toString());
                            }
                            return CredentialUtil.createCredentials(protocol.tlsContext, protocol.getClientSettings(),
                                    selection, chosen.toAlgorithm());
                        }
                        AlertHelper.fail(80, null, "Key manager returned invalid key type");
                        return null;
                    }
                    protocol.retainKeyType(candidates, null);
                    if (log.isLoggable(Level.FINE)) {
                        log.fine(logPrefix.concat(" (1.2) did not select any credentials"));
                        return null;
                    }
                }
            } else {
                // Without signatures, each requested certificate type maps directly to a key type:
                // 1 to RSA, 2 to DSA, 64 to EC.
                final int length = certificateTypes.length;
                final String[] keyTypes = new String[length];
                for (int i = 0; i < certificateTypes.length; ++i) {
                    final short certificateType = certificateTypes[i];
                    final boolean initialized = CredentialUtil.initialized;
                    String keyType;
                    if (certificateType != 1) {
                        if (certificateType != 2) {
                            if (certificateType != 64) {
                                // Any other type ends the whole search: unsupported() is called
                                // and null is returned, even when earlier types were valid.
                                AlertHelper.unsupported();
                                return null;
                            }
                            keyType = "EC";
                        } else {
                            keyType = "DSA";
                        }
                    } else {
                        keyType = "RSA";
                    }
                    keyTypes[i] = keyType;
                }
                // An empty certificateTypes array skips the key manager; the credentials built
                // here carry no signature algorithm.
                if (length >= 1) {
                    final KeySelection selection = selector.chooseClientKey(keyTypes, authorities);
                    if (selection != null) {
                        return CredentialUtil.createCredentials(protocol.tlsContext, protocol.getClientSettings(),
                                selection, null);
                    }
                }
            }
        }
        return null;
    }

    /**
     * With a null map these StreamConfigurationMap accessors return null, or 0 for the frame
     * duration, instead of throwing.
     */
    public Size[] getHighResolutionSizes(int n) {
        final StreamConfigurationMap map = ((StreamConfigurationMap) this.target);
        if (map != null) {
            return map.getHighResolutionOutputSizes(n);
        }
        return null;
    }

    /**
     * Only NullPointerException and IllegalArgumentException from getOutputFormats are logged and
     * turned into a null result; other exceptions propagate.
     */
    public Integer[] getOutputFormats() {
        int[] outputFormats = null;
        try {
            final StreamConfigurationMap map = (StreamConfigurationMap) this.target;
            if (map != null) {
                outputFormats = map.getOutputFormats();
            }
        }
        catch (NullPointerException ex) {
            LogUtil.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", ex);
            outputFormats = null;
        }
        catch (IllegalArgumentException ex2) {
            LogUtil.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", ex2);
            outputFormats = null;
        }
        if (outputFormats != null) {
            return ByteArrayUtils.boxed(outputFormats);
        }
        return null;
    }

    public long getMinFrameDuration(int n, Size size) {
        final StreamConfigurationMap map = (StreamConfigurationMap) this.target;
        if (map != null) {
            return map.getOutputMinFrameDuration(n, size);
        }
        return 0L;
    }

    public Size[] getOutputSizes(int n) {
        final StreamConfigurationMap map = (StreamConfigurationMap) this.target;
        if (map != null) {
            return map.getOutputSizes(n);
        }
        return null;
    }

    public SecurityParams getConfig() {
        return ((ParamsHolder) this.target).getSecurityParameters();
    }

    /**
     * Marks attached holders in [positionStart, positionStart + itemCount) with flags 2 and 1024
     * and dirty insets, then gives matching cached holders flag 2 and recycles them. Example:
     * start 5 and count 3 cover positions 5, 6 and 7.
     */
    public void onItemRangeChanged(int positionStart, int itemCount) {
        final RecyclerView recyclerView = ((RecyclerView) this.target);
        final int childCount = recyclerView.i0.getChildCount();
        final int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; ++i) {
            final View child = recyclerView.i0.getChildAt(i);
            final ItemHolder holder = RecyclerView.F(child);
            // Holders that should be ignored are left untouched even when in range.
            if (holder != null && !holder.shouldIgnore()) {
                final int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    holder.addFlags(1024);
                    ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        final ItemRecycler recycler = recyclerView.f0;
        ArrayList arrayList = ((ArrayList) recycler.cachedViews);
        // Walks backward so that, if recycling removes entry i from cachedViews, the entries still
        // to visit keep their indices.
        for (int i = arrayList.size() - 1; i >= 0; --i) {
            final ItemHolder cached = (ItemHolder) arrayList.get(i);
            if (cached == null) {
                continue;
            }
            final int position = cached.position;
            if (position < positionStart) {
                continue;
            }
            if (position >= positionEnd) {
                continue;
            }
            cached.addFlags(2);
            recycler.recycleCachedViewAt(i);
        }
        recyclerView.h1 = true;
    }

    /**
     * Shifts holders at or after positionStart by itemCount: inserting 2 at 4 moves position 4 to
     * 6 and leaves 3 alone.
     */
    public void onItemRangeInserted(int positionStart, int itemCount) {
        final RecyclerView recyclerView = ((RecyclerView) this.target);
        final int childCount = recyclerView.i0.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final ItemHolder holder = RecyclerView.F(recyclerView.i0.getChildAt(i));
            if (holder == null) {
                continue;
            }
            if (holder.shouldIgnore()) {
                continue;
            }
            // Only attached holders set structureChanged on d1; the cached ones below are shifted
            // without it.
            if (holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.d1.structureChanged = true;
            }
        }
        final ArrayList arrayList = ((ArrayList) recyclerView.f0.cachedViews);
        for (int size = arrayList.size(), i = 0; i < size; ++i) {
            final ItemHolder cached = (ItemHolder) arrayList.get(i);
            if (cached == null) {
                continue;
            }
            if (cached.position < positionStart) {
                continue;
            }
            cached.offsetPosition(itemCount, false);
        }
        // Layout is requested once, after both lists are adjusted.
        recyclerView.requestLayout();
        recyclerView.g1 = true;
    }

    /**
     * Renumbers holders between from and to inclusive: the moved one jumps by to - from and the
     * rest shift one step toward the vacated slot. Example: from 2 to 5 turns 2 into 5 and 3, 4, 5
     * into 2, 3, 4; from 5 to 2 turns 5 into 2 and 2, 3, 4 into 3, 4, 5.
     */
    public void onItemMoved(int from, int to) {
        final RecyclerView recyclerView = ((RecyclerView) this.target);
        final int childCount = recyclerView.i0.getChildCount();
        int cachedOffset = -1;
        int start;
        int end;
        int offset;
        if (from < to) {
            start = from;
            end = to;
            offset = -1;
        }
        else {
            end = from;
            start = to;
            offset = 1;
        }
        for (int j = 0; j < childCount; ++j) {
            final ItemHolder holder = RecyclerView.F(recyclerView.i0.getChildAt(j));
            if (holder != null) {
                final int position = holder.position;
                if (position >= start && position <= end) {
                    // When from equals to, the range is that single position and its offset is 0.
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    }
                    else {
                        holder.offsetPosition(offset, false);
                    }
                    recyclerView.d1.structureChanged = true;
                }
            }
        }
        final ArrayList list = (ArrayList) recyclerView.f0.cachedViews;
        int cachedStart;
        int cachedEnd;
        // Cached holders get the same range and offset, worked out again here; unlike attached
        // ones they do not set structureChanged.
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        }
        else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        for (int size = list.size(), k = 0; k < size; ++k) {
            final ItemHolder cached = (ItemHolder) list.get(k);
            if (cached != null) {
                final int position = cached.position;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        cached.offsetPosition(to - from, false);
                    } else {
                        cached.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.g1 = true;
    }

    /**
     * Leaves target null: the StreamConfigurationMap accessors then return null or 0, while any
     * method that calls into target without a null check throws NullPointerException.
     */
    public WrapperAdapter() {}
}
