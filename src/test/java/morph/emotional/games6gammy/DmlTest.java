/*
 * Tests DML directly on the application's database. storeTwo inserts mods A and B with status 0
 * before each test. keys reduces a list to title and status pairs, for example "A0B0". The checks
 * cover refused inserts, status writes by object and by title, the favourites filter, and LiveData
 * lists that emit again after a write.
 */
package morph.emotional.games6gammy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 10: the data access object over super_table. */
public class DmlTest extends AppCase {
    private DML dml;

    @Before
    public void storeTwo() {
        dml = Baza.getDatabase(RuntimeEnvironment.getApplication()).getDML();
        dml.zapovnytyBazu(Arrays.asList(mod("A", 0), mod("B", 0)));
    }

    private static ArmorModItemModel mod(String key, int status) {
        return new ArmorModItemModel(key, key + " text", key + ".png", key + ".mcaddon", status);
    }

    private static String keys(List<ArmorModItemModel> mods) {
        StringBuilder s = new StringBuilder();
        for (ArmorModItemModel m : mods) s.append(m.getAmt()).append(m.getStatus());
        return s.toString();
    }

    @Test
    public void storesAListAndRefusesAListHoldingAStoredKeyWhole() {
        assertEquals("A0B0", keys(dml.polu4itAllZapisy()));
        assertEquals("B.mcaddon", dml.polu4itAllZapisy().get(1).getAmfn());
        try {
            // C is new but A is already stored. The whole call must throw
            // SQLiteConstraintException, and C must not be kept either, so the list stays "A0B0".
            dml.zapovnytyBazu(Arrays.asList(mod("C", 0), mod("A", 1)));
            fail("a stored key was accepted again");
        } catch (SQLiteConstraintException expected) {
        }
        assertEquals("A0B0", keys(dml.polu4itAllZapisy()));
    }

    @Test
    public void updatesAndKeyedStatusWritesDecideTheFavourites() {
        ArmorModItemModel b = mod("B", 1);
        b.setAmd("new text");
        // obnovitStatus writes the whole row, so B's new description is stored along with status
        // 1.
        dml.obnovitStatus(b);
        assertEquals("B1", keys(dml.polu4itFavoriteMods()));
        assertEquals("new text", dml.polu4itFavoriteMods().get(0).getAmd());

        dml.setOneStatus("A");
        dml.setZeroStatus("B");
        assertEquals("A1B0", keys(dml.polu4itAllZapisy()));
        assertEquals("A1", keys(dml.polu4itFavoriteMods()));

        // Writes for a title that is not stored must change nothing and insert nothing.
        dml.setOneStatus("nobody");
        dml.obnovitStatus(mod("nobody", 1));
        assertEquals("A1B0", keys(dml.polu4itAllZapisy()));
    }

    @Test
    public void liveListsEmitAgainAfterAWrite() throws InterruptedException {
        List<String> all = observe(dml.polu4itAllZapisyLiveData());
        List<String> favourites = observe(dml.polu4itFavoriteModsLiveData());
        // Each list first emits its current content once. The favourites list is empty, so it
        // records "".
        until(() -> all.size() == 1 && favourites.size() == 1);
        assertEquals("A0B0", all.get(0));
        assertEquals("", favourites.get(0));

        // One write must make both lists emit a second time, so index 1 holds the new content.
        dml.setOneStatus("B");
        until(() -> all.size() == 2 && favourites.size() == 2);
        assertEquals("A0B1", all.get(1));
        assertEquals("B1", favourites.get(1));
    }

    /**
     * observeForever needs no lifecycle owner. Each emission is appended in order, so an index
     * tells which emission it was.
     */
    private static List<String> observe(LiveData<List<ArmorModItemModel>> live) {
        List<String> seen = new ArrayList<>();
        live.observeForever(new Observer<List<ArmorModItemModel>>() {
            @Override
            public void onChanged(List<ArmorModItemModel> mods) {
                seen.add(keys(mods));
            }
        });
        return seen;
    }
}
