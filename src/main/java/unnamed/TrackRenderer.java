/*
 * Keeps every argument of a Request2.render call, so the composable can be run again later with
 * only a composer. The constructor turns the int-encoded reversed and looping flags into booleans,
 * and invoke turns them back into 1 or 0. flags is narrowed to a short.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackRenderer implements Function2 {
   public final TrackSession session;
   public final Modifier target;
   public final long startTimeNs;
   public final long endTimeNs;
   public final long durationNs;
   public final long offsetNs;
   public final boolean reversed;
   public final boolean enabled;
   public final int priority;
   public final boolean looping;
   public final Map headers;
   public final Action listener;
   public final TextStyle2 options;
   public final short flags;
   public final int count;
   public final int limit;

   public TrackRenderer(TrackSession session, Modifier target, long startTimeNs, long endTimeNs, long durationNs, long offsetNs, int reversed, boolean enabled, int priority, int looping, Map headers, Action listener, TextStyle2 options, int flags, int count, int limit) {
      this.session = session;
      this.target = target;
      this.startTimeNs = startTimeNs;
      this.endTimeNs = endTimeNs;
      this.durationNs = durationNs;
      this.offsetNs = offsetNs;
      // Any nonzero int counts as true; e.g. reversed 2 is stored as true and passed to render as
      // 1.
      this.reversed = reversed != 0;
      this.enabled = enabled;
      this.priority = priority;
      this.looping = looping != 0;
      this.headers = headers;
      this.listener = listener;
      this.options = options;
      // The cast keeps only the low 16 bits, so 0x10001 is stored as 1.
      this.flags = (short) flags;
      this.count = count;
      this.limit = limit;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // Bit 1 is forced into the first changed mask before updateChangedFlags. count goes through
      // updateChangedFlags as it is, and limit is passed to render without change.
      int changed = FlagUtils.updateChangedFlags(this.flags | 1);
      int changed1 = FlagUtils.updateChangedFlags(this.count);
      Request2.render(this.session, this.target, this.startTimeNs, this.endTimeNs, this.durationNs, this.offsetNs, this.reversed ? 1 : 0, this.enabled, this.priority, this.looping ? 1 : 0, this.headers, this.listener, this.options, composer, changed, changed1, this.limit);
      return Unit.INSTANCE;
   }
}
