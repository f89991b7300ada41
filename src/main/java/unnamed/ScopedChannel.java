/*
 * Holds a ChannelScope together with a RecordingController built from the handle, that same scope
 * and the dispatcher.
 */
package unnamed;

public final class ScopedChannel {
   public final ChannelScope scope;
   public final RecordingController channel;

   public ScopedChannel(long handle, ChannelScope scope, ChannelDispatcher dispatcher) {
      this.scope = scope;
      this.channel = new RecordingController(handle, scope, dispatcher);
   }
}
