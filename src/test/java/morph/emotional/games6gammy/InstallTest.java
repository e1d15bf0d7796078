/*
 * Opens the details of Iron Guard, the first row, and clicks the install button through its
 * states. Without storage permission, a click asks for permission again and the label stays
 * get_mod. With permission granted, the first click shows downloading, and clicks during about two
 * seconds start nothing. Then the label becomes install, and one more click copies the mod into
 * the app's external files folder and opens it. That open is an ACTION_VIEW intent with a content
 * URI and a read grant. copied gives the path where the file is expected.
 */
package morph.emotional.games6gammy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** Job 9: the details screen copies the mod's file out and opens it. */
public class InstallTest extends AppCase {
    private Distance distance;

    private Button openDetailsOfIronGuard() throws InterruptedException {
        // Waits for three catalogue rows, then opens the first one.
        distance = Robolectric.buildActivity(Distance.class).setup().get();
        until(() -> rows(distance, R.id.rv).size() == 3);
        rows(distance, R.id.rv).get(0).itemView.performClick();
        idle(100);
        return distance.findViewById(R.id.ustanovit_knopo4ka);
    }

    private File copied() {
        return new File(distance.getExternalFilesDir(null), "iron_guard.mcaddon");
    }

    @Test
    public void withoutPermissionTheClickAsksForItAndCopiesNothing() throws InterruptedException {
        Button install = openDetailsOfIronGuard();
        // Opening the details already requests the permissions. The click must make a new request
        // object with the same permissions.
        ShadowActivity.PermissionsRequest onOpening = shadowOf(distance).getLastRequestedPermission();
        assertArrayEquals(Utils.PERMISSIONS_ARRAY, onOpening.requestedPermissions);
        install.performClick();
        assertNotSame(onOpening, shadowOf(distance).getLastRequestedPermission());
        assertArrayEquals(Utils.PERMISSIONS_ARRAY, shadowOf(distance).getLastRequestedPermission().requestedPermissions);
        assertEquals(distance.getString(R.string.get_mod), install.getText().toString());
        // Even after the 2.1 seconds a download takes, a click without permission must copy
        // nothing.
        idle(2100);
        install.performClick();
        Thread.sleep(200);
        assertFalse(copied().exists());
    }

    @Test
    public void grantedInstallDownloadsThenCopiesTheModAndOpensIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Button install = openDetailsOfIronGuard();
        install.performClick();
        assertEquals(distance.getString(R.string.downloading), install.getText().toString());
        // One second into the download, a further click must start no activity.
        idle(1000);
        install.performClick();
        assertNull(shadowOf(distance).getNextStartedActivity());
        // The total of 2.1 seconds passes the download period, so the label turns to install.
        idle(1100);
        assertEquals(distance.getString(R.string.install), install.getText().toString());
        // Finishing the download copies nothing. Only the click after install appears does.
        assertFalse(copied().exists());

        install.performClick();
        // The copy and the opening intent come from background work, so this polls for the started
        // activity.
        until(() -> shadowOf(distance).peekNextStartedActivity() != null);
        Intent open = shadowOf(distance).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().startsWith("content://morph.emotional.games6gammy.armor/"));
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The copied file must hold exactly the mod's content, "Iron Guard add-on" and a newline,
        // in UTF-8.
        assertArrayEquals("Iron Guard add-on\n".getBytes("UTF-8"), Files.readAllBytes(copied().toPath()));
    }

    @Test
    public void leavingDetailsWhileDownloadingIsSafe() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openDetailsOfIronGuard().performClick();
        // Leaves the details mid-download. When the download time runs out, the activity must not
        // finish or start anything.
        distance.onBackPressed();
        idle(2100);
        assertFalse(distance.isFinishing());
        assertNull(shadowOf(distance).getNextStartedActivity());
    }
}
