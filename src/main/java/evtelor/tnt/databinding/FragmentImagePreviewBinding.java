/*
 * Binds the fragment_image_preview layout, giving typed access to a FrameLayout, three ImageViews
 * and the ConstraintLayout root. bind looks up four children by ID but takes container from the
 * root itself, so container and getRoot return the same view. inflate builds the tree and hands it
 * to bind, which throws if any looked-up child is absent.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnAddToFavorites;

  @NonNull
  public final ImageView btnCopyUrl;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView previewImageView;

  private FragmentImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnAddToFavorites,
      @NonNull ImageView btnCopyUrl, @NonNull ConstraintLayout container,
      @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAddToFavorites = btnAddToFavorites;
    this.btnCopyUrl = btnCopyUrl;
    this.container = container;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnAddToFavorites;
      ImageView btnAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavorites == null) {
        break missingId;
      }

      id = R.id.btnCopyUrl;
      ImageView btnCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, not the root itself, so the root's
      // own view is taken by casting rootView. No null check is needed because rootView is already
      // non-null.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This lookup comes after the cast, so a missing previewImageView is still reported by ID,
      // with id set to R.id.previewImageView.
      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, both cast to
      // ConstraintLayout.
      return new FragmentImagePreviewBinding((ConstraintLayout) rootView, adContainer,
          btnAddToFavorites, btnCopyUrl, container, previewImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
