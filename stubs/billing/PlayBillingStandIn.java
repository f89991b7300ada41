// Stand-in for Play Billing's store (Google Play), in the start and the tests: it answers every
// purchase unpaid and owns no purchases (see the class comment below; README, "Play Billing's store").
package com.braviza.everycord.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.StoreProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for Play Billing's store (Google Play), which can't be had here; the start and the tests
 * run with it (src/test/resources/robolectric.properties). As a Robolectric shadow of the served
 * BillingClient.Builder, it builds a BillingClient that connects at once, offers the Sparks packs
 * asked for at the store's prices (below), answers every purchase unpaid (the buyer leaves Play's
 * sheet: USER_CANCELED, no purchase) and owns no purchases, so nothing is ever credited.
 */
@Implements(BillingClient.Builder.class)
public class PlayBillingStandIn {
    /** The store's prices of the Sparks packs, in US dollars (micros), by product id. */
    static final Map<String, Long> PRICES = new LinkedHashMap<>();

    static {
        PRICES.put("sparks_100", 990_000L);
        PRICES.put("sparks_550", 4_990_000L);
        PRICES.put("sparks_1200", 9_990_000L);
        PRICES.put("sparks_2800", 19_990_000L);
    }

    @RealObject
    private BillingClient.Builder builder;

    private PurchasesUpdatedListener listener;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        // Builds the store whatever the builder was given. A null listener is kept as is and only
        // fails once a purchase flow posts to it, unlike Play Billing, whose build throws when no
        // purchases listener was set.
        return new Store(listener);
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** The store as the app's BillingClient sees it. */
    static class Store extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private int state = ConnectionState.DISCONNECTED;

        Store(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public void startConnection(BillingClientStateListener setup) {
            // Connects at once and calls the setup listener before returning, on the caller's
            // thread. Play Billing instead binds to the Play service and reports the finished
            // setup later.
            state = ConnectionState.CONNECTED;
            setup.onBillingSetupFinished(result(BillingResponseCode.OK));
        }

        @Override
        public void endConnection() {
            state = ConnectionState.CLOSED;
        }

        @Override
        public boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener answer) {
            List<ProductDetails> details = new ArrayList<>();
            for (String id : StoreProductDetails.askedIds(params)) {
                Long micros = PRICES.get(id);
                if (micros != null) {
                    // The price is always the fixed US dollar amount from PRICES, formatted in the
                    // US locale. Play gives each buyer the price and currency of their own
                    // country.
                    String price = String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
                    details.add(StoreProductDetails.of(id, price, micros, "USD"));
                }
            }
            answer.onProductDetailsResponse(result(BillingResponseCode.OK), details);
        }

        /** Play's purchase sheet opens, and the buyer leaves it unpaid. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                return result(BillingResponseCode.SERVICE_DISCONNECTED);
            }
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener answer) {
            answer.onQueryPurchasesResponse(result(BillingResponseCode.OK), Collections.emptyList());
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener answer) {
            answer.onQueryPurchasesResponse(result(BillingResponseCode.OK), Collections.emptyList());
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener answer) {
            answer.onPurchaseHistoryResponse(result(BillingResponseCode.OK), Collections.emptyList());
        }

        @Override
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener answer) {
            answer.onPurchaseHistoryResponse(result(BillingResponseCode.OK), Collections.emptyList());
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener answer) {
            answer.onSkuDetailsResponse(result(BillingResponseCode.OK), Collections.emptyList());
        }

        /** No purchase is ever owned, so there is none to acknowledge or consume. */
        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener answer) {
            answer.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener answer) {
            answer.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
        }

        // The store offers no alternative billing, external offers, in-app messages or billing config.

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Every feature is reported unsupported, subscriptions included. Play Billing answers
            // OK for the features the device's Play Store supports.
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener answer) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener answer) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener answer) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener answer) {
            answer.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null);
        }

        @Override
        public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener answer) {
            answer.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null);
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener answer) {
            answer.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null);
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener answer) {
            answer.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED));
        }

        @Override
        public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener answer) {
            answer.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED));
        }
    }
}
