/*
 * Binds the fragment_gula layout, a ConstraintLayout root with a FrameLayout and a RecyclerView,
 * so callers can reach both without findViewById. Both inflate overloads feed bind, which looks up
 * the two children and throws a NullPointerException naming the first one it cannot find.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentGulaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admincontainer;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  /**
   * Only bind calls this constructor, and only after confirming both children exist, which is why
   * the fields can be marked NonNull.
   */
  private FragmentGulaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admincontainer, @NonNull RecyclerView favoritesRecyclerView) {
    this.rootView = rootView;
    this.admincontainer = admincontainer;
    this.favoritesRecyclerView = favoritesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGulaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // admincontainer is looked up first, so if both children are missing, the exception names
      // admincontainer and favoritesRecyclerView is never searched.
      id = R.id.admincontainer;
      FrameLayout admincontainer = ViewBindings.findChildViewById(rootView, id);
      if (admincontainer == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      // rootView is the layout's own top view, which must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentGulaBinding((ConstraintLayout) rootView, admincontainer,
          favoritesRecyclerView);
    }
    // getResourceName maps the integer ID back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
