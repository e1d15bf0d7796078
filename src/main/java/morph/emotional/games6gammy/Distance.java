/*
 * Hosts a two-page ViewPager with a bottom menu of two image buttons that switch between the
 * pages. Swipes and taps keep the menu in step: the button for the current page shows its icon and
 * the other button is cleared. The pos field records the last page reached through the page-change
 * listener. Back first pops the fragment back stack.
 */
package morph.emotional.games6gammy;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class Distance extends AppCompatActivity implements View.OnClickListener {
    private ViewPager pager;
    private ImageView mods_image_button;
    private ImageView favorite_image_button;
    private ImageView nijnee_menu_kartino4kam;
    /**
     * Last page chosen through onPageSelected; button taps change it only by way of that listener.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        pager = findViewById(R.id.viewPager);
        // The adapter supplies page 0 as ArmorModsFragment and page 1 as LikedModsFragment.
        pager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager()));

        Utils utils = new Utils(this);
        utils.setup();

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            // pereklyuchaem ikonki nizhnego menyu pri smene stranicy
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 leave the icons and pos unchanged; the adapter has
                // only these two pages.
                switch(position){
                    case 0:
                        pos = position;
                        mods_image_button.setImageResource(R.drawable.mods_iv);
                        favorite_image_button.setImageDrawable(null);
                        break;
                    case 1:
                        pos = position;
                        mods_image_button.setImageDrawable(null);
                        favorite_image_button.setImageResource(R.drawable.favs_iv);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        mods_image_button = findViewById(R.id.mods_image_view_button);
        mods_image_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("logs", "menu");
                // When the page really changes, setCurrentItem also triggers onPageSelected, which
                // sets the same icons; setting them here also covers a tap on the page already
                // shown.
                pager.setCurrentItem(0);
                mods_image_button.setImageResource(R.drawable.mods_iv);
                favorite_image_button.setImageDrawable(null);
            }
        });

        favorite_image_button = findViewById(R.id.favorite_image_view_button);
        favorite_image_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("logs", "fav");
                // Mirrors the mods button for page 1: the favorites icon is shown and the mods
                // icon is cleared.
                pager.setCurrentItem(1);
                mods_image_button.setImageDrawable(null);
                favorite_image_button.setImageResource(R.drawable.favs_iv);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Log.d("logs", "click");
        v.getId();
    }

    @Override
    public void onBackPressed() {
        // Pops one fragment back-stack entry; the default handling runs only when there is none.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
