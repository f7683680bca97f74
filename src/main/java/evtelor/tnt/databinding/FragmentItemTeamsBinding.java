/*
 * Pairs R.layout.fragment_item_teams with typed references to its five views that have ids.
 * inflate builds the tree unattached, adds it to parent only on request, then passes it to bind.
 * bind looks up each id in turn and either builds the binding through the private constructor or
 * throws, naming the first id it could not find. The layout's root must be a ConstraintLayout,
 * since bind casts it.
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
 * Holds the views of R.layout.fragment_item_teams; fragmentContainer is the full-size overlay for the preview.
 */
public final class FragmentItemTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentItemTeamsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; this suits a view the caller
    // places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate: inflating attached would return parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_item_teams, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTeamsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is another kind of view.
      return new FragmentItemTeamsBinding((ConstraintLayout) rootView, adContainer, btnNext, btnPrevious, fragmentContainer, recyclerView);
    }
    // getResourceName gives the full name, such as package:id/btnNext, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
