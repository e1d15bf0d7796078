/*
 * Inflates each generated binding class with an AppCompat-themed inflater, so each layout and the
 * views its binding names are built once. Only the loading and main bindings get an explicit
 * assertion: their root view must be the very same object as the container they name.
 */
package morph.emotional.games6gammy;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import morph.emotional.games6gammy.databinding.ArmorModItemBinding;
import morph.emotional.games6gammy.databinding.DmxBillingBinding;
import morph.emotional.games6gammy.databinding.FragmentArmorModDetailsBinding;
import morph.emotional.games6gammy.databinding.FragmentArmorModsBinding;
import morph.emotional.games6gammy.databinding.FragmentFavoriteArmorModsBinding;
import morph.emotional.games6gammy.databinding.LoadingBinding;
import morph.emotional.games6gammy.databinding.MainBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every binding class finds, in its layout, each view it names, of its type. */
public class BindingsTest extends AppCase {
    @Test
    public void everyBindingBindsItsLayout() {
        // Wrapping the application in an AppCompat theme lets layouts that use that theme's
        // attributes inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar));
        // These calls assert nothing themselves. A layout that lacks a view the binding names
        // makes the inflate call throw, and that fails the test.
        ArmorModItemBinding.inflate(inflater);
        DmxBillingBinding.inflate(inflater);
        FragmentArmorModDetailsBinding.inflate(inflater);
        FragmentArmorModsBinding.inflate(inflater);
        FragmentFavoriteArmorModsBinding.inflate(inflater);
        LoadingBinding loading = LoadingBinding.inflate(inflater);
        // The root is the holder itself, so the loading layout's top element carries the
        // billingFragmentHolder id.
        assertSame(loading.getRoot(), loading.billingFragmentHolder);
        MainBinding main = MainBinding.inflate(inflater);
        // Likewise, the main layout's top element is frameContainer1, the container that the
        // catalogue tests look up for the details fragment.
        assertSame(main.getRoot(), main.frameContainer1);
    }
}
