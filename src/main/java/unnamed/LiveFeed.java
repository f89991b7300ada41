/*
 * Serializable pair of following and popular lists, with a serializer supplied by the companion
 * and one child serializer per list field.
 */
package unnamed;

import java.util.List;

public final class LiveFeed {
    public static final LiveFeedCompanion Companion;
    public static kotlinx.serialization.KSerializer<LiveFeed> serializer() { return Companion.serializer(); }
    public static final vu3[] childSerializers;
    public final List following;
    public final List popular;

    static {
        Companion = new LiveFeedCompanion();
        childSerializers = new vu3[]{my7.I(yy3.PUBLICATION, new DefaultsSet((byte) 19)), my7.I(yy3.PUBLICATION, new DefaultsSet((byte) 20))};
    }

    /**
     * Bit 0 of mask marks following as present and bit 1 marks popular; an absent field takes the
     * shared eb2.X list. For example, mask 2 keeps the given popular list and defaults following.
     */
    public LiveFeed(int mask, List following, List popular) {
        List backedList = eb2.X;
        this.following = ((mask & 1) == 0) ? backedList : following;
        this.popular = ((mask & 2) == 0) ? backedList : popular;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveFeed)) {
            return false;
        }
        LiveFeed liveFeed = (LiveFeed) obj;
        if (!vl3.U(this.following, liveFeed.following) || !vl3.U(this.popular, liveFeed.popular)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines following*31 with popular, the same two fields that equals compares.
        return this.popular.hashCode() + (this.following.hashCode() * 31);
    }

    public final String toString() {
        return "LiveFeed(following=" + this.following + ", popular=" + this.popular + ")";
    }
}
