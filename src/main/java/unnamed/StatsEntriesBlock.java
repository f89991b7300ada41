package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;

/**
 * The playback stats' "entries" (kinds 0 and 1, moved out of DispatchFunction2): kind 0 adds one
 * JSON object a rendition to the list it is given, kind 1 fills one rendition's object.
 */
public final class StatsEntriesBlock implements Action {
   public final byte kind;
   public final Object receiver;

   public StatsEntriesBlock(Object receiver, byte kind) {
      this.kind = kind;
      this.receiver = receiver;
   }

   @Override
   public final Object applyTo(Object input) {
      Object receiver = this.receiver;
      switch (this.kind) {
      case 0: {
         PlaybackStepStats report = (PlaybackStepStats) receiver;
         List<JsonElement> array = (List<JsonElement>) input;
         ArrayList renditions = report.entries;
         ArrayList filtered = new ArrayList<>();
         int size = renditions.size();
         int i = 0;
         while (i < size) {
            Object element = renditions.get(i);
            i++;
            RenditionStats stats = (RenditionStats) element;
            // Keeps renditions with at least 1 second or at least one stall. For example, 0.4
            // seconds with 0 stalls is dropped.
            if (!(stats.seconds >= 1.0) && stats.stalls <= 0) {
               continue;
            }
            filtered.add(element);
         }

         int filteredSize = filtered.size();
         int j = 0;
         while (j < filteredSize) {
            Object element = filtered.get(j);
            j++;
            RenditionStats stats = (RenditionStats) element;
            // Each kept rendition is written by a kind 1 writer into its own JSON object.
            StatsEntriesBlock writer = new StatsEntriesBlock(stats, (byte) 1);
            JsonBodyBuilder builder = new JsonBodyBuilder();
            writer.applyTo(builder);
            array.add(builder.build());
         }

         return Unit.INSTANCE;
      }
      default: {
         RenditionStats stats = (RenditionStats) receiver;
         JsonBodyBuilder builder = (JsonBodyBuilder) input;
         AppUtils.putStringField(builder, "rendition", stats.rendition);
         AppUtils.putBooleanField(builder, "delayed", stats.delayed);
         // Multiplying by 10, rounding, then dividing by 10 keeps one decimal: 12.34 becomes 12.3.
         AppUtils.putNumberField(builder, "seconds", Math.round(stats.seconds * 10.0) / 10.0);
         AppUtils.putNumberField(builder, "stalls", stats.stalls);
         AppUtils.putNumberField(builder, "stallSeconds", Math.round(stats.stallSeconds * 10.0) / 10.0);
         return Unit.INSTANCE;
      }
      }
   }
}
