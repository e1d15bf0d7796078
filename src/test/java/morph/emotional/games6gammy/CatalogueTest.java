/*
 * Drives the Distance activity and its catalogue against a database that AppCase closes and clears
 * after each test. open builds the activity and waits until the mods list shows all three titles.
 * After that, tests click like buttons, rows, page icons and back, and compare the database
 * through DML. status renders the database as one compact string, and details() finds the fragment
 * in frameContainer1. Background loads are awaited with until. Fragment transactions and posted UI
 * work are advanced with idle.
 */
package morph.emotional.games6gammy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Jobs 3 to 8: the catalogue load, both pages, page switching, likes and the details screen. */
public class CatalogueTest extends AppCase {
    /**
     * Gives the order in which both the mods list and polu4itAllZapisy are expected to return the
     * catalogue.
     */
    private static final String[] TITLES = {"Iron Guard", "Ember Plate", "Tide Scale"};

    /**
     * Kept after open so that detailsKeepTheirModWhenTheScreenIsRecreated can recreate the same
     * activity.
     */
    private ActivityController<Distance> controller;
    private Distance distance;

    private Distance open() throws InterruptedException {
        controller = Robolectric.buildActivity(Distance.class).setup();
        distance = controller.get();
        // The list fills only after work off the main thread, so this polls. If three rows never
        // appear within about 300 rounds, the test fails with "timed out".
        until(() -> rows(R.id.rv).size() == TITLES.length);
        return distance;
    }

    private DML dml() {
        return Baza.getDatabase(distance).getDML();
    }

    private List<RecyclerView.ViewHolder> rows(int list) {
        return rows(distance, list);
    }

    private static String title(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.name_item)).getText().toString();
    }

    /**
     * For example, three mods with only the second liked give "Iron Guard=0 Ember Plate=1 Tide
     * Scale=0". The trailing space is trimmed.
     */
    private static String status(List<ArmorModItemModel> mods) {
        StringBuilder s = new StringBuilder();
        for (ArmorModItemModel m : mods) s.append(m.getAmt()).append('=').append(m.getStatus()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void distanceStoresTheCatalogueWithStatusZero() throws InterruptedException {
        open();
        // Loading the catalogue must store every title with status 0, in this order.
        assertEquals("Iron Guard=0 Ember Plate=0 Tide Scale=0", status(dml().polu4itAllZapisy()));
        ArmorModItemModel first = dml().polu4itAllZapisy().get(0);
        assertEquals("iron_guard.png", first.getAmin());
        assertEquals("iron_guard.mcaddon", first.getAmfn());
    }

    @Test
    public void modsPageListsEveryModWithItsTexts() throws InterruptedException {
        open();
        List<RecyclerView.ViewHolder> rows = rows(R.id.rv);
        for (int i = 0; i < TITLES.length; i++) assertEquals(TITLES[i], title(rows.get(i)));
        assertEquals("A heavy iron set that halves fall damage.",
                ((TextView) rows.get(0).itemView.findViewById(R.id.opisanie_item)).getText().toString());
        assertTrue(rows(R.id.favoriteRV).isEmpty());
    }

    @Test
    public void likeOnARowMakesAFavouriteAndUnlikeOnTheFavouritesPageRemovesIt() throws InterruptedException {
        open();
        // Row 1 is Ember Plate. The database is read right after the click, so the like must
        // already be written. The favourites list updates later, so it is awaited.
        rows(R.id.rv).get(1).itemView.findViewById(R.id.like_knopochka).performClick();
        assertEquals("Iron Guard=0 Ember Plate=1 Tide Scale=0", status(dml().polu4itAllZapisy()));
        until(() -> rows(R.id.favoriteRV).size() == 1);
        assertEquals("Ember Plate", title(rows(R.id.favoriteRV).get(0)));

        // Unliking on the favourites page must set the same row back to 0 and empty that list.
        rows(R.id.favoriteRV).get(0).itemView.findViewById(R.id.like_knopochka).performClick();
        assertEquals("Iron Guard=0 Ember Plate=0 Tide Scale=0", status(dml().polu4itAllZapisy()));
        until(() -> rows(R.id.favoriteRV).isEmpty());
    }

    @Test
    public void bottomIconsAndSwipesSwitchPagesAndMarks() throws InterruptedException {
        open();
        ViewPager pager = distance.findViewById(R.id.viewPager);
        ImageView mods = distance.findViewById(R.id.mods_image_view_button);
        ImageView favs = distance.findViewById(R.id.favorite_image_view_button);
        // The mark under the icon of the current page is its drawable. The other icon has none.
        assertNotNull(mods.getDrawable());
        assertNull(favs.getDrawable());

        favs.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertNull(mods.getDrawable());
        assertNotNull(favs.getDrawable());

        // Moving the pager directly, as a swipe would, must move the marks too, not only icon
        // clicks.
        pager.setCurrentItem(0);
        assertNotNull(mods.getDrawable());
        assertNull(favs.getDrawable());

        pager.setCurrentItem(1);
        assertNull(mods.getDrawable());
        mods.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    private Fragment details() {
        return distance.getSupportFragmentManager().findFragmentById(R.id.frameContainer1);
    }

    @Test
    public void rowOpensDetailsWhoseLikeWritesAndWhoseBackIconCloses() throws InterruptedException {
        open();
        rows(R.id.rv).get(2).itemView.performClick();
        // Gives the fragment transaction that shows the details time to commit.
        idle(100);
        Fragment details = details();
        assertTrue(details instanceof ArmorModDetailsFragment);
        assertEquals("Tide Scale", ((TextView) details.requireView().findViewById(R.id.nazvanie)).getText().toString());
        assertEquals("Light scales that let you breathe under water.",
                ((TextView) details.requireView().findViewById(R.id.opisanie)).getText().toString());

        details.requireView().findViewById(R.id.like_knopo4ka).performClick();
        assertEquals("Iron Guard=0 Ember Plate=0 Tide Scale=1", status(dml().polu4itAllZapisy()));
        // A second like click toggles the mod back, so no favourite remains.
        details.requireView().findViewById(R.id.like_knopo4ka).performClick();
        assertEquals(0, dml().polu4itFavoriteMods().size());

        details.requireView().findViewById(R.id.nazad_knopo4ka).performClick();
        // The back icon must remove the details fragment and leave the activity running.
        assertNull(details());
        assertFalse(distance.isFinishing());
    }

    @Test
    public void detailsKeepTheirModWhenTheScreenIsRecreated() throws InterruptedException {
        open();
        rows(R.id.rv).get(2).itemView.performClick();
        idle(100);
        // The activity is destroyed and rebuilt. The restored details must still show Tide Scale,
        // and their like must write Tide Scale's row.
        distance = controller.recreate().get();
        idle(100);
        assertEquals("Tide Scale", ((TextView) details().requireView().findViewById(R.id.nazvanie)).getText().toString());
        details().requireView().findViewById(R.id.like_knopo4ka).performClick();
        assertEquals("Iron Guard=0 Ember Plate=0 Tide Scale=1", status(dml().polu4itAllZapisy()));
    }

    @Test
    public void rowClicksBetweenAListSwapAndItsRelayoutAreIgnored() throws InterruptedException {
        open();
        // Marks a favourite directly through DML, without the UI, so the favourites page has one
        // row to take.
        dml().setOneStatus("Ember Plate");
        until(() -> rows(R.id.favoriteRV).size() == 1);
        // These holders are taken before both adapters get fresh lists. Until the next layout they
        // belong to a swapped-out list.
        RecyclerView.ViewHolder modRow = rows(R.id.rv).get(0);
        RecyclerView.ViewHolder favouriteRow = rows(R.id.favoriteRV).get(0);
        ((AdaptAllMods) ((RecyclerView) distance.findViewById(R.id.rv)).getAdapter())
                .setArmorModsList(dml().polu4itAllZapisy());
        ((AdaptFavoriteMods) ((RecyclerView) distance.findViewById(R.id.favoriteRV)).getAdapter())
                .setFavoriteArmorModsList(dml().polu4itFavoriteMods());
        // Clicks on those holders, both like and row, must change no status and open no details.
        for (RecyclerView.ViewHolder row : new RecyclerView.ViewHolder[] {modRow, favouriteRow}) {
            row.itemView.findViewById(R.id.like_knopochka).performClick();
            row.itemView.performClick();
        }
        idle(100);
        assertEquals("Iron Guard=0 Ember Plate=1 Tide Scale=0", status(dml().polu4itAllZapisy()));
        assertNull(details());
    }

    @Test
    public void backKeyClosesDetailsFromTheFavouritesPage() throws InterruptedException {
        open();
        dml().setOneStatus("Iron Guard");
        until(() -> rows(R.id.favoriteRV).size() == 1);
        rows(R.id.favoriteRV).get(0).itemView.performClick();
        idle(100);
        assertEquals("Iron Guard", ((TextView) details().requireView().findViewById(R.id.nazvanie)).getText().toString());
        // The back key must close details opened from the favourites page, not finish the
        // activity.
        distance.onBackPressed();
        assertNull(details());
        assertFalse(distance.isFinishing());
    }

    @Test
    public void reopeningKeepsFavouritesAndAddsNoCopies() throws InterruptedException {
        open();
        dml().setOneStatus("Tide Scale");
        // A second activity opens over the same database. Its load must neither add the catalogue
        // again nor reset Tide Scale's status.
        ActivityController<Distance> again = Robolectric.buildActivity(Distance.class).setup();
        distance = again.get();
        until(() -> rows(R.id.favoriteRV).size() == 1);
        // Leaves time for any later background write before the statuses are compared.
        Thread.sleep(200);
        assertEquals("Iron Guard=0 Ember Plate=0 Tide Scale=1", status(dml().polu4itAllZapisy()));
    }
}
