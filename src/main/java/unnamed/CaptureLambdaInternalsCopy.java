package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Trace;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.RtpTransceiver;

/**
 * CaptureLambda's kinds that stay out, moved out of it unchanged so that its recordings' lists
 * (kinds 4 and 8) join: camera-pipe's UseCaseCamera (kinds 2, 10, 12), coil's DiskLruCache cleanup
 * (3), compose-foundation's TextClassifier session (5), LiveKit's transceivers stop (7), and bodies
 * over types that no file describes (0, 1, 6, 9, 11, 13); no app code builds any of them.
 */
public final class CaptureLambdaInternalsCopy extends dc7 implements cw2 {
	public final byte id;
	public final Object captured;

	/**
	 * Both constructors store the same two fields. Only the argument order differs; q uses this
	 * order for every id except 2 and 12.
	 */
	public CaptureLambdaInternalsCopy(Object objectVar, ra1 continuation, byte b) {
		super(2, continuation);
		this.id = b;
		this.captured = objectVar;
	}

	public CaptureLambdaInternalsCopy(ra1 continuation, Object objectVar, byte b) {
		super(2, continuation);
		this.id = b;
		this.captured = objectVar;
	}

	@Override
	public final Object o(Object obj, Object obj2) {
		Object obj3;
		CaptureLambdaInternalsCopy create;
		// Every id builds a fresh copy through q and runs s with dv7.a. Ids 3, 4, 5, 8 and 11 hand
		// back what s returns. The rest discard it and return dv7.a, so moving an id between the
		// groups changes what the caller receives.
		switch (this.id) {
			case 0:
				create = (CaptureLambdaInternalsCopy) q((ra1) obj2, (cc1) obj);
				obj3 = dv7.a;
				break;
			case 1:
				create = (CaptureLambdaInternalsCopy) q((ra1) obj2, (cc1) obj);
				obj3 = dv7.a;
				break;
			case 2:
				create = (CaptureLambdaInternalsCopy) q((ra1) obj2, (cc1) obj);
				obj3 = dv7.a;
				break;
			case 3:
				return ((CaptureLambdaInternalsCopy) q((ra1) obj2, (cc1) obj)).s(dv7.a);
			case 5:
				return ((CaptureLambdaInternalsCopy) q((ra1) obj2, (cc1) obj)).s(dv7.a);
			case 6:
				create = (CaptureLambdaInternalsCopy) q((ra1) obj2, (dv7) obj);
				obj3 = dv7.a;
				break;
			case 7:
				create = (CaptureLambdaInternalsCopy) q((ra1) obj2, (PeerConnection) obj);
				obj3 = dv7.a;
				break;
			case 9:
				create = (CaptureLambdaInternalsCopy) q((ra1) obj2, (dv7) obj);
				obj3 = dv7.a;
				break;
			case 10:
				create = (CaptureLambdaInternalsCopy) q((ra1) obj2, (cc1) obj);
				obj3 = dv7.a;
				break;
			case 11:
				return ((CaptureLambdaInternalsCopy) q((ra1) obj2, (cc1) obj)).s(dv7.a);
			case 12:
				create = (CaptureLambdaInternalsCopy) q((ra1) obj2, (cc1) obj);
				obj3 = dv7.a;
				break;
			default:
				create = (CaptureLambdaInternalsCopy) q((ra1) obj2, (cc1) obj);
				obj3 = dv7.a;
				break;
		}
		create.s(obj3);
		return dv7.a;
	}

	@Override
	public final ra1 q(ra1 continuation, Object objectVar) {
		switch (this.id) {
			case 0:
				return new CaptureLambdaInternalsCopy((Disposable2) this.captured, continuation, (byte) 0);
			case 1:
				return new CaptureLambdaInternalsCopy((RecordingSession) this.captured, continuation, (byte) 1);
			case 2:
				return new CaptureLambdaInternalsCopy(continuation, (SessionHolder) this.captured, (byte) 2);
			case 3:
				return new CaptureLambdaInternalsCopy((RecordingController) this.captured, continuation, (byte) 3);
			case 5:
				return new CaptureLambdaInternalsCopy((TextClassifierHolder) this.captured, continuation, (byte) 5);
			case 6:
				return new CaptureLambdaInternalsCopy((ListState) this.captured, continuation, (byte) 6);
			case 7:
				return new CaptureLambdaInternalsCopy((ArrayList) this.captured, continuation, (byte) 7);
			case 9:
				return new CaptureLambdaInternalsCopy((StreamController) this.captured, continuation, (byte) 9);
			case 10:
				return new CaptureLambdaInternalsCopy((UseCaseState) this.captured, continuation, (byte) 10);
			case 11:
				return new CaptureLambdaInternalsCopy((InputStreamWrapper) this.captured, continuation, (byte) 11);
			case 12:
				return new CaptureLambdaInternalsCopy(continuation, (CameraUseCase) this.captured, (byte) 12);
			default:
				return new CaptureLambdaInternalsCopy((ComposeHolder) this.captured, continuation, (byte) 13);
		}
	}

	@Override
	public final Object s(Object obj) {
		// Any throwable from a body, checked ones included, leaves through sneakyRethrow
		// unwrapped.
		try {
			switch (this.id) {
				case 0:
					// Every body first passes the incoming result to Checks2.rethrowIfFailure,
					// before doing any other work.
					Checks2.rethrowIfFailure(obj);
					((Disposable2) this.captured).dispose();
					return dv7.a;
				case 1:
					Checks2.rethrowIfFailure(obj);
					((RecordingSession) this.captured).stop(true);
					return dv7.a;
				case 2:
					Checks2.rethrowIfFailure(obj);
					Closeable2 closeable2 = ((SessionHolder) this.captured).closeable;
					if (closeable2 != null) {
						closeable2.close();
					}
					return dv7.a;
				case 3:
					Checks2.rethrowIfFailure(obj);
					RecordingController recordingController = (RecordingController) this.captured;
					synchronized (recordingController.lock) {
						// Once recording has stopped, or if it never started, this step does
						// nothing.
						if (!recordingController.recording || recordingController.stopped) {
							return dv7.a;
						}
						// An IOException from flush is recorded and does not stop the rotation
						// check below. Any other exception propagates.
						try {
							recordingController.flush();
						} catch (Exception e3) {
							if (!(e3 instanceof IOException)) {
								throw e3;
							}
							recordingController.finalizeFailed = true;
						}
						try {
							// Rotation happens only once elapsedMillis has reached 2000. A failed
							// rotation sets a fresh error state instead of throwing.
							if (recordingController.elapsedMillis >= 2000) {
								recordingController.rotate();
							}
						} catch (Exception e4) {
							if (!(e4 instanceof IOException)) {
								throw e4;
							}
							recordingController.rotateFailed = true;
							recordingController.errorState = new ErrorState(new ErrorCollector());
						}
					}
					return dv7.a;
				case 5:
					Checks2.rethrowIfFailure(obj);
					TextClassifierHolder textClassifierHolder = (TextClassifierHolder) this.captured;
					Context context2 = textClassifierHolder.context;
					TextClassifierType textClassifierType = textClassifierHolder.type;
					TextClassificationManager textClassificationManager = context2.getSystemService(TextClassificationManager.class);
					int ordinal = textClassifierType.ordinal();
					String widgetType;
					// The mapping depends on enum order: ordinal 0 is "edittext" and 1 is
					// "textview". Any other value logs and returns null without creating a
					// session.
					if (ordinal == 0) {
						widgetType = "edittext";
					} else if (ordinal != 1) {
						BoostFallback.logFallback();
						return null;
					} else {
						widgetType = "textview";
					}
					TextClassificationContext build = new TextClassificationContext.Builder(context2.getPackageName(), widgetType).build();
					TextClassifier createTextClassificationSession = textClassificationManager.createTextClassificationSession(build);
					// The new session is kept on the holder and also returned to the caller.
					textClassifierHolder.classifier = createTextClassificationSession;
					return createTextClassificationSession;
				case 6:
					Checks2.rethrowIfFailure(obj);
					((ListState) this.captured).cachedResult = null;
					return dv7.a;
				case 7:
					Checks2.rethrowIfFailure(obj);
					ArrayList transceivers = (ArrayList) this.captured;
					int size = transceivers.size();
					for (int index = 0; index < size; index++) {
						RtpTransceiver rtpTransceiver = (RtpTransceiver) transceivers.get(index);
						// e() is called only on transceivers for which c() is false.
						if (!rtpTransceiver.c()) {
							rtpTransceiver.e();
						}
					}
					return dv7.a;
				case 9:
					Checks2.rethrowIfFailure(obj);
					int flag = StreamController.FLAG;
					((StreamController) this.captured).close();
					return dv7.a;
				case 10:
					Checks2.rethrowIfFailure(obj);
					UseCaseState useCaseState = (UseCaseState) this.captured;
					// Both the captured state and its listener may be null, and either case is
					// skipped quietly.
					if (useCaseState != null) {
						StateListener listener = useCaseState.listener;
						if (listener != null) {
							listener.onStateChanged(useCaseState);
						}
					}
					return dv7.a;
				case 11:
					Checks2.rethrowIfFailure(obj);
					// One byte is read and boxed. At end of stream this gives -1.
					int read;
					try (var stream = ((InputStreamWrapper) this.captured).open(1)) {
						read = stream.read();
					}
					return new Integer(read);
				case 12:
					Checks2.rethrowIfFailure(obj);
					// A use case that is already closed is skipped entirely, with only a debug
					// log.
					if (((CameraUseCase) this.captured).closeState.isClosed()) {
						if (LogUtil.isLoggable(3, "CXCP")) {
							Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
						}
					} else {
						sh0 graph = ((CameraUseCase) this.captured).cameraGraphHolder.createGraph();
						CameraGraphHolder cameraGraphHolder = ((CameraUseCase) this.captured).cameraGraphHolder;
						GraphHolder graphHolder = cameraGraphHolder.graphHolder;
						sh0 createGraph = cameraGraphHolder.createGraph();
						graphHolder.graph = createGraph;
						CameraGraphSession cameraGraphSession = cameraGraphHolder.session;
						sh0 createGraph2 = cameraGraphHolder.createGraph();
						// Unless the session is already CLOSED, it goes through CLOSING and then
						// CLOSED before the graph is swapped, so it always ends CLOSED with the
						// new graph.
						synchronized (cameraGraphSession.lock) {
							if (LogUtil.isLoggable(3, "CXCP")) {
								Log.d("CXCP", "Camera graph updated from " + cameraGraphSession.currentGraph + " to " + createGraph2);
							}
							if (cameraGraphSession.state != CameraGraphState.CLOSED) {
								cameraGraphSession.transition(CameraGraphState.CLOSING, null);
								cameraGraphSession.transition(CameraGraphState.CLOSED, null);
							}
							cameraGraphSession.currentGraph = createGraph2;
							cameraGraphSession.state = CameraGraphState.CLOSED;
						}
						// This returns null rather than dv7.a, and nothing is started.
						if (graph.closeFlag.isSet()) {
							BoostFallback.logError("Cannot start ", graph, " after calling close()");
							return null;
						}
						// This section must be ended below before any other section begins.
						Trace.beginSection(graph + "#start");
						Log.i("CXCP", "Starting " + graph);
						GraphListenerSet graphListenerSet = graph.graphListeners;
						Log.d("CXCP", graphListenerSet + " onGraphStarting");
						graphListenerSet.state.setValue(k33.STARTING);
						Iterator it2 = ((List) graphListenerSet.listenerList).iterator();
						while (it2.hasNext()) {
							p33 graphListener = (p33) it2.next();
							graphListener.listener.onGraphStateChanged(graphListener.state(), k33.STARTING);
						}
						vd0 graphProcessor = graph.processor;
						synchronized (graphProcessor.lock) {
							graphProcessor.startProcessing();
						}
						Trace.endSection();
						Map map = (Map) ((CameraUseCase) this.captured).cameraGraphHolder.graphs.getValue();
						CameraUseCase cameraUseCase = (CameraUseCase) this.captured;
						UseCaseSessionState useCaseSessionState = (UseCaseSessionState) cameraUseCase.sessionState.getValue();
						UseCaseState useCaseState2 = ((UseCaseConfig) useCaseSessionState.config.getValue()).isReady() ? (UseCaseState) useCaseSessionState.useCaseState.getValue() : null;
						if (useCaseState2 != null) {
							List unmodifiableList = Collections.unmodifiableList(useCaseState2.surfaceGroup.surfaces);
							Iterable surfaces = useCaseState2.surfaces();
							Iterator it3 = surfaces.iterator();
							Object found;
							// First surface that is not already part of the group.
							while (true) {
								if (!it3.hasNext()) {
									found = null;
									break;
								}
								found = it3.next();
								if (!unmodifiableList.contains((bs1) found)) {
									break;
								}
							}
							bs1 deferrableSurface = (bs1) found;
							if (deferrableSurface != null) {
								FrameIndex frameIndex = (FrameIndex) ListUtils.firstOrNull(cameraUseCase.cameraGraphHolder.resolve(wp.singletonList(deferrableSurface)));
							}
						}
						if (LogUtil.isLoggable(3, "CXCP")) {
							Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
						}
						// If the configuration is not ready, surface setup is skipped. The
						// conflict is logged only when error logging is enabled.
						if (!((UseCaseConfig) ((UseCaseSessionState) ((CameraUseCase) this.captured).sessionState.getValue()).config.getValue()).isReady()) {
							if (!LogUtil.isLoggable(6, "CXCP")) {
								return dv7.a;
							}
							Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
							return dv7.a;
						}
						xx7 useCaseSurfaceManager = (xx7) ((CameraUseCase) this.captured).surfaceManager.getValue();
						UseCaseSessionState useCaseSessionState2 = (UseCaseSessionState) ((CameraUseCase) this.captured).sessionState.getValue();
						PendingResult result;
						synchronized (useCaseSurfaceManager.lock) {
							// Surfaces are set up at most once, never after stop, and never after
							// a failed check.
							if (useCaseSurfaceManager.deferredSurfaces != null) {
								throw new IllegalStateException("Surfaces should only be set up once!");
							} else if (useCaseSurfaceManager.stopped != null) {
								throw new IllegalStateException("Surfaces being setup after stopped!");
							} else if (useCaseSurfaceManager.checkFailure != null) {
								throw new IllegalStateException("Check failed.");
							} else {
								List list = (List) useCaseSessionState2.surfaces.getValue();
								ApiErrorException failure = null;
								try {
									SurfaceIncrementer.incrementAll(list);
								} catch (ApiErrorException e7) {
									failure = e7;
								}
								// A failed increment launches the error handler and completes with
								// false. deferredSurfaces stays null, so a later call can still
								// pass the check above.
								if (failure != null) {
									if (LogUtil.isLoggable(5, "CXCP")) {
										Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
									}
									CoroutineLauncher.launch(useCaseSurfaceManager.scopeHolder.scope, null, null, new SurfaceErrorHandler(useCaseSessionState2, failure, null, (byte) 29), 3);
									result = UserUtils.immediateFuture(Boolean.FALSE);
								} else {
									DeferredSurfaces deferredSurfaces = CoroutineLauncher.async(useCaseSurfaceManager.scopeHolder.scope, null, null,
											new BackgroundAction(useCaseSessionState2, useCaseSurfaceManager, list, map, graph, null, (byte) 12), 3);
									result = deferredSurfaces;
									// The releaser is registered before the deferred result is
									// stored, so the surfaces are released when it completes.
									result.addListener(new SurfaceReleaser(list, (byte) 2));
									useCaseSurfaceManager.deferredSurfaces = deferredSurfaces;
								}
							}
						}
						result.addListener(Callbacks.NO_OP);
					}
					return dv7.a;
				default:
					// This is used for id 13 and any higher id.
					Checks2.rethrowIfFailure(obj);
					((TaskRunner) ((ComposeHolder) this.captured).taskRunner).invoke();
					return dv7.a;
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}