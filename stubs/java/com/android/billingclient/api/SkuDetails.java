// Stand-in for the billing library's SkuDetails (the app's calls only).
package com.android.billingclient.api;

/**
 * A product the store offers, with its price as shown to the user.
 */
public final class SkuDetails {
    private final String sku;
    private final String price;
    private final String type;

    SkuDetails(String sku, String price, String type) {
        this.sku = sku;
        this.price = price;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    String getType() {
        return type;
    }
}
