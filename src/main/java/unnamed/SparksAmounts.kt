package unnamed

import java.util.Locale

// A count of Sparks and an amount of money as the Sparks screens, the earnings and the payouts
// show them: formatSparks and formatPrice, moved out of AppHelpers2.kt. SparkText.count, SparkText.money and
// MoneyFormat hand on to them.

fun formatSparks(count: Int): String {
    // Grouping follows the default locale, for example "1,234 Sparks". Only exactly 1 is singular,
    // so 0 gives "0 Sparks".
    val numberStr = String.format(Locale.getDefault(), "%,d", count)
    val unit = if (count == 1) " Spark" else " Sparks"
    return numberStr + unit
}

fun formatPrice(cents: Int): String {
    val amount = cents / 100.0
    // The locale is fixed, so 12345 gives "$123.45" whatever the device settings.
    return String.format(Locale.US, "$%,.2f", amount)
}
