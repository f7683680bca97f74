/*
 * Binds the tnt_banners layout, a CardView root with a single required ImageView, colorImageView.
 * The inflate overloads build the tree and call bind, which looks up the image and returns a
 * binding only if it exists.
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

public final class TntBannersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView colorImageView;

  private TntBannersBinding(@NonNull CardView rootView, @NonNull ImageView colorImageView) {
    this.rootView = rootView;
    this.colorImageView = colorImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TntBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TntBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params. The
    // root is then added by hand only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.tnt_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TntBannersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorImageView;
      ImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails at this cast after the image was
      // found.
      return new TntBannersBinding((CardView) rootView, colorImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
