package unnamed;

/**
 * A place where a giveaway may be entered (its eligibility's subdivisions): the code, the name and
 * the minimum age there, when it differs from the giveaway's own. Written from
 * GiveawaySubdivisionSerializer, which decodes it.
 */
public final class GiveawaySubdivision {
    public final String code;
    public final String name;
    public final Integer minAge;

    /**
     * seen marks the elements read: bit 0 code (required), bit 1 name ("" without it), bit 2
     * minAge (null without it).
     */
    public GiveawaySubdivision(int seen, String code, String name, Integer minAge) {
        if ((seen & 1) == 0) {
            DelayUtils.throwMissingFields(seen, 1, GiveawaySubdivisionSerializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.name = (seen & 2) == 0 ? "" : name;
        this.minAge = (seen & 4) == 0 ? null : minAge;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GiveawaySubdivision && ApiRoutes.equalsNullSafe(code, ((GiveawaySubdivision) other).code)
                && ApiRoutes.equalsNullSafe(name, ((GiveawaySubdivision) other).name)
                && ApiRoutes.equalsNullSafe(minAge, ((GiveawaySubdivision) other).minAge);
    }

    @Override
    public int hashCode() {
        return HashSupport.mixString(code.hashCode() * 31, 31, name) + (minAge == null ? 0 : minAge.hashCode());
    }

    @Override
    public String toString() {
        return "GiveawaySubdivision(code=" + code + ", name=" + name + ", minAge=" + minAge + ")";
    }
}
