/*
 * Binds the fragment_favorite_armor_mods layout, a FrameLayout root holding one RecyclerView,
 * favoriteRV. LikedModsFragment inflates this same layout but looks up favoriteRV with
 * findViewById directly, so renaming that id affects both places. bind either returns a binding
 * with favoriteRV set or throws NullPointerException naming the id.
 */
package morph.emotional.games6gammy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import morph.emotional.games6gammy.R;

public final class FragmentFavoriteArmorModsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteRV;

  private FragmentFavoriteArmorModsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteRV) {
    this.rootView = rootView;
    this.favoriteRV = favoriteRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteArmorModsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteArmorModsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root manually only when asked. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_favorite_armor_mods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteArmorModsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.favoriteRV;
      RecyclerView favoriteRV = rootView.findViewById(id);
      if (favoriteRV == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type fails with ClassCastException
      // after the lookup has succeeded.
      return new FragmentFavoriteArmorModsBinding((FrameLayout) rootView, favoriteRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
