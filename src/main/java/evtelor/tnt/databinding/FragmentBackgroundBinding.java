/*
 * Binds the fragment_background layout, giving typed access to its GridView and color-picker
 * ImageView under a ConstraintLayout root. inflate builds the view tree and passes it to bind,
 * which checks each required child in order and fails fast if one is absent.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView bggridview;

  @NonNull
  public final ImageView btnColorPicker;

  private FragmentBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView bggridview, @NonNull ImageView btnColorPicker) {
    this.rootView = rootView;
    this.bggridview = bggridview;
    this.btnColorPicker = btnColorPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in declaration order, bggridview first. If both are absent, only
    // bggridview is named in the exception, because the first break skips the rest.
    missingId: {
      id = R.id.bggridview;
      GridView bggridview = ViewBindings.findChildViewById(rootView, id);
      if (bggridview == null) {
        break missingId;
      }

      id = R.id.btn_color_picker;
      ImageView btnColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnColorPicker == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type makes this
      // line throw ClassCastException rather than the missing-view error.
      return new FragmentBackgroundBinding((ConstraintLayout) rootView, bggridview,
          btnColorPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
