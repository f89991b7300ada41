package unnamed

/**
 * A place where one may enter the giveaway, as the join form (JoinFormLambda kind 0) lists it: the
 * eligibility's place, its name, and the age asked there resolved to a number (its own, else the
 * giveaway's: Giveaways' minimumAge). Giveaways.regionsOf makes them.
 */
class Region(@JvmField val place: GiveawaySubdivision, @JvmField val minimumAge: Int) {
    @JvmField
    val name: String = place.name
}
