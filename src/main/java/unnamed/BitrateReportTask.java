package unnamed;

import com.braviza.everycord.capture.CaptureService;

/**
 * One report of a live destination's connection (TaskDispatcher kind 12, moved out; the engine's
 * connection posts it on the main thread): a lost connection leaves the adaptive bitrate
 * controller, the bitrate it sent in the last second updates it, and the encoder's budget is
 * then read again (CaptureService.applyEncoderBitrate). Nothing changes once the capture stops.
 */
public final class BitrateReportTask implements Thunk {
    public final Object first;
    public final Object second;

    public BitrateReportTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object compute() {
        Object prev;
        StreamEngine.StreamConnection node = (StreamEngine.StreamConnection) first;
        DisplayEvent event = (DisplayEvent) second;
        DisplayBinding node2 = (DisplayBinding) node.payload;
        CaptureService self4 = node2.service;
        int displayId = node2.index;
        int defaultState = CaptureService.$stable;
        AdaptiveBitrate coordinator = self4.getBitrateController();
        update:
        if (coordinator != null && !self4.getStopping()) {
            AdaptiveBitrate it = coordinator;
            // Controller entries are changed under its own lock. The encoder is then
            // updated outside the lock, and only after a removal or an update.
            synchronized (it) {
                switch (event.action.ordinal()) {
                    case 1:
                        coordinator.remove(displayId);
                        break;
                    case 2:
                        coordinator.update(displayId, event.value);
                        break;
                    default:
                        // other events leave the encoder bitrate untouched
                        break update;
                }
            }
            self4.applyEncoderBitrate();
        }
        prev = UnitValue.INSTANCE;
        return prev;
    }
}
