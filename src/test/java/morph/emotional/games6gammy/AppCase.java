package morph.emotional.games6gammy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What every test shares: an empty store and database, and ways to let the app's time pass. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    @Before
    public void emptyStore() {
        // The stub store is static and lasts for the whole process, so products, purchases and
        // approval from one test would otherwise carry into the next.
        BillingClient.clearStore();
    }

    @After
    public void closeDatabase() throws Exception {
        // Baza keeps its one database in a static field. Closing it and setting the field to null
        // makes the next test's getDatabase build a new one instead of handing back a closed one.
        Field instance = Baza.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Baza baza = (Baza) instance.get(null);
        if (baza != null) baza.close();
        instance.set(null, null);
    }

    /** Lets the given milliseconds of the app's time pass on the main looper, in small steps. */
    static void idle(long millis) {
        // Steps of 50 ms round up: idle(120) lets 150 ms pass, and zero or a negative value lets
        // none pass.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The rows that a list of the activity shows, once it is laid out. */
    static List<RecyclerView.ViewHolder> rows(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        // A fixed 320 by 800 layout makes the list create its holders. Rows that do not fit stay
        // null and are left out.
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 800);
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            if (row != null) rows.add(row);
        }
        return rows;
    }

    /** Waits, in a bounded loop, for work on background threads that answers on the main looper. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of a 10 ms sleep give about three seconds of real time before the final
        // assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
