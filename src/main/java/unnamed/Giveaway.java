/*
 * Immutable giveaway record built by a serializer, where an int bitmask of present fields decides
 * which values come from the arguments and which fall back to defaults. Only the id is required;
 * missing fields get an empty title, status "open", empty lists and map, fresh Eligibility and
 * Rules objects, or null. equals compares every serialized field, hashCode folds them with factor
 * 31 and toString prints them in declaration order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class Giveaway {
    public static final GiveawayCompanion Companion = new GiveawayCompanion();
    /**
     * One lazy serializer slot per constructor field, in order; only prizes (index 4), ways (5)
     * and notices (8) have element serializers, and the rest are null.
     */
    public static final LazyValue[] $childSerializers;
    public final String giveawayId;
    public final String title;
    public final String status;
    public final String endsAt;
    public final List prizes;
    public final List ways;
    public final Eligibility eligibility;
    /** The eligibility under the name the join form reads its general age by (JoinFormLambda). */
    public final Eligibility ageRule;
    public final Rules rules;
    public final Map notices;
    public final Participation you;

    static {
        SerializerFactory prizesFactory = new SerializerFactory((byte) 23);
        LazyMode mode = LazyMode.PUBLICATION;
        $childSerializers = new LazyValue[]{null, null, null, null, LazyUtils.lazy(mode, prizesFactory),
                LazyUtils.lazy(mode, new SerializerFactory((byte) 24)), null, null,
                LazyUtils.lazy(mode, new SerializerFactory((byte) 25)), null};
    }

    /**
     * Bit n of i is set when the n-th field was present: bit 0 (1) is the id, bit 1 (2) the title,
     * up to bit 9 (512) for you. For example i = 5 sets id and status, so title becomes "" and
     * every field after status takes its default.
     */
    public Giveaway(int i, String giveawayId, String title, String status, String endsAt, List prizes, List ways, Eligibility eligibility, Rules rules, Map notices, Participation you) {
        // Without bit 0 the id is missing; throwMissingFields reports it against the serializer
        // descriptor, and the throw after it means construction stops here either way.
        if (1 != (i & 1)) {
            DelayUtils.throwMissingFields(i, 1, GiveawaySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.giveawayId = giveawayId;
        if ((i & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((i & 4) == 0) {
            this.status = "open";
        } else {
            this.status = status;
        }
        if ((i & 8) == 0) {
            this.endsAt = null;
        } else {
            this.endsAt = endsAt;
        }
        if ((i & 16) == 0) {
            this.prizes = EmptyList.INSTANCE;
        } else {
            this.prizes = prizes;
        }
        if ((i & 32) == 0) {
            this.ways = EmptyList.INSTANCE;
        } else {
            this.ways = ways;
        }
        if ((i & 64) == 0) {
            this.eligibility = new Eligibility();
        } else {
            this.eligibility = eligibility;
        }
        // ageRule is the same object as eligibility, whether passed in or defaulted, so the two
        // never differ.
        this.ageRule = this.eligibility;
        if ((i & 128) == 0) {
            this.rules = new Rules();
        } else {
            this.rules = rules;
        }
        if ((i & 256) == 0) {
            this.notices = EmptyMap.INSTANCE;
        } else {
            this.notices = notices;
        }
        if ((i & 512) == 0) {
            this.you = null;
        } else {
            this.you = you;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Giveaway)) {
            return false;
        }
        Giveaway giveaway = (Giveaway) other;
        if (!ApiRoutes.equalsNullSafe(this.giveawayId, giveaway.giveawayId)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.title, giveaway.title)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.status, giveaway.status)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.endsAt, giveaway.endsAt)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.prizes, giveaway.prizes)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.ways, giveaway.ways)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.eligibility, giveaway.eligibility)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.rules, giveaway.rules)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.notices, giveaway.notices)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.you, giveaway.you)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // giveawayId.hashCode() is called directly, so hashCode throws if the id is null; endsAt
        // and you add 0 when null.
        int headHash = HashSupport.mixString(HashSupport.mixString(this.giveawayId.hashCode() * 31, 31, this.title), 31, this.status);
        String endsAt = this.endsAt;
        int listHash = HashMix.mixList(HashMix.mixList((headHash + (endsAt == null ? 0 : endsAt.hashCode())) * 31, 31, this.prizes), 31, this.ways);
        // eligibility and rules are hashed directly, notices is mixed in last and you's hash is
        // added at the end.
        return HashSupport.mixMap(this.notices, (((this.eligibility.hashCode() + listHash) * 31) + this.rules.hashCode()) * 31, 31) + (this.you != null ? this.you.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String id = this.giveawayId;
        String title = this.title;
        String status = this.status;
        String endsAt = this.endsAt;
        List prizes = this.prizes;
        List ways = this.ways;
        Eligibility eligibility = this.eligibility;
        Rules rules = this.rules;
        Map notices = this.notices;
        Participation you = this.you;
        // Prints the id under the label id= and leaves ageRule out, since it repeats eligibility.
        StringBuilder builder = HashMix.startBuilder("Giveaway(id=", id, ", title=", title, ", status=");
        HashMix.appendParts(builder, status, ", endsAt=", endsAt, ", prizes=");
        builder.append(prizes);
        builder.append(", ways=");
        builder.append(ways);
        builder.append(", eligibility=");
        builder.append(eligibility);
        builder.append(", rules=");
        builder.append(rules);
        builder.append(", notices=");
        builder.append(notices);
        builder.append(", you=");
        builder.append(you);
        builder.append(")");
        return builder.toString();
    }
}
