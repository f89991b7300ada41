// Part of the Play Billing stand-in (stubs/billing/PlayBillingStandIn.java): makes the store's
// ProductDetails (see the class comment below).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Play Billing stand-in (stubs/billing/PlayBillingStandIn.java), in Play Billing's own
 * package because ProductDetails is made only from the store's JSON, through a package-private
 * constructor (Play Billing 7.1.1). It writes the fields that constructor reads for a one-time
 * product, and reads the product ids that a product query asks for.
 */
public final class StoreProductDetails {
    private StoreProductDetails() {
    }

    /** A one-time product ("inapp") with its one offer at the given price. */
    public static ProductDetails of(String productId, String formattedPrice, long priceMicros, String currency) {
        try {
            JSONObject offer = new JSONObject()
                    .put("formattedPrice", formattedPrice)
                    .put("priceAmountMicros", priceMicros)
                    .put("priceCurrencyCode", currency);
            JSONObject product = new JSONObject()
                    .put("productId", productId)
                    .put("type", BillingClient.ProductType.INAPP)
                    .put("oneTimePurchaseOfferDetails", offer);
            return new ProductDetails(product.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The product ids that a query asks for, in its order. */
    public static List<String> askedIds(QueryProductDetailsParams params) {
        List<String> ids = new ArrayList<>();
        for (Object product : params.zza()) {
            ids.add(((QueryProductDetailsParams.Product) product).zza());
        }
        return ids;
    }
}
