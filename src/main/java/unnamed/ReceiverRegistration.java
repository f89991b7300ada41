/*
 * Runnable that either registers the holder's NoisyReceiver on its Context for the
 * "AUDIO_BECOMING_NOISY" broadcast or unregisters it. A mode of 0 registers, and every other mode
 * value unregisters.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistration implements Runnable {
    public final byte mode;
    public final ReceiverHolder target;

    public ReceiverRegistration(ReceiverHolder receiverHolder, byte b) {
        this.mode = b;
        this.target = receiverHolder;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        ReceiverHolder receiverHolder = this.target;
        switch (b) {
            case 0:
                ((Context) receiverHolder.context).registerReceiver((NoisyReceiver) receiverHolder.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                return;
            default:
                ((Context) receiverHolder.context).unregisterReceiver((NoisyReceiver) receiverHolder.receiver);
                return;
        }
    }
}
