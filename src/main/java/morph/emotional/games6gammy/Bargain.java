/*
 * Start screen that checks for a subscription before letting the user in. onCreate connects a
 * BillingClient; when setup succeeds, any cached subscription whose package name is this app's
 * counts as subscribed and runs loading. loading spins an image, counts a percentage up for three
 * seconds, then opens Distance and finishes. Without a subscription it adds the DmxBilling
 * fragment and requests the details of hardcodedSKU, which go to that fragment for display. A
 * completed purchase of that SKU is acknowledged, and only a successful acknowledgement removes
 * the fragment and runs loading.
 */
package morph.emotional.games6gammy;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

public class Bargain extends AppCompatActivity implements PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {
    /**
     * Shared by the redirect delay and the percentage countdown, so both end after the same three
     * seconds.
     */
    private static final int TIME_OUT = 3000;
    private TextView percentageTextView;
    private ImageView spinner;
    public BillingClient billing;
    /**
     * The only product id used, both in the details lookup and when purchase updates are matched.
     */
    private final String hardcodedSKU = "paly_enjoy";
    private DmxBilling dmxFragment;
    public SkuDetails skuDet;
    int counter = 0;
    /**
     * Set only in onBillingSetupFinished, where it decides whether the billing fragment is shown.
     */
    public Boolean subscribed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        percentageTextView = findViewById(R.id.percentageTV);
        spinner = findViewById(R.id.spinner);
        startBill();
    }

    private void startBill() {
        billing = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // The outcome arrives in onBillingSetupFinished; a lost connection reaches
        // onBillingServiceDisconnected, which does nothing.
        billing.startConnection(this);
    }

    public void handleBillClickFromFragment() {
        Toast.makeText(this, "SKU NOT SET", Toast.LENGTH_LONG).show();
    }

    private void showBillingFrame() {
        dmxFragment = new DmxBilling();
        getSupportFragmentManager().beginTransaction().add(R.id.billingFragmentHolder, dmxFragment).commit();
    }

    private void loading() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        spinner.startAnimation(animation);

        percentageSet();

        // After TIME_OUT, Distance is started and this activity is finished, so Back does not
        // return to the loading screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Bargain.this, Distance.class);
                startActivity(intent);
                finish();
            }
        }, TIME_OUT);

    }

    void percentageSet() {
        new CountDownTimer(TIME_OUT, 100) {
            @Override
            public void onTick(long l) {
                // l is the time left in ms, divided in long arithmetic: at l = 3000 the text is
                // 100 - 297000 / 3000 = 1%, at l = 1500 it is 100 - 49 = 51%, and at l = 100 it is
                // 100 - 2 = 98%.
                percentageTextView.setText(String.valueOf((int) (100 - (l * 100 - TIME_OUT) / TIME_OUT)) + "%");
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled, failed or empty results leave the billing fragment in place.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            for (Purchase p : purchases) {
                if (p.getSku().equals(hardcodedSKU)) {
                    // The screen moves on only after the acknowledgement returns OK; any other
                    // response leaves the fragment shown.
                    billing.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(p.getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                getSupportFragmentManager().beginTransaction().remove(dmxFragment).commit();
                                loading();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (SkuDetails sku : list) {
                if (sku.getSku().equals(hardcodedSKU)) {
                    skuDet = sku;
                    // dmxFragment is assigned by showBillingFrame just before this query is sent,
                    // so it is set when the response arrives.
                    dmxFragment.setTextFromActivity(sku);
                }
            }
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // queryPurchases returns the locally cached subscriptions; the SKU is not checked, and
            // loading runs once for each matching purchase.
            if (billing.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList() != null)
                for (Purchase p : billing.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList()) {
                    if (p.getPackageName().equals(getPackageName())) {
                        subscribed = true;
                        loading();
                    }
                }
            // Also reached when the cached list is null; a setup result other than OK skips both
            // branches and leaves the loading layout without the spinner started.
            if (!subscribed) {
                showBillingFrame();
                billing.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(Collections.singletonList(hardcodedSKU)).build(), this);
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
