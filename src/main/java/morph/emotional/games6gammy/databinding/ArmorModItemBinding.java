/*
 * Gives typed access to the views of the armor_mod_item layout, whose root is a CardView. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up each child by id,
 * in field order, and throws with the resource name of the first one that is missing. bind can
 * also be called on a view that was already inflated from this layout.
 */
package morph.emotional.games6gammy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import morph.emotional.games6gammy.R;

public final class ArmorModItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView kartino4kaItem;

  @NonNull
  public final ImageView likeKnopochka;

  @NonNull
  public final TextView nameItem;

  @NonNull
  public final TextView opisanieItem;

  /**
   * Private, so an instance only exists after bind has found all four child views non-null.
   */
  private ArmorModItemBinding(@NonNull CardView rootView, @NonNull ImageView kartino4kaItem,
      @NonNull ImageView likeKnopochka, @NonNull TextView nameItem,
      @NonNull TextView opisanieItem) {
    this.rootView = rootView;
    this.kartino4kaItem = kartino4kaItem;
    this.likeKnopochka = likeKnopochka;
    this.nameItem = nameItem;
    this.opisanieItem = opisanieItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArmorModItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArmorModItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent only supplies layout parameters. The root is then
    // added by hand, and with attachToParent true and a null parent the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.armor_mod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArmorModItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the most recent lookup, so breaking out of this block leaves it
    // naming exactly the view that was not found.
    missingId: {
      id = R.id.kartino4ka_item;
      ImageView kartino4kaItem = rootView.findViewById(id);
      if (kartino4kaItem == null) {
        break missingId;
      }

      id = R.id.like_knopochka;
      ImageView likeKnopochka = rootView.findViewById(id);
      if (likeKnopochka == null) {
        break missingId;
      }

      id = R.id.name_item;
      TextView nameItem = rootView.findViewById(id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.opisanie_item;
      TextView opisanieItem = rootView.findViewById(id);
      if (opisanieItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all four
      // children were found.
      return new ArmorModItemBinding((CardView) rootView, kartino4kaItem, likeKnopochka, nameItem,
          opisanieItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
