/*
 * Binds the fragment_armor_mod_details layout, a FrameLayout root with eight required children.
 * These are a CardView, three ImageViews, two TextViews, a ScrollView and a Button. inflate
 * creates the tree and passes its root to bind, which finds each child by id in declaration order.
 * bind either returns a complete binding or throws NullPointerException naming the first missing
 * id. Its ids differ from those in armor_mod_item (like_knopo4ka versus like_knopochka), so this
 * binding cannot be used on that layout.
 */
package morph.emotional.games6gammy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import morph.emotional.games6gammy.R;

public final class FragmentArmorModDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView kartino4ka;

  @NonNull
  public final ImageView likeKnopo4ka;

  @NonNull
  public final ImageView nazadKnopo4ka;

  @NonNull
  public final TextView nazvanie;

  @NonNull
  public final TextView opisanie;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Button ustanovitKnopo4ka;

  /**
   * Private, so an instance only exists once bind has found every child non-null.
   */
  private FragmentArmorModDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView kartino4ka, @NonNull ImageView likeKnopo4ka,
      @NonNull ImageView nazadKnopo4ka, @NonNull TextView nazvanie, @NonNull TextView opisanie,
      @NonNull ScrollView scroll, @NonNull Button ustanovitKnopo4ka) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.kartino4ka = kartino4ka;
    this.likeKnopo4ka = likeKnopo4ka;
    this.nazadKnopo4ka = nazadKnopo4ka;
    this.nazvanie = nazvanie;
    this.opisanie = opisanie;
    this.scroll = scroll;
    this.ustanovitKnopo4ka = ustanovitKnopo4ka;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArmorModDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArmorModDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. The
    // view is then added by hand if attachToParent is true; a null parent in that case throws.
    View root = inflater.inflate(R.layout.fragment_armor_mod_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArmorModDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the id that was just searched for.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.kartino4ka;
      ImageView kartino4ka = rootView.findViewById(id);
      if (kartino4ka == null) {
        break missingId;
      }

      id = R.id.like_knopo4ka;
      ImageView likeKnopo4ka = rootView.findViewById(id);
      if (likeKnopo4ka == null) {
        break missingId;
      }

      id = R.id.nazad_knopo4ka;
      ImageView nazadKnopo4ka = rootView.findViewById(id);
      if (nazadKnopo4ka == null) {
        break missingId;
      }

      id = R.id.nazvanie;
      TextView nazvanie = rootView.findViewById(id);
      if (nazvanie == null) {
        break missingId;
      }

      id = R.id.opisanie;
      TextView opisanie = rootView.findViewById(id);
      if (opisanie == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.ustanovit_knopo4ka;
      Button ustanovitKnopo4ka = rootView.findViewById(id);
      if (ustanovitKnopo4ka == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws ClassCastException after the
      // eight lookups have all succeeded.
      return new FragmentArmorModDetailsBinding((FrameLayout) rootView, cardView, kartino4ka,
          likeKnopo4ka, nazadKnopo4ka, nazvanie, opisanie, scroll, ustanovitKnopo4ka);
    }
    // Reached only through a break, so id names the first child that findViewById could not find,
    // such as R.id.scroll when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
