/*
 * Binds R.layout.fragment_json_cloud to seven typed views under a ConstraintLayout root: two
 * FrameLayouts, four Buttons and the RecyclerView favoritesRecyclerView. inflate creates the tree
 * without attaching it, optionally adds it to parent, and hands it to bind. bind searches for each
 * id in order and builds the binding only when all seven are found; otherwise it throws with the
 * first missing id's name. The fields are final and non-null, so callers need no null checks.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

/**
 * Holds the views of R.layout.fragment_json_cloud; admincontainer is the full-size overlay that the editor opens in.
 */
public final class FragmentJsonCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout admincontainer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button copyLinkButton;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final Button openEditorButton;

  private FragmentJsonCloudBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout admincontainer, @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Button copyLinkButton, @NonNull RecyclerView favoritesRecyclerView, @NonNull Button openEditorButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.admincontainer = admincontainer;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.copyLinkButton = copyLinkButton;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.openEditorButton = openEditorButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJsonCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not applied, so the caller's container
    // decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJsonCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's root, not parent; parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_json_cloud, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJsonCloudBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that the error path knows which id failed.
    int id;
    // Any null lookup breaks out of this block and skips the constructor.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.admincontainer;
      FrameLayout admincontainer = ViewBindings.findChildViewById(rootView, id);
      if (admincontainer == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.copyLinkButton;
      Button copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      // The binding only finds this view; no layout manager or adapter is set here.
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.openEditorButton;
      Button openEditorButton = ViewBindings.findChildViewById(rootView, id);
      if (openEditorButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new FragmentJsonCloudBinding((ConstraintLayout) rootView, adContainer, admincontainer, btnNext, btnPrevious, copyLinkButton, favoritesRecyclerView, openEditorButton);
    }
    // Turns the numeric id into its resource name, e.g. package:id/openEditorButton, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
