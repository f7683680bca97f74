/*
 * Binds the fragment_carousel layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * to a FrameLayout and a RecyclerView inside it. Callers get a binding from inflate or bind, and
 * getRoot returns the LinearLayout itself, typed so no cast is needed.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCarouselBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frame = frame;
    this.recyclerView = recyclerView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the root's actual class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The lookup uses the layout ID recycler_view; the field name recyclerView plays no part in
      // finding the view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. A different root type throws
      // ClassCastException here, after both children were already found.
      return new FragmentCarouselBinding((LinearLayout) rootView, frame, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
