/*
 * Binds the item_with_images_superposed layout: a CardView root with a single required FrameLayout
 * child, imageContainer. The inflate overloads create the tree and delegate to bind, which can
 * also be called on a view inflated elsewhere.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class ItemWithImagesSuperposedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout imageContainer;

  private ItemWithImagesSuperposedBinding(@NonNull CardView rootView,
      @NonNull FrameLayout imageContainer) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithImagesSuperposedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithImagesSuperposedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_with_images_superposed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithImagesSuperposedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing imageContainer skips the constructor and reaches the throw below, which turns
      // this id into its resource name for the message.
      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a tree whose root is any other view type fails
      // with a ClassCastException.
      return new ItemWithImagesSuperposedBinding((CardView) rootView, imageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
