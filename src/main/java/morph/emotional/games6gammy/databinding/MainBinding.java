/*
 * Binds the main layout, whose ConstraintLayout root holds two ImageView buttons, a toggle
 * ImageView, a nested ConstraintLayout fhd and a ViewPager. The root itself is also exposed as
 * frameContainer1. inflate creates the tree and hands it to bind, which resolves each child by id
 * in declaration order. bind returns only a complete binding or throws naming the first missing
 * id.
 */
package morph.emotional.games6gammy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import morph.emotional.games6gammy.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favoriteImageViewButton;

  @NonNull
  public final ConstraintLayout fhd;

  /**
   * Holds the root view rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout frameContainer1;

  @NonNull
  public final ImageView modsImageViewButton;

  @NonNull
  public final ImageView toggleBack;

  @NonNull
  public final ViewPager viewPager;

  private MainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favoriteImageViewButton, @NonNull ConstraintLayout fhd,
      @NonNull ConstraintLayout frameContainer1, @NonNull ImageView modsImageViewButton,
      @NonNull ImageView toggleBack, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.favoriteImageViewButton = favoriteImageViewButton;
    this.fhd = fhd;
    this.frameContainer1 = frameContainer1;
    this.modsImageViewButton = modsImageViewButton;
    this.toggleBack = toggleBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and then attaches by hand. Passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view just searched for.
    // It is not updated for frameContainer1, which has no lookup.
    missingId: {
      id = R.id.favorite_image_view_button;
      ImageView favoriteImageViewButton = rootView.findViewById(id);
      if (favoriteImageViewButton == null) {
        break missingId;
      }

      id = R.id.fhd;
      ConstraintLayout fhd = rootView.findViewById(id);
      if (fhd == null) {
        break missingId;
      }

      // This cast involves no lookup and cannot reach the missing-id path. If the root is not a
      // ConstraintLayout, it throws ClassCastException, and only after favoriteImageViewButton and
      // fhd have been found.
      ConstraintLayout frameContainer1 = (ConstraintLayout) rootView;

      id = R.id.mods_image_view_button;
      ImageView modsImageViewButton = rootView.findViewById(id);
      if (modsImageViewButton == null) {
        break missingId;
      }

      id = R.id.toggle_back;
      ImageView toggleBack = rootView.findViewById(id);
      if (toggleBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // frameContainer1 and the first argument are the same root view, cast twice to
      // ConstraintLayout.
      return new MainBinding((ConstraintLayout) rootView, favoriteImageViewButton, fhd,
          frameContainer1, modsImageViewButton, toggleBack, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
