/*
 * Tests Bargain, the launcher, against a billing client whose store AppCase empties before each
 * test. putOnSale offers a subscription, and approvePayment makes later purchase flows succeed.
 * launch sets the activity up and idles 100 ms so the posted billing answers arrive. The paywall
 * is looked up in billingFragmentHolder. The cases are: a held subscription skips the paywall and
 * loads into Distance; with no purchase the priced paywall stays; a different product gives a
 * toast; a cancelled flow keeps the paywall; an approved flow removes it and opens Distance after
 * the loading.
 */
package morph.emotional.games6gammy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: the launcher's subscription check, the paywall and the purchase. */
public class LaunchAndPaywallTest extends AppCase {
    private Bargain launch() {
        Bargain bargain = Robolectric.buildActivity(Bargain.class).setup().get();
        idle(100);
        return bargain;
    }

    private static Fragment paywall(Bargain bargain) {
        return bargain.getSupportFragmentManager().findFragmentById(R.id.billingFragmentHolder);
    }

    private static TextView text(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    private static void assertOpensDistance(Bargain bargain) {
        Intent next = shadowOf(bargain).getNextStartedActivity();
        assertEquals(Distance.class.getName(), next.getComponent().getClassName());
        assertTrue(bargain.isFinishing());
    }

    @Test
    public void heldSubscriptionSkipsThePaywallAndOpensDistanceAfterTheLoading() {
        // A first launch buys paly_enjoy, so the process-wide store holds a purchase when the
        // second launch queries it.
        BillingClient.putOnSale("paly_enjoy", "$1.99");
        BillingClient.approvePayment();
        Bargain first = launch();
        text(paywall(first), R.id.dmxButtnTxt).performClick();
        idle(3100);
        // Takes the first launch's started Distance intent off its queue.
        shadowOf(first).getNextStartedActivity();

        Bargain again = launch();
        // With the subscription held, no paywall fragment is added.
        assertNull(paywall(again));
        TextView percentage = again.findViewById(R.id.percentageTV);
        // After one second the percentage has moved from 0% but Distance is not started yet. After
        // 3.1 seconds in all it is.
        idle(1000);
        assertNotEquals("0%", percentage.getText().toString());
        assertNull(shadowOf(again).getNextStartedActivity());
        idle(2100);
        assertOpensDistance(again);
    }

    @Test
    public void unpaidLaunchShowsThePaywallWithThePrice() {
        BillingClient.putOnSale("paly_enjoy", "$1.99");
        Bargain bargain = launch();
        Fragment paywall = paywall(bargain);
        assertTrue(paywall instanceof DmxBilling);
        // The price from the product details goes into the title and between the string resources
        // of both text parts.
        assertEquals("Premium access: $1.99", text(paywall, R.id.textTitle).getText().toString());
        assertEquals(bargain.getString(R.string.fullTextOne) + "$1.99" + bargain.getString(R.string.fullTextOneEnd),
                text(paywall, R.id.textPart1).getText().toString());
        assertEquals(bargain.getString(R.string.fullTextTwo) + "$1.99", text(paywall, R.id.textPart2).getText().toString());
        // Without a purchase, nothing starts even after the time a loading would take.
        idle(3100);
        assertNull(shadowOf(bargain).getNextStartedActivity());
    }

    @Test
    public void otherProductsOnSaleLeaveTheSubscribeControlUnset() {
        // Only another product is on sale, so the query for paly_enjoy finds nothing. A click then
        // shows "SKU NOT SET", and the title keeps titleText.
        BillingClient.putOnSale("another_product", "$5.00");
        Bargain bargain = launch();
        text(paywall(bargain), R.id.dmxButtnTxt).performClick();
        idle(100);
        assertEquals("SKU NOT SET", ShadowToast.getTextOfLatestToast());
        assertEquals(bargain.getString(R.string.titleText), text(paywall(bargain), R.id.textTitle).getText().toString());
    }

    @Test
    public void cancelledPurchaseKeepsThePaywall() {
        BillingClient.putOnSale("paly_enjoy", "$1.99");
        Bargain bargain = launch();
        // Payment is not approved, so the purchase flow answers USER_CANCELED.
        text(paywall(bargain), R.id.dmxButtnTxt).performClick();
        idle(3100);
        assertTrue(paywall(bargain) instanceof DmxBilling);
        assertNull(shadowOf(bargain).getNextStartedActivity());
        assertFalse(bargain.isFinishing());
    }

    @Test
    public void approvedPurchaseIsAcknowledgedAndRemovesThePaywall() {
        BillingClient.putOnSale("paly_enjoy", "$1.99");
        // The approved flow stores a purchase with a random token. Acknowledging that token then
        // answers OK.
        BillingClient.approvePayment();
        Bargain bargain = launch();
        text(paywall(bargain), R.id.dmxButtnTxt).performClick();
        idle(100);
        // The paywall goes within 100 ms, but Distance opens only after about three more seconds
        // of loading.
        assertNull(paywall(bargain));
        assertNull(shadowOf(bargain).getNextStartedActivity());
        idle(3000);
        assertOpensDistance(bargain);
    }

    @Test
    public void privacyAndTermsOpenTheirAddresses() {
        // Nothing is on sale and nothing is held, but the paywall is shown all the same.
        Bargain bargain = launch();
        text(paywall(bargain), R.id.privat).performClick();
        Intent privacy = shadowOf(bargain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy and terms controls open their string resources as ACTION_VIEW data.
        assertEquals(bargain.getString(R.string.privacyLink), privacy.getDataString());
        text(paywall(bargain), R.id.termk).performClick();
        Intent terms = shadowOf(bargain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(bargain.getString(R.string.terms), terms.getDataString());
    }
}
