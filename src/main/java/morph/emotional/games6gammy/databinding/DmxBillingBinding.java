/*
 * Binds the dmx_billing layout, whose root is a ConstraintLayout holding eleven named children.
 * These are seven TextViews, a nested ConstraintLayout, a ScrollView, a VideoView and a
 * GifTextView from the pl.droidsonroids.gif library. inflate builds the view tree and hands the
 * root to bind, which resolves every child by id in declaration order. A binding is returned only
 * when all children are present; otherwise bind throws, naming the first absent id. Callers then
 * read the public final fields instead of calling findViewById themselves.
 */
package morph.emotional.games6gammy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import morph.emotional.games6gammy.R;

import pl.droidsonroids.gif.GifTextView;

public final class DmxBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ands;

  /**
   * A separate view found by its own id inside the root, not the root ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constrDmx;

  /**
   * The view with id dmxButtnTxt must be a GifTextView or a subclass of it. findViewById's generic
   * result is cast on assignment in bind, so a mismatch fails there with ClassCastException rather
   * than with the missing-id message.
   */
  @NonNull
  public final GifTextView dmxButtnTxt;

  @NonNull
  public final ScrollView dmxScroll;

  @NonNull
  public final VideoView lolvidos;

  @NonNull
  public final TextView privat;

  @NonNull
  public final TextView termk;

  @NonNull
  public final TextView textPart1;

  @NonNull
  public final TextView textPart2;

  @NonNull
  public final TextView textPart3;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after each of the eleven lookups has returned
   * non-null.
   */
  private DmxBillingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ands,
      @NonNull ConstraintLayout constrDmx, @NonNull GifTextView dmxButtnTxt,
      @NonNull ScrollView dmxScroll, @NonNull VideoView lolvidos, @NonNull TextView privat,
      @NonNull TextView termk, @NonNull TextView textPart1, @NonNull TextView textPart2,
      @NonNull TextView textPart3, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.ands = ands;
    this.constrDmx = constrDmx;
    this.dmxButtnTxt = dmxButtnTxt;
    this.dmxScroll = dmxScroll;
    this.lolvidos = lolvidos;
    this.privat = privat;
    this.termk = termk;
    this.textPart1 = textPart1;
    this.textPart2 = textPart2;
    this.textPart3 = textPart3;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmxBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmxBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is measured against parent's layout
    // parameters, then added manually, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dmx_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmxBillingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step first stores the id and then looks it up, so breaking out of the block leaves id
    // equal to the view that was missing. For example, if textPart2 is absent, the lookups of ands
    // through textPart1 succeed and id stays R.id.textPart2.
    missingId: {
      id = R.id.ands;
      TextView ands = rootView.findViewById(id);
      if (ands == null) {
        break missingId;
      }

      id = R.id.constrDmx;
      ConstraintLayout constrDmx = rootView.findViewById(id);
      if (constrDmx == null) {
        break missingId;
      }

      id = R.id.dmxButtnTxt;
      GifTextView dmxButtnTxt = rootView.findViewById(id);
      if (dmxButtnTxt == null) {
        break missingId;
      }

      id = R.id.dmxScroll;
      ScrollView dmxScroll = rootView.findViewById(id);
      if (dmxScroll == null) {
        break missingId;
      }

      id = R.id.lolvidos;
      VideoView lolvidos = rootView.findViewById(id);
      if (lolvidos == null) {
        break missingId;
      }

      id = R.id.privat;
      TextView privat = rootView.findViewById(id);
      if (privat == null) {
        break missingId;
      }

      id = R.id.termk;
      TextView termk = rootView.findViewById(id);
      if (termk == null) {
        break missingId;
      }

      id = R.id.textPart1;
      TextView textPart1 = rootView.findViewById(id);
      if (textPart1 == null) {
        break missingId;
      }

      id = R.id.textPart2;
      TextView textPart2 = rootView.findViewById(id);
      if (textPart2 == null) {
        break missingId;
      }

      id = R.id.textPart3;
      TextView textPart3 = rootView.findViewById(id);
      if (textPart3 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout here. A different root type throws
      // ClassCastException only after all eleven children have been found.
      return new DmxBillingBinding((ConstraintLayout) rootView, ands, constrDmx, dmxButtnTxt,
          dmxScroll, lolvidos, privat, termk, textPart1, textPart2, textPart3, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
