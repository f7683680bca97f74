/*
 * Binds the tigo layout: a ConstraintLayout root plus a Button, a nested ConstraintLayout and an
 * ImageView found by id. contenedorTigo is the root itself rather than a looked-up child, so it
 * and getRoot() return the same view. The inflate overloads create the tree and pass it to bind,
 * which fails on the first missing id.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class TigoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contenedorTigo;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ConstraintLayout fullview;

  @NonNull
  public final ImageView imageViewPreview;

  private TigoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contenedorTigo, @NonNull Button downloadButton,
      @NonNull ConstraintLayout fullview, @NonNull ImageView imageViewPreview) {
    this.rootView = rootView;
    this.contenedorTigo = contenedorTigo;
    this.downloadButton = downloadButton;
    this.fullview = fullview;
    this.imageViewPreview = imageViewPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TigoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TigoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent sets layout params for the inflated root. The root is attached only through the
    // addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TigoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first, with no id lookup, so a root of another type throws
      // ClassCastException before any child is checked.
      ConstraintLayout contenedorTigo = (ConstraintLayout) rootView;

      // Checks run downloadButton, fullview, imageViewPreview, and id is updated before each one,
      // so the message always names the first one missing.
      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.fullview;
      ConstraintLayout fullview = ViewBindings.findChildViewById(rootView, id);
      if (fullview == null) {
        break missingId;
      }

      id = R.id.imageViewPreview;
      ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      return new TigoBinding((ConstraintLayout) rootView, contenedorTigo, downloadButton, fullview,
          imageViewPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
