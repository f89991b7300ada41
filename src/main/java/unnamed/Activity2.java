/*
 * Holds one activity entry as built by a serializer: a required id and type, plus an optional
 * actor, clip, live session, creation time and read flag. The bitmask constructor fills the fields
 * from decoded values. equals, hashCode and toString cover all seven fields, so two entries built
 * from the same data compare equal.
 */
package unnamed;

public final class Activity2 {

    public final String id;

    public final String type;

    public final UserProfile actor;

    public final ClipItem clip;

    public final LiveSession session;

    public final String createdAt;

    public final boolean read;

    public static final ActivityCompanion Companion = new ActivityCompanion();



    /**
     * seen holds one bit per field in declaration order: 1 for id, 2 for type, then 4, 8, 16, 32
     * and 64 for actor, clip, session, createdAt and read. For example, seen = 7 keeps id, type
     * and actor, leaves clip, session and createdAt null, and sets read to false.
     */
    public Activity2(int seen, String id, String type, UserProfile profile, ClipItem clipItem, LiveSession liveSession, String createdAt, boolean read) {
        // Both low bits must be set, because id and type have no default. If either is missing,
        // DelayUtils.throwMissingFields receives the mask, the required bits and the serializer's
        // descriptor.
        if (3 != (seen & 3)) {
            DelayUtils.throwMissingFields(seen, 3, ActivitySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        // An unset bit means the value was absent from the input, so the passed argument is
        // ignored and the default is used even when it is non-null.
        if ((seen & 4) == 0) {
            this.actor = null;
        } else {
            this.actor = profile;
        }
        if ((seen & 8) == 0) {
            this.clip = null;
        } else {
            this.clip = clipItem;
        }
        if ((seen & 16) == 0) {
            this.session = null;
        } else {
            this.session = liveSession;
        }
        if ((seen & 32) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seen & 64) == 0) {
            this.read = false;
        } else {
            this.read = read;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Activity2)) {
            return false;
        }
        Activity2 activity2 = (Activity2) obj;
        // Compares the fields in declaration order and returns false at the first one that
        // differs, so read is checked only when every other field matches.
        if (!ApiRoutes.equalsNullSafe(this.id, activity2.id)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.type, activity2.type)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.actor, activity2.actor)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.clip, activity2.clip)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.session, activity2.session)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.createdAt, activity2.createdAt)) {
            return false;
        }
        return this.read == activity2.read;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the result with a factor of 31, counting null optional fields as
        // 0. id is dereferenced directly, so a null id throws NullPointerException here.
        int result = HashCombiner.combine(this.id.hashCode() * 31, 31, this.type);
        UserProfile userProfile = this.actor;
        int result1 = (result + (userProfile == null ? 0 : userProfile.hashCode())) * 31;
        ClipItem clipItem = this.clip;
        int result2 = (result1 + (clipItem == null ? 0 : clipItem.hashCode())) * 31;
        LiveSession liveSession = this.session;
        int result3 = (result2 + (liveSession == null ? 0 : liveSession.hashCode())) * 31;
        String str = this.createdAt;
        return Boolean.hashCode(this.read) + ((result3 + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashMix.startBuilder("Activity(id=", this.id, ", type=", this.type, ", actor=");
        builder.append(this.actor);
        builder.append(", clip=");
        builder.append(this.clip);
        builder.append(", session=");
        builder.append(this.session);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", read=");
        return NavigationHelper.appendEnd(builder, this.read, ")");
    }
}
