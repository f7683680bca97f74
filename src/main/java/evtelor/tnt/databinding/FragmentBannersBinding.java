/*
 * Binds the fragment_banners layout, a ConstraintLayout root holding a RecyclerView and two
 * CardViews named as download and upload buttons. The inflate overloads create the tree and
 * delegate to bind, which resolves all three children before constructing the binding. The fields
 * are final, so one binding always refers to one view tree.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView downloadButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView uploadButton;

  /**
   * Private, so instances only come from bind, which has already checked that every child is
   * non-null.
   */
  private FragmentBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView downloadButton, @NonNull RecyclerView recyclerView,
      @NonNull CardView uploadButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.recyclerView = recyclerView;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannersBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order: downloadButton, recyclerView, uploadButton. Breaking
    // out at any step skips the constructor and reaches the throw with id still set to that step's
    // ID.
    missingId: {
      id = R.id.downloadButton;
      CardView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      CardView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      return new FragmentBannersBinding((ConstraintLayout) rootView, downloadButton, recyclerView,
          uploadButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
