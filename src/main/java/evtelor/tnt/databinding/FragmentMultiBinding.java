/*
 * Binds the views of the fragment_multi layout to typed, final fields. inflate builds the view
 * tree from that layout without attaching it, optionally adds it to a parent, then hands the root
 * to bind. bind looks up the seven required children by resource ID in a fixed order. When all
 * seven are found, it passes them with the root, cast to ConstraintLayout, to the private
 * constructor, so a binding always reflects the view tree it was built from.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentMultiBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admincontainer;

  @NonNull
  public final CardView btnNext;

  @NonNull
  public final CardView btnPrevious;

  @NonNull
  public final CardView deleteButton;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final CardView openEditorButton;

  @NonNull
  public final CardView syncToRealtimeButton;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private FragmentMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admincontainer, @NonNull CardView btnNext, @NonNull CardView btnPrevious,
      @NonNull CardView deleteButton, @NonNull RecyclerView favoritesRecyclerView,
      @NonNull CardView openEditorButton, @NonNull CardView syncToRealtimeButton) {
    this.rootView = rootView;
    this.admincontainer = admincontainer;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.deleteButton = deleteButton;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.openEditorButton = openEditorButton;
    this.syncToRealtimeButton = syncToRealtimeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the caller must add the returned root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the inflater return
    // the layout's own top view rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the error names exactly the
    // view that was missing.
    int id;
    // Each lookup leaves this block on the first null, so the lookup order decides which ID is
    // reported: if both btnNext and deleteButton are absent, only btnNext is named.
    missingId: {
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

      id = R.id.deleteButton;
      CardView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      id = R.id.syncToRealtimeButton;
      CardView syncToRealtimeButton = ViewBindings.findChildViewById(rootView, id);
      if (syncToRealtimeButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new FragmentMultiBinding((ConstraintLayout) rootView, admincontainer, btnNext,
          btnPrevious, deleteButton, favoritesRecyclerView, openEditorButton, syncToRealtimeButton);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
