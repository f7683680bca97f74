/*
 * Binds the fragment_cloud layout, giving typed access to eight children of a ConstraintLayout
 * root: two FrameLayouts, four CardViews, a RecyclerView and a ProgressBar. inflate creates the
 * tree and hands it to bind, which searches for each child by ID and stops at the first one not
 * found; otherwise it passes all eight to the private constructor. Every field is final and
 * non-null once constructed, so code holding the binding can use any view without null checks.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout admincontainer;

  /**
   * btnNext, btnPrevious, copyLinkButton and openEditorButton are all CardViews, so the compiler
   * cannot catch two of them being swapped in the constructor call at the end of bind.
   */
  @NonNull
  public final CardView btnNext;

  @NonNull
  public final CardView btnPrevious;

  @NonNull
  public final CardView copyLinkButton;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final CardView openEditorButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout admincontainer,
      @NonNull CardView btnNext, @NonNull CardView btnPrevious,
      @NonNull CardView copyLinkButton, @NonNull RecyclerView favoritesRecyclerView,
      @NonNull CardView openEditorButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.admincontainer = admincontainer;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.copyLinkButton = copyLinkButton;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.openEditorButton = openEditorButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root, so its layout_
    // attributes have no effect until the caller supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run one after another against rootView. For a layout that lacks progressBar,
    // seven succeed, the eighth returns null, and the exception names progressBar.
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
      CardView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      CardView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.copyLinkButton;
      CardView copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.openEditorButton;
      CardView openEditorButton = ViewBindings.findChildViewById(rootView, id);
      if (openEditorButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, which is also the order of the
      // lookups above.
      return new FragmentCloudBinding((ConstraintLayout) rootView, adContainer, admincontainer,
          btnNext, btnPrevious, copyLinkButton, favoritesRecyclerView, openEditorButton,
          progressBar);
    }
    // The block ends in a return, so this line runs only after a break, with id set to the child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
