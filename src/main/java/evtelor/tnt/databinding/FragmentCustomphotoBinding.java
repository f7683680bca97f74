/*
 * Binds the fragment_customphoto layout, whose root is a CardView, to a LinearLayout and an
 * ImageView inside it. A binding is built either by inflating the layout or by taking an existing
 * tree; bind then looks up both children and fails with the missing ID's resource name.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentCustomphotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as LinearLayout. If the view with ID bggridview in this layout were another class, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout bggridview;

  @NonNull
  public final ImageView gallery;

  private FragmentCustomphotoBinding(@NonNull CardView rootView, @NonNull LinearLayout bggridview,
      @NonNull ImageView gallery) {
    this.rootView = rootView;
    this.bggridview = bggridview;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomphotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bggridview;
      LinearLayout bggridview = ViewBindings.findChildViewById(rootView, id);
      if (bggridview == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // rootView must be the CardView at the top of the layout, because both this cast and getRoot
      // depend on that.
      return new FragmentCustomphotoBinding((CardView) rootView, bggridview, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
