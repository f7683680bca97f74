/*
 * Binds the tnt_image layout to a CardView root and its ImageView colorImageView. bind performs
 * the one id lookup and wraps both views, while the inflate overloads only produce the tree to
 * pass to it, so a binding is never returned with colorImageView unset.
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

public final class TntImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView colorImageView;

  private TntImageBinding(@NonNull CardView rootView, @NonNull ImageView colorImageView) {
    this.rootView = rootView;
    this.colorImageView = colorImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TntImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TntImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params without adding the view. The
    // addView below does that on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.tnt_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TntImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorImageView;
      ImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      return new TntImageBinding((CardView) rootView, colorImageView);
    }
    // Reached only when colorImageView was not found; getResourceName turns the id into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
