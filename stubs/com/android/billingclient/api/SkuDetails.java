// Stand-in for Google Play Billing (not served here; billing is not rebuilt): a store that answers unpaid.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;
    final String type;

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
}
