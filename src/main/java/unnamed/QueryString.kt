package unnamed

/**
 * Joins the given query parts into a query string: ("a=1", null, "b=2") gives "?a=1&b=2". Null
 * and empty parts are left out (BoostErrors.promotedQuery returns "" for none), and with no part
 * left the result is "".
 */
fun queryString(vararg params: String?): String {
    val parts = params.filterNot { it.isNullOrEmpty() }
    return if (parts.isEmpty()) "" else parts.joinToString("&", prefix = "?")
}
