package morph.emotional.games6gammy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// фрагмент со списком понравившихся модов брони из базы данных
public class LikedModsFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * ARG_PARAM2 is never put into the bundle by newInstance, so getString in onCreate returns
     * null and mParam2 stays null.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * newInstance stores param1 under ARG_PARAM1, but onCreate never reads it back, so mParam1
     * keeps its default of 0.
     */
    private int mParam1;
    private String mParam2;

    private Baza baza;
    private RecyclerView recyclerView;
    AdaptFavoriteMods adaptFavoriteMods;
    /**
     * Starts empty and is handed to the adapter at creation; the observer, not this list, supplies
     * the rows shown.
     */
    List<ArmorModItemModel> temp = new ArrayList<>();

    public LikedModsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment LikedModsFragment.
     */
    public static LikedModsFragment newInstance(int param1) {
        LikedModsFragment fragment = new LikedModsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment is built with the public constructor rather
        // than newInstance.
        if (getArguments() != null) {
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorite_armor_mods, container, false);
        // подключаемся к базе
        baza = Baza.getDatabase(getContext());
        // адаптер создаём с пустым списком, данные придут из лайвдаты
        adaptFavoriteMods = new AdaptFavoriteMods(getContext(), temp);
        // находим список
        recyclerView = view.findViewById(R.id.favoriteRV);
        // и вешаем лейаутменеджер
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before the observer is registered, so the list is bound to a
        // valid adapter from the first frame.
        recyclerView.setAdapter(adaptFavoriteMods);
        // подписываемся на лайвдату избранных модов из базы
        baza.getDML().polu4itFavoriteModsLiveData().observe(getViewLifecycleOwner(), new Observer<List<ArmorModItemModel>>() {
            // Tied to getViewLifecycleOwner, so updates stop when the view is destroyed and a
            // recreated view registers a fresh observer.
            @Override
            public void onChanged(List<ArmorModItemModel> favoriteArmorModsList) {
                // Every emission replaces the adapter's whole list with the query result; an empty
                // result empties the screen.
                adaptFavoriteMods.setFavoriteArmorModsList(favoriteArmorModsList);
            }
        });
        // при изменении данных адаптер обновляется через setFavoriteArmorModsList
        return view;
    }
}
