/*
 * Binds the loading layout, whose ConstraintLayout root also serves as billingFragmentHolder,
 * alongside a percentage TextView and an ImageView spinner. inflate creates the tree and passes
 * the root to bind, which casts the root first and then finds the two children by id. bind throws
 * with the resource name of the first child that is missing.
 */
package morph.emotional.games6gammy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import morph.emotional.games6gammy.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout billingFragmentHolder;

  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final ImageView spinner;

  private LoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout billingFragmentHolder, @NonNull TextView percentageTV,
      @NonNull ImageView spinner) {
    this.rootView = rootView;
    this.billingFragmentHolder = billingFragmentHolder;
    this.percentageTV = percentageTV;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so parent only contributes layout parameters. It is added
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout billingFragmentHolder = (ConstraintLayout) rootView;
    // The root cast runs before this point, so a root that is not a ConstraintLayout throws
    // ClassCastException before percentageTV or spinner is checked.
    int id;
    missingId: {
      id = R.id.percentageTV;
      TextView percentageTV = rootView.findViewById(id);
      if (percentageTV == null) {
        break missingId;
      }

      id = R.id.spinner;
      ImageView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // billingFragmentHolder and the cast rootView passed here are the same view.
      return new LoadingBinding((ConstraintLayout) rootView, billingFragmentHolder, percentageTV,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
