// Part of the billing library stand-in: the store it talks to. Not in the real library.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The store behind every stand-in BillingClient of the process. Left alone it offers nothing and
 * nothing is owned, so the app stays unpaid. Only a test's own calls to the public methods change
 * that; nothing in the app calls them.
 */
public final class BillingStandIn {
    static final String INAPP = "inapp";
    private static final Map<String, SkuDetails> offered = new LinkedHashMap<>();
    // Owned purchases by token.
    private static final Map<String, Owned> owned = new LinkedHashMap<>();
    private static boolean completePurchases;

    private BillingStandIn() {
    }

    /**
     * Makes the store offer an in-app product at the given price text, e.g. "$1.99".
     */
    public static synchronized void offerProduct(String sku, String price) {
        offered.put(sku, new SkuDetails(sku, price, INAPP));
    }

    /**
     * Whether a launched flow ends in a purchase (true) or in the user cancelling (false, the
     * default).
     */
    public static synchronized void completePurchases(boolean complete) {
        completePurchases = complete;
    }

    /**
     * Back to nothing offered, nothing owned, flows cancelled.
     */
    public static synchronized void reset() {
        offered.clear();
        owned.clear();
        completePurchases = false;
    }

    static synchronized List<SkuDetails> offered(List<String> skus, String type) {
        List<SkuDetails> result = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = offered.get(sku);
            if (details != null && details.getType().equals(type)) {
                result.add(details);
            }
        }
        return result;
    }

    static synchronized boolean isOffered(SkuDetails details) {
        return details != null && offered.containsKey(details.getSku());
    }

    static synchronized boolean isOwned(String sku) {
        for (Owned purchase : owned.values()) {
            if (purchase.sku.equals(sku)) {
                return true;
            }
        }
        return false;
    }

    static synchronized boolean completesPurchases() {
        return completePurchases;
    }

    /**
     * Records a new, unacknowledged purchase of the product and returns it.
     */
    static synchronized Purchase buy(SkuDetails details) {
        Owned purchase = new Owned(details.getSku(), details.getType(), UUID.randomUUID().toString());
        owned.put(purchase.token, purchase);
        return purchase.toPurchase();
    }

    /**
     * Returns false when no owned purchase has this token.
     */
    static synchronized boolean acknowledge(String token) {
        Owned purchase = token == null ? null : owned.get(token);
        if (purchase == null) {
            return false;
        }
        purchase.acknowledged = true;
        return true;
    }

    static synchronized List<Purchase> owned(String type) {
        List<Purchase> result = new ArrayList<>();
        for (Owned purchase : owned.values()) {
            if (purchase.type.equals(type)) {
                result.add(purchase.toPurchase());
            }
        }
        return result;
    }

    private static final class Owned {
        final String sku;
        final String type;
        final String token;
        boolean acknowledged;

        Owned(String sku, String type, String token) {
            this.sku = sku;
            this.type = type;
            this.token = token;
        }

        Purchase toPurchase() {
            return new Purchase(sku, token, Purchase.PurchaseState.PURCHASED, acknowledged);
        }
    }
}
