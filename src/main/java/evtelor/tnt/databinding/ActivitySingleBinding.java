/*
 * Inflates or wraps the activity_single layout and keeps typed references to its FrameLayout root
 * and three required children: a CustomView, a FrameLayout and a HorizontalListView. Both inflate
 * overloads lead into bind. bind finds each child by id and builds the immutable holder, or it
 * throws an exception naming the first id it could not find.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;
import evtelor.tnt.java.utilities.CustomView;
import evtelor.tnt.java.utilities.HorizontalListView;

public final class ActivitySingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomView bk1;

  @NonNull
  public final FrameLayout layoutView;

  @NonNull
  public final HorizontalListView listview;

  @NonNull
  public final FrameLayout rootLayoutSingle;

  private ActivitySingleBinding(@NonNull FrameLayout rootView, @NonNull CustomView bk1,
      @NonNull FrameLayout layoutView, @NonNull HorizontalListView listview,
      @NonNull FrameLayout rootLayoutSingle) {
    this.rootView = rootView;
    this.bk1 = bk1;
    this.layoutView = layoutView;
    this.listview = listview;
    this.rootLayoutSingle = rootLayoutSingle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root; attaching is then done by hand. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break it names the missing view. For example, if
    // layout_view and listview are both absent, only layout_view is reported, because it is
    // checked first.
    missingId: {
      id = R.id.bk1;
      CustomView bk1 = ViewBindings.findChildViewById(rootView, id);
      if (bk1 == null) {
        break missingId;
      }

      id = R.id.layout_view;
      FrameLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.listview;
      HorizontalListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Nothing is looked up here: this field is the root view itself, so rootLayoutSingle and
      // getRoot() return the same object. A root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout rootLayoutSingle = (FrameLayout) rootView;

      return new ActivitySingleBinding((FrameLayout) rootView, bk1, layoutView, listview,
          rootLayoutSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
