/*
 * Suspend lambda that takes a PeerConnection and creates a data channel labelled _lossy with the
 * captured Init. It wraps that channel in a DataChannel2 together with a ChannelObserver and the d
 * value of the captured io.livekit.android.room.a instance. It stores the wrapper in that
 * instance's F, registers the wrapper as the channel's observer, and returns the raw channel.
 * invoke builds a fresh copy through create, which records the peer connection, and runs it at
 * once.
 */
package unnamed;

import java.util.Objects;

import livekit.org.webrtc.DataChannel;
import livekit.org.webrtc.PeerConnection;

public final class LossyDataChannelCreator extends SuspendLambda implements Function2 {
    public final DataChannel.Init channelInit;
    public final io.livekit.android.room.a room;

    public LossyDataChannelCreator(DataChannel.Init init, io.livekit.android.room.a aVar, Continuation continuation) {
        super(2, continuation);
        this.channelInit = init;
        this.room = aVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive as peer connection then continuation, but create takes them in the
        // reverse order.
        return ((LossyDataChannelCreator) create((Continuation) obj2, (PeerConnection) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object peerConnection) {
        LossyDataChannelCreator lossyDataChannelCreator = new LossyDataChannelCreator(this.channelInit, this.room, continuation);
        lossyDataChannelCreator.peerConnection = peerConnection;
        return lossyDataChannelCreator;
    }

    public Object peerConnection;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // requireNonNull makes a null channel fail with a NullPointerException before anything is
        // stored or registered.
        DataChannel channel = ((PeerConnection) this.peerConnection).createDataChannel("_lossy", this.channelInit);
        io.livekit.android.room.a aVar = this.room;
        DataChannel2 dataChannel2 = new DataChannel2(
                Objects.requireNonNull(channel),
                new ChannelObserver(aVar, channel),
                aVar.d);
        aVar.F = dataChannel2;
        channel.registerObserver(dataChannel2);
        return channel;
    }
}
