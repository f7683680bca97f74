/*
 * Binds the layout_tools_text layout, a LinearLayout root with three LinearLayout children named
 * btn_color, btn_done and btn_shadow. Inflation goes through bind, which resolves the children in
 * that order and throws a NullPointerException naming the first one it cannot find.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class LayoutToolsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnColor;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final LinearLayout btnShadow;

  private LayoutToolsTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnColor,
      @NonNull LinearLayout btnDone, @NonNull LinearLayout btnShadow) {
    this.rootView = rootView;
    this.btnColor = btnColor;
    this.btnDone = btnDone;
    this.btnShadow = btnShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root, but the inflater does not attach
    // the view to it. The addView below does that only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_tools_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolsTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_color;
      LinearLayout btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_done;
      LinearLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // btn_shadow is checked last, so its absence is reported only once btn_color and btn_done
      // have both been found.
      id = R.id.btn_shadow;
      LinearLayout btnShadow = ViewBindings.findChildViewById(rootView, id);
      if (btnShadow == null) {
        break missingId;
      }

      // The LinearLayout cast fails if the root of the bound tree is of another type.
      return new LayoutToolsTextBinding((LinearLayout) rootView, btnColor, btnDone, btnShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
