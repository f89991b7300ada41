/*
 * Continuation used while CaptureService.reconnectDestinations is suspended. On resume it stores
 * the result, sets the sign bit of resultBits, and calls reconnectDestinations again with itself
 * so the call can continue.
 */
package unnamed;

import com.braviza.everycord.capture.CaptureService;

public final class CaptureServiceContinuation extends Continuation2 {
    public final CaptureService service;
    public Object pendingResult;
    public int resultBits;

    public CaptureServiceContinuation(CaptureService captureService, Continuation2 continuation2) {
        super(continuation2);
        this.service = captureService;
    }

    @Override
    public final Object resume(Object object) {
        this.pendingResult = object;
        this.resultBits |= Integer.MIN_VALUE;
        CaptureService captureService = this.service;
        int n = CaptureService.DEFAULT_STATE;
        return captureService.reconnectDestinations(null, this);
    }
}
