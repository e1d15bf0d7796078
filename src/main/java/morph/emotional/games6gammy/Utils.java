package morph.emotional.games6gammy;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.room.Room;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the bundled mod list from assets, turns it into models, and queues a background write of
 * them into the Room database.
 */
public class Utils {
    public static final String TAG = "logs";
    private Context context;
    public String json;
    private List<ArmorModItemModel> superList = new ArrayList<>();
    public static final String READ_PERM = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_PERM = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String[] PERMISSIONS_ARRAY = {READ_PERM, WRITE_PERM};

    /**
     * These keys must match the field names in the asset JSON exactly, or getString throws and
     * parsing stops at that element.
     */
    public static final String ARRAY_NAME = "t4f5au3_list";
    public static final String MOD_TITLE = "t4f5au3t3";
    public static final String MOD_DESCRIPTION = "t4f5au3d4";
    public static final String MOD_IMAGE_NAME = "t4f5au3i1";
    public static final String MOD_FILE_NAME = "t4f5au3f2";

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * Each call appends to superList, so calling setup twice on one instance returns and stores
     * every mod twice.
     */
    public List<ArmorModItemModel> setup() {
        // находим и читаем файл
        try {
            InputStream is = context.getAssets().open("accouchement.json");
            // available() is taken as the full file size; a single read fills the buffer only if
            // the stream returns all bytes at once.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // If opening or reading fails, json stays null and the JSONArray constructor below
            // throws instead of parsing.
            json = new String(buffer, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // разбираем json: берём список модов из первого объекта
        try {
            // Only element 0 of the top-level array is read; any later objects in the file are
            // ignored.
            JSONArray jsonArray = new JSONArray(json).getJSONObject(0).getJSONArray(ARRAY_NAME);
            // перекладываем элементы из json в список моделей
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject object = jsonArray.getJSONObject(j);
                String name = object.getString(MOD_TITLE);
                String describe = object.getString(MOD_DESCRIPTION);
                String imageName = object.getString(MOD_IMAGE_NAME);
                String path = object.getString(MOD_FILE_NAME);
                // Every mod starts with 0 in the last field, whatever the file holds.
                ArmorModItemModel armorModItemModelSingle = new ArmorModItemModel(name, describe, imageName, path, 0);
                superList.add(armorModItemModelSingle);
            }
        } catch (JSONException e) {
            // A JSONException ends the loop early, and the mods parsed before it are still written
            // to the database and returned.
            e.printStackTrace();
        }
        // отправляем заполненный список в базу
        // The write runs in the background, so the returned list can be used before the database
        // holds it.
        new ZapolnitBD().execute(superList);

        // возвращаем заполненный список
        return superList;
    }
    /**
     * Takes the list as its first vararg and writes it through the database access object;
     * failures are only logged.
     */
    public class ZapolnitBD extends AsyncTask<List<ArmorModItemModel>, Context, Void> {
        @Override
        protected Void doInBackground(List<ArmorModItemModel>... lists) {
            // записываем список в базу, ошибки только логируем
            Baza nwBaza = Room.databaseBuilder(context,
                    Baza.class,
                    "baza").build();

            List<ArmorModItemModel> internalList = lists[0];
            try {
                // Replaces the instance built just above, so the write always goes through the
                // shared getDatabase instance.
                nwBaza = Baza.getDatabase(context);
                nwBaza.getDML().zapovnytyBazu(internalList);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
            return null;
        }
    }
}
