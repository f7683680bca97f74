/*
 * Binds the row_bggridview layout, a RelativeLayout root with one required ImageView, defaultbg.
 * bind resolves the child and returns a binding in which RelativeLayout1 is the root view itself,
 * not a separate child, so it and getRoot() refer to the same object.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class RowBggridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView defaultbg;

  private RowBggridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView defaultbg) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.defaultbg = defaultbg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBggridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBggridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params only, and attaching happens below.
    View root = inflater.inflate(R.layout.row_bggridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBggridviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the missing-view check is reached.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      // defaultbg is the only id looked up; if it is absent the block is left and the message
      // names defaultbg.
      id = R.id.defaultbg;
      ImageView defaultbg = ViewBindings.findChildViewById(rootView, id);
      if (defaultbg == null) {
        break missingId;
      }

      return new RowBggridviewBinding((RelativeLayout) rootView, RelativeLayout1, defaultbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
