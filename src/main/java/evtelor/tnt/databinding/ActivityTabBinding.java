/*
 * Binds the activity_tab layout: a ConstraintLayout root that holds a FrameLayout container, a
 * ViewPager, an AppBarLayout and a TabLayout. The inflate overloads create the view tree and pass
 * its root to bind. bind resolves the four children in a fixed order, casts the root and returns
 * an object whose public fields are all set; any missing child ends in an exception naming its
 * resource id.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import evtelor.tnt.R;

public final class ActivityTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout customPhotoContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppBarLayout superior;

  @NonNull
  public final TabLayout tabs;

  private ActivityTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout customPhotoContainer, @NonNull ViewPager pager,
      @NonNull AppBarLayout superior, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.customPhotoContainer = customPhotoContainer;
    this.pager = pager;
    this.superior = superior;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the returned view is the layout root; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The checks run in the order custom_photo_container, pager, superior, tabs. The first absent
    // view decides the error message, because id still holds its value when control leaves the
    // block.
    missingId: {
      id = R.id.custom_photo_container;
      // findChildViewById searches only inside the root's children, never the root itself, and
      // returns null at once if the root is not a ViewGroup.
      FrameLayout customPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (customPhotoContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.superior;
      AppBarLayout superior = ViewBindings.findChildViewById(rootView, id);
      if (superior == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even after all four children were found.
      return new ActivityTabBinding((ConstraintLayout) rootView, customPhotoContainer, pager,
          superior, tabs);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
