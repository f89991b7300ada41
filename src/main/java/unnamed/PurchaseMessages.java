/*
 * Builds user-facing text and results for in-app credit purchases. statusMessage maps a purchase
 * status, and for result statuses their server state, to a message or null. toProductQueryResult
 * sorts billing response codes into loaded, unavailable or failed. sha256Hex hashes text for use
 * as keys. The rest are aliases under names that callers use.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PurchaseMessages {

    public static final PurchaseMessages INSTANCE = new PurchaseMessages();

    /**
     * Three delays of 30 s, 2 min and 10 min, in that order.
     */
    public static final List DELAYS_MS = CollectionUtils.listOf(new Long[]{30000L, 120000L, 600000L});

    /**
     * Null means show nothing. For credited on the current account with 1500 credits, the text is
     * "1,500 Sparks added" wherever commas group digits.
     */
    public static String statusMessage(PurchaseStatus status, boolean explicit, boolean showAmount) {
        boolean isResult = status instanceof PurchaseResultStatus;
        String period = ".";
        if (isResult) {
            PurchaseResult result = ((PurchaseResultStatus) status).result;
            int announce = !explicit && !showAmount ? 0 : 1;
            String state = result.state;
            String orderId = result.orderId;
            int sparks = result.sparks;
            boolean currentAccount = result.currentAccount;
            String pluralSuffix = " Sparks";
            switch (state) {
                case "refunded":
                    return "This purchase was refunded, so no Sparks were added.";
                case "deleted_account":
                    return "This purchase belongs to a deleted Northwind account, so Sparks can't be added. You can ask Google Play for a refund at play.google.com/store/account/orderhistory.";
                case "held":
                    // The order-id clause is added only when orderId is not blank; otherwise the
                    // sentence just ends with a period.
                    return "We received this purchase and are checking it. Your Sparks will be added within 1 business day. If they aren't, contact Live Support"
                            .concat(!StringUtils.isBlank(orderId) ? Concat.of3(" and mention purchase ", orderId, ".") : period);
                case "already_credited":
                    // A credit on another account breaks out to the shared sentence after the
                    // switch.
                    if (!currentAccount) {
                        break;
                    }
                    // announce is 1 when explicit or showAmount is set. Without either, an
                    // already-credited purchase on this account yields null.
                    if (announce != 0) {
                        return String.format(Locale.getDefault(), "%,d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(sparks)}, 1)).concat(sparks == 1 ? " Spark" : pluralSuffix)
                                .concat(" added");
                    }
                    return null;
                case "credited":
                    if (currentAccount) {
                        return String.format(Locale.getDefault(), "%,d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(sparks)}, 1)).concat(sparks == 1 ? " Spark" : pluralSuffix)
                                .concat(" added");
                    }
                    // credited for another account also reaches the shared sentence.
                    break;
                default:
                    return null;
            }
            return "These Sparks were added to the Northwind account you were signed in to when you bought them.";
        }
        if (status instanceof EarlierPurchaseFinished) {
            return "An earlier purchase of this pack just finished. Tap the pack again to buy more.";
        }
        // These three singletons only produce text when explicit is true, and otherwise fall
        // through to null.
        if (status.equals(AwaitingApproval.INSTANCE)) {
            if (explicit) {
                return "Waiting for approval. Your Sparks are added after the purchase is approved.";
            }
        } else if (status.equals(UnconfirmedPurchase.INSTANCE)) {
            if (explicit) {
                return "We couldn't confirm this purchase yet. We'll keep trying, and your Sparks will be added automatically. If they don't arrive within a day, contact Live Support.";
            }
        } else if (status.equals(BillingUnavailable.INSTANCE)) {
            if (explicit) {
                return "Buying Sparks on Android isn't available right now. Try again later.";
            }
        } else {
            if (status instanceof CreditFailed) {
                return Concat.of3("We couldn't add these Sparks. Contact Live Support and mention purchase ", ((CreditFailed) status).orderId,
                        ".");
            }
            // SilentStatus reaches null with no text. Any status not covered goes to
            // WhenChecks.unmatched, and null is returned if that call returns.
            if (!status.equals(SilentStatus.INSTANCE)) {
                if (!status.equals(PurchaseNotFinished.INSTANCE)) {
                    WhenChecks.unmatched();
                    return null;
                }
                if (explicit) {
                    return "The purchase didn't finish. Try again.";
                }
            }
        }
        return null;
    }

    // Codes -2, 3 and 4, and an empty product list, all map to the unavailable result.
    public static ProductQueryResult toProductQueryResult(int responseCode, List products) {
        // Code 0 with products gives ProductsLoaded; any code outside -2, 0, 3 and 4 gives
        // ProductQueryFailed.
        if (responseCode != -2) {
            if (responseCode != 0) {
                if (responseCode != 3 && responseCode != 4) {
                    return ProductQueryFailed.INSTANCE;
                }
            } else if (!products.isEmpty()) {
                return new ProductsLoaded(products);
            }
        }
        return ProductsUnavailable.INSTANCE;
    }

    // SHA-256 digest of the UTF-8 text, joined byte by byte into a string.
    public static String sha256Hex(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = text.getBytes(Utf8Charset.UTF_8);
            return ByteArrays.joinToString(messageDigest.digest(bytes), "", new TaggedFunction((byte) 25), 30);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Counts below 1 are raised to 1, so 0 or -3 gives "You need 1 more Spark.", and 2500 gives
     * "You need 2,500 more Sparks." with comma grouping.
     */
    public static String missingSparksMessage(int count) {
        Locale locale = Locale.getDefault();
        Object[] args = new Object[1];
        int needed = Math.max(1, count);
        args[0] = needed;
        return Concat.of5("You need ", String.format(locale, "%,d", Arrays.copyOf(args, 1)), " more ",
                needed == 1 ? "Spark" : "Sparks", ".");
    }

    // SparksPurchaseManager's names for these (it calls this class Sparks): the retry delays,
    // a purchase token's stored key (its SHA-256, so the prefs never hold a raw token) and the
    // product query's result (every ProductQueryResult is a ProductsResult).

    @SuppressWarnings("unchecked")
    public static final List<Long> retryDelays = DELAYS_MS;

    public static String purchaseKey(String purchaseToken) {
        return sha256Hex(purchaseToken);
    }

    public static ProductsResult productsResult(int responseCode, List<? extends SparksProduct> products) {
        return (ProductsResult) toProductQueryResult(responseCode, products);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** missingSparksMessage under the name the Send Sparks panel calls (SparksSupportContent). */
    public static String needMore(Integer count) {
        return missingSparksMessage(count);
    }
}
