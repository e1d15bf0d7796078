package morph.emotional.games6gammy;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data access for super_table, keyed by amt; status 1 marks a favourite, 0 a plain entry.
 */
public interface DML {

    // vstavit spisok elementov
    void zapovnytyBazu(List<ArmorModItemModel> totList);

    // obnovit zapis' po klyuchu amt
    void obnovitStatus(ArmorModItemModel modItemModel);

    // sostoyanie stolbca status sdelat ravno 0
    void setZeroStatus(String amt);

    // sostoyanie stolbca status sdelat ravno 1
    void setOneStatus(String amt);

    // poluchit vse sushestvuyushchie znacheniya
    List<ArmorModItemModel> polu4itAllZapisy();

    /**
     * Emits again whenever super_table changes.
     */
    LiveData<List<ArmorModItemModel>> polu4itAllZapisyLiveData();

    // poluchit tolko izbrannye (status = 1)
    List<ArmorModItemModel> polu4itFavoriteMods();

    LiveData<List<ArmorModItemModel>> polu4itFavoriteModsLiveData();
}
