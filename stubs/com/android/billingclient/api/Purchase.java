// Stand-in for Google Play Billing (not served here; billing is not rebuilt): a store that answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/**
 * Stores the SKU, type, package name and token exactly as given, unlike the library's Purchase,
 * which parses them from purchase JSON.
 */
public final class Purchase {
    private final String sku;
    final String type;
    private final String packageName;
    private final String purchaseToken;

    Purchase(String sku, String type, String packageName, String purchaseToken) {
        this.sku = sku;
        this.type = type;
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
