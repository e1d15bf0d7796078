// Stand-in for Google Play Billing (not served here; billing is not rebuilt): a store that answers unpaid.
// It holds, for the process, the products on sale and the purchases made; both start empty.
// Every answer reaches its listener later, posted to the main looper. Only a test's own calls to
// putOnSale, approvePayment and clearStore change what it offers or makes it take a payment.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    private static final List<SkuDetails> onSale = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static boolean paymentApproved;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests alone: offers a subscription at the given price. */
    public static synchronized void putOnSale(String sku, String price) {
        onSale.add(new SkuDetails(sku, price, SkuType.SUBS));
    }

    /** For tests alone: the next purchase flows are paid. */
    public static synchronized void approvePayment() {
        paymentApproved = true;
    }

    /** For tests alone: nothing on sale, nothing bought, nothing paid. */
    public static synchronized void clearStore() {
        onSale.clear();
        purchases.clear();
        paymentApproved = false;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // This always answers OK and never disconnects, whereas Play Billing can fail to connect.
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> held = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : purchases) {
                if (p.type.equals(skuType)) held.add(p);
            }
        }
        return new Purchase.PurchasesResult(held);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails d : onSale) {
                if (d.type.equals(params.type) && params.skus.contains(d.getSku())) found.add(d);
            }
        }
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /**
     * Shows no purchase screen and always returns OK. The outcome follows only through the
     * listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase bought = null;
        synchronized (BillingClient.class) {
            if (paymentApproved) {
                SkuDetails d = params.skuDetails;
                bought = new Purchase(d.getSku(), d.type, activity.getPackageName(), UUID.randomUUID().toString());
                purchases.add(bought);
            }
        }
        if (bought == null) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> list = new ArrayList<>();
            list.add(bought);
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), list));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase p : purchases) {
                if (p.getPurchaseToken().equals(params.purchaseToken)) code = BillingResponseCode.OK;
            }
        }
        BillingResult result = new BillingResult(code);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This builds without a listener or pending purchases enabled, where Play Billing's build
         * throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
