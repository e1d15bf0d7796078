/*
 * Supplies two pages to a ViewPager, building an ArmorModsFragment for position 0 and a
 * LikedModsFragment for position 1.
 */
package morph.emotional.games6gammy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

// adapter stranic dlya ViewPager: vse mody i izbrannye
public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    final static int PAGE_COUNT = 2;
    public FragmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ArmorModsFragment.newInstance(0);
            case 1:
                return LikedModsFragment.newInstance(1);
            // Any other position falls back to a new ArmorModsFragment, though getCount limits
            // positions to 0 and 1.
            default:
                return ArmorModsFragment.newInstance(0);
        }
    }
}
