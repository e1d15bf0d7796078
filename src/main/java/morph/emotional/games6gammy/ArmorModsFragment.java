/*
 * Shows every stored entry in a vertical RecyclerView. The adapter starts on the empty temp list
 * and receives each new list that Baza's polu4itAllZapisyLiveData emits while the fragment's view
 * exists.
 */
package morph.emotional.games6gammy;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ArmorModsFragment extends Fragment {
    private String mParam1;
    List<ArmorModItemModel> temp = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    /**
     * Stores the page number in the arguments so it survives recreation; the log call only records
     * it.
     */
    public static ArmorModsFragment newInstance(int page) {
        ArmorModsFragment pageFragment = new ArmorModsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, page);
        pageFragment.setArguments(arguments);
        Log.e("logs", page + "kdf");
        return pageFragment;
    }

    private RecyclerView recyclerView;
    AdaptAllMods adaptAllMods;
    private Baza baza;

    public ArmorModsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_armor_mods, container, false);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        baza = Baza.getDatabase(getContext());
        // temp is empty, so nothing shows until the LiveData delivers its first list.
        adaptAllMods = new AdaptAllMods(getContext(), temp);
        recyclerView.setAdapter(adaptAllMods);

        // Tied to the view lifecycle, so the observer is removed with the view, and a recreated
        // view registers a fresh observer instead of stacking them on the fragment.
        baza.getDML().polu4itAllZapisyLiveData().observe(getViewLifecycleOwner(), new Observer<List<ArmorModItemModel>>() {
            @Override
            public void onChanged(List<ArmorModItemModel> armorModItemModels) {
                // The whole list is replaced, and every visible row is rebound on each emission.
                adaptAllMods.setArmorModsList(armorModItemModels);
            }
        });
        return view;
    }
}
