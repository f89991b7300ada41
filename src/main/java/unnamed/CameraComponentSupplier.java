/*
 * Builds one of twelve camera use-case components on demand, choosing which one by the
 * componentType code fixed at construction. Each get() call reads from three captured holders: the
 * app component's parent, the per-camera component's providers, and the use-case bundle's
 * providers and config. It passes what it fetches into the chosen type's constructor or returns a
 * value the config already holds. Dependencies are fetched from providers at call time, not at
 * construction. Codes outside 0 to 11 throw an AssertionError that carries the code.
 */
package unnamed;

import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

public final class CameraComponentSupplier implements InstanceProvider {
    public final CameraAppComponent graphContext;
    public final CameraComponent componentRegistry;
    public final ProviderBundle useCaseGraph;
    /**
     * The constructor narrows the int to a byte, so a code above 127 wraps to a negative value and
     * lands in the default branch; for example, 128 becomes -128.
     */
    public final byte componentType;

    public CameraComponentSupplier(CameraAppComponent graphContext, CameraComponent componentRegistry, ProviderBundle useCaseGraph, int componentType) {
        this.graphContext = graphContext;
        this.componentRegistry = componentRegistry;
        this.useCaseGraph = useCaseGraph;
        this.componentType = (byte) componentType;
    }

    @Override
    public final Object get() {
        CameraAppComponent appComponent = this.graphContext;
        ProviderBundle bundle = this.useCaseGraph;
        CameraComponent component = this.componentRegistry;
        switch (this.componentType) {
            case 0:
                CameraGraphHolder cameraGraphHolder = (CameraGraphHolder) ((InstanceProvider) bundle.graphHolderProvider).get();
                UseCaseThreads state = (UseCaseThreads) component.threadsProvider.get();
                // A CameraUseCase is built only when the existing-use-case provider yields null.
                // Otherwise Failures.unreachable() runs, and null is returned if that call comes
                // back.
                if (((InstanceProvider) bundle.existingUseCaseProvider).get() == null) {
                    return new CameraUseCase(cameraGraphHolder, state, (UseCaseSurfaceManager) ((InstanceProvider) bundle.surfaceManagerProvider).get(), (InstanceProvider) bundle.stateListenerProvider, (InstanceProvider) bundle.surfaceTrackerProvider, (InstanceProvider) bundle.cameraControlProvider);
                }
                Failures.unreachable();
                return null;
            case 1:
                UseCaseGraphConfig graphConfig = (UseCaseGraphConfig) bundle.graphConfig;
                CameraGraphSession cameraGraphSession = (CameraGraphSession) component.graphSessionProvider.get();
                // These getClass() calls are null checks on the config and the session before
                // either is used.
                graphConfig.getClass();
                cameraGraphSession.getClass();
                if (CameraLogger.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "Prepared UseCaseGraphContext (Deferred)");
                }
                // Both GraphStateProvider instances wrap the same config and differ only in their
                // byte tag, 0 and 1.
                return new CameraGraphHolder(new GraphStateProvider(graphConfig, (byte) 0), cameraGraphSession, graphConfig.cameraGraph, new GraphStateProvider(graphConfig, (byte) 1));
            case 2:
                ((UseCaseGraphConfig) bundle.graphConfig).getClass();
                return null;
            case 3:
                return new SessionHolder((InstanceProvider) bundle.sessionProvider, (UseCaseThreads) component.threadsProvider.get());
            case 4:
                return new Closeable2((InstanceProvider) bundle.cameraControlProvider, (InstanceProvider) bundle.requestControlProvider, (CameraGraphHolder) ((InstanceProvider) bundle.graphHolderProvider).get(), (InstanceProvider) bundle.stateListenerProvider, (UseCaseThreads) component.threadsProvider.get(),
                        (CameraThreadConfig) appComponent.parent.threadConfig);
            case 5:
                BaseProvider primaryProvider = (InstanceProvider) bundle.primaryCaptureControllerProvider;
                BaseProvider alternateProvider = (InstanceProvider) bundle.alternateCaptureControllerProvider;
                // Both controller providers are null-checked before one of them is chosen.
                primaryProvider.getClass();
                alternateProvider.getClass();
                // The static flag DefaultCaptureController.useAlternate decides which provider's
                // get() is called; the other provider is not asked for an instance.
                if (DefaultCaptureController.useAlternate) {
                    Object alternate = alternateProvider.get();
                    alternate.getClass();
                    return (CaptureController) alternate;
                } else {
                    Object primary = primaryProvider.get();
                    primary.getClass();
                    return (CaptureController) primary;
                }
            case 6:
                CaptureProcessor captureProcessor = (CaptureProcessor) ((InstanceProvider) bundle.captureProcessorProvider).get();
                AutoFlashState autoFlashState = (AutoFlashState) component.autoFlashProvider.get();
                TorchControl torchControl = (TorchControl) component.torchControlProvider.get();
                ZoomControl zoomControl = (ZoomControl) component.zoomControlProvider.get();
                UseCaseThreads threads = (UseCaseThreads) component.threadsProvider.get();
                ExposureControl exposureControl = (ExposureControl) component.exposureControlProvider.get();
                CameraProperties cameraProperties = (CameraProperties) component.cameraPropertiesProvider.get();
                // Unlike the other dependencies here, the characteristics come from a factory
                // create() call rather than a provider get().
                CameraCharacteristicsHolder characteristics = component.characteristicsFactory.create();
                TorchStateHolder torchState = (TorchStateHolder) component.torchStateProvider.get();
                cameraProperties.getClass();
                torchState.getClass();
                // Devices with the torch-as-flash quirk fire the torch instead of the flash.
                FlashController flashController = cameraProperties.getQuirks().contains(UseTorchAsFlashQuirk.class) ? new TorchAsFlashController(cameraProperties, characteristics, torchState) : DefaultControllers.flashController;
                CameraSessionState cameraSessionState = (CameraSessionState) component.sessionStateProvider.get();
                InstanceProvider requestControlProvider = (InstanceProvider) bundle.requestControlProvider;
                CameraGraphHolder graphHolder = (CameraGraphHolder) ((InstanceProvider) bundle.graphHolderProvider).get();
                return new CaptureRequestControl(captureProcessor, autoFlashState, torchControl, zoomControl, threads, exposureControl, flashController, cameraSessionState, requestControlProvider, graphHolder);
            case 7:
                CameraSessionState sessionState = (CameraSessionState) component.sessionStateProvider.get();
                CameraGraphHolder cameraGraphHolder2 = (CameraGraphHolder) ((InstanceProvider) bundle.graphHolderProvider).get();
                CaptureSequenceProcessor sequenceProcessor = (CaptureSequenceProcessor) component.sequenceProcessorProvider.get();
                UseCaseThreads state2 = (UseCaseThreads) component.threadsProvider.get();
                component.useCaseConfig();
                sessionState.getClass();
                cameraGraphHolder2.getClass();
                sequenceProcessor.getClass();
                state2.getClass();
                // A new CaptureProcessor is created. The session state's HDR+ session is passed to
                // HdrPlusSessionHelper.validate before the processor is returned.
                CaptureProcessor captureProcessor2 = new CaptureProcessor();
                HdrPlusSessionHelper sessionHelper = HdrPlusSession.companion;
                HdrPlusSession hdrPlusSession = sessionState.hdrPlusSession;
                sessionHelper.getClass();
                HdrPlusSessionHelper.validate(hdrPlusSession);
                return captureProcessor2;
            case 8:
                return new CaptureSessionController((CameraGraphHolder) ((InstanceProvider) bundle.graphHolderProvider).get(), component.useCaseConfig());
            case 9:
                return new DefaultCaptureController((CameraSessionState) component.sessionStateProvider.get(), (InstanceProvider) bundle.primaryCaptureControllerProvider, (UseCaseThreads) component.threadsProvider.get(), (TorchControl) component.torchControlProvider.get());
            case 10:
                UseCaseThreads state3 = (UseCaseThreads) component.threadsProvider.get();
                CameraController controller = (CameraController) appComponent.parent.cameraController;
                // The controller taken from the parent app component goes through
                // Lazies.checkProvided before the properties are read.
                Lazies.checkProvided(controller);
                CameraProperties cameraInfo = (CameraProperties) component.cameraPropertiesProvider.get();
                cameraInfo.getClass();
                QuirkSet camera2Quirk = cameraInfo.getQuirks();
                // A new QuirkSurfaceWorkaround is used as soon as any one of the three surface
                // quirks is present. For example, a device with only TextureViewIsClosedQuirk gets
                // it, and a device with none of the three gets the shared default.
                SurfaceWorkaround overridesFactory = !camera2Quirk.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class) && !camera2Quirk.contains(PreviewOrientationIncorrectQuirk.class) && !camera2Quirk.contains(TextureViewIsClosedQuirk.class) ? DefaultControllers.surfaceWorkaround : new QuirkSurfaceWorkaround();
                SurfaceTracker overridesFactory2 = (SurfaceTracker) ((InstanceProvider) bundle.surfaceTrackerProvider).get();
                return new CameraUseCaseSurfaceHolder(state3, controller, overridesFactory, overridesFactory2);
            case 11:
                // This returns the adapter the graph config already holds instead of building one.
                return ((UseCaseGraphConfig) bundle.graphConfig).cameraStateAdapter;
            default:
                // Any code the switch does not list reaches this branch; for example, 12 or a
                // wrapped negative code.
                throw new AssertionError(this.componentType);
        }
    }
}
