/*
 * Composable row content that picks a button label from the LiveSession and passes it, with the
 * composer, to Request2.make. The mode byte fixed at construction selects the label rule. In mode
 * 1 a platform of youtube gives a YouTube label, and any other platform gives Open stream. Mode 0
 * and every other value choose a follow label from host.chatEnabled. In each branch the composer
 * is first asked whether to run; if not, the group is skipped.
 */
package unnamed;

import kotlin.Unit;

public final class FollowActionHandler implements ContentFunction {
    /**
     * Any value other than 0 and 1 behaves like mode 0, because the default branch repeats mode
     * 0's code.
     */
    public final byte mode;
    public final LiveSession owner;

    public FollowActionHandler(LiveSession session, byte mode) {
        this.mode = mode;
        this.owner = session;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte mode = this.mode;
        String followText = "Follow";
        Unit unitObj = Unit.INSTANCE;
        LiveSession streamObj = this.owner;
        switch (mode) {
            case 0:
                Row rowObj = (Row) arg1;
                Composer composerObj = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                // Calling getClass on a null row throws NullPointerException before anything is
                // composed.
                rowObj.getClass();
                // Masking with 0x11 keeps bits 0 and 4; the second argument is false only when
                // exactly bit 4 is set. For example, flags 0x10 gives 16 and passes false, while
                // 0x11 gives 17 and passes true. Bit 0 goes in as the first argument.
                int i = changedFlags & 0x11;
                if (composerObj.shouldExecute(changedFlags & 1, i != 16)) {
                    String text;
                    // A true chatEnabled yields Follow back; false keeps the plain Follow text.
                    if (streamObj.host.chatEnabled) {
                        text = "Follow back";
                    } else {
                        text = followText;
                    }
                    // Only the label and the composer vary; 262142 and all other fixed arguments
                    // are the same in every branch.
                    Request2.make(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerObj, 0, 0, 262142);
                } else {
                    composerObj.skipToGroupEnd();
                }
                return unitObj;
            case 1:
                Row rowObj2 = (Row) arg1;
                Composer composerObj2 = (Composer) arg2;
                int changedFlags2 = (Integer) arg3;
                rowObj2.getClass();
                int i2 = changedFlags2 & 0x11;
                if (composerObj2.shouldExecute(changedFlags2 & 1, i2 != 16)) {
                    String text2;
                    // Any platform value that does not match youtube gets Open stream.
                    if (EffectRunner.equalsNullSafe(streamObj.platform, "youtube")) {
                        text2 = "Watch on YouTube";
                    } else {
                        text2 = "Open stream";
                    }
                    Request2.make(text2, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerObj2, 0, 0, 262142);
                } else {
                    composerObj2.skipToGroupEnd();
                }
                return unitObj;
            default:
                Row rowObj3 = (Row) arg1;
                Composer composerObj3 = (Composer) arg2;
                int changedFlags3 = (Integer) arg3;
                rowObj3.getClass();
                int i3 = changedFlags3 & 0x11;
                if (composerObj3.shouldExecute(changedFlags3 & 1, i3 != 16)) {
                    String text3;
                    if (streamObj.host.chatEnabled) {
                        text3 = "Follow back";
                    } else {
                        text3 = followText;
                    }
                    Request2.make(text3, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerObj3, 0, 0, 262142);
                } else {
                    composerObj3.skipToGroupEnd();
                }
                return unitObj;
        }
    }
}
