/*
 * Binds the cr7_marcas layout, a CardView root with two required ImageViews. inflate creates the
 * tree without attaching it, adds it to the parent when asked, and hands it to bind. bind looks up
 * firstImageView and then secondImageView before it builds the holder.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class Cr7MarcasBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  private Cr7MarcasBinding(@NonNull CardView rootView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cr7MarcasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cr7MarcasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching to a null parent would throw in
    // addView.
    View root = inflater.inflate(R.layout.cr7_marcas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cr7MarcasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If firstImageView is missing, secondImageView is never looked up, so the message names only
    // one id at a time.
    missingId: {
      id = R.id.firstImageView;
      // The result is cast to ImageView when assigned, so a view with this id but another type
      // throws ClassCastException instead of breaking out.
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // The root is cast to CardView unchecked; any other root type throws ClassCastException.
      return new Cr7MarcasBinding((CardView) rootView, firstImageView, secondImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
