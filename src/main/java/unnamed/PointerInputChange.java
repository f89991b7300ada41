/*
 * Records one pointer update: the current and previous time, position and pressed state, plus
 * pressure, type, scroll, scale, pan and optional historical samples. Consumption is shared along
 * parent links. When parent is set, consume and isConsumed act on the parent, recursing up to the
 * first change without one. toString reports consumption through isConsumed, so it shows the
 * shared value rather than this object's own flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange
{
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Null unless the second constructor supplied a list, in which case getHistorical returns an
     * empty list instead.
     */
    public ArrayList historical;
    public long historicalCount;
    public final int type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    /**
     * Both flags start from the constructor's consumed argument, consume sets both, and isConsumed
     * treats either as consumed.
     */
    public boolean consumed;
    public boolean changeConsumed;
    /**
     * When non-null, this change's own consumption flags are neither set nor read.
     */
    public PointerInputChange parent;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type, long scrollDelta, float scaleFactor, long panOffset)
    {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        // Zero unless the second constructor overwrites it.
        historicalCount = 0L;
        this.consumed = consumed;
        changeConsumed = consumed;
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, float scaleFactor, long panOffset, long historicalCount)
    {
        // Delegates with consumed false, then stores the historical list and count, which the
        // first constructor leaves unset.
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historical;
        this.historicalCount = historicalCount;
    }

    public final void consume()
    {
        // With no parent, both flags are set on this object; otherwise the call goes to the
        // parent, so in a chain A to B to C only C is marked.
        if (parent == null)
        {
            consumed = true;
            changeConsumed = true;
        }
        else
        {
            PointerInputChange target = parent;

            if (target != null)
            {
                target.consume();
                return;
            }
        }
    }

    public final List getHistorical()
    {
        if (historical == null)
        {
            return EmptyList.INSTANCE;
        }
        else
        {
            return historical;
        }
    }

    public final boolean isConsumed()
    {
        PointerInputChange target = parent;

        if (target != null)
        {
            return target.isConsumed();
        }
        else
        {
            // True if either flag is set on the change at the top of the parent chain.
            return consumed || changeConsumed;
        }
    }

    @Override
    public final String toString()
    {
        String idText = Ids.describe(id);
        long uptime = uptimeMillis;
        // The position-like values are long fields, rendered as text through OffsetFormat.format.
        String positionText = OffsetFormat.format(position);
        long previous = previousPosition;
        String previousPositionText = OffsetFormat.format(previous);
        boolean isConsumed = isConsumed();
        String typeText = PointerType.describe(type);
        List historicalList = getHistorical();
        String scrollDeltaText = OffsetFormat.format(scrollDelta);
        String panOffsetText = OffsetFormat.format(panOffset);
        StringBuilder builder = new StringBuilder("PointerInputChange(id=");
        builder.append(idText);
        builder.append(", uptimeMillis=");
        builder.append(uptime);
        builder.append(", position=");
        builder.append(positionText);
        builder.append(", pressed=");
        builder.append(pressed);
        builder.append(", pressure=");
        builder.append(pressure);
        builder.append(", previousUptimeMillis=");
        builder.append(previousUptimeMillis);
        builder.append(", previousPosition=");
        builder.append(previousPositionText);
        builder.append(", previousPressed=");
        builder.append(previousPressed);
        builder.append(", isConsumed=");
        builder.append(isConsumed);
        builder.append(", type=");
        builder.append(typeText);
        builder.append(", historical=");
        builder.append(historicalList);
        builder.append(", scrollDelta=");
        builder.append(scrollDeltaText);
        builder.append(", scaleFactor=");
        builder.append(scaleFactor);
        return Strings.appendAndBuild(builder, ", panOffset=", panOffsetText, ")");
    }
}
