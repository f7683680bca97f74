/*
 * Binds the nuevo_layout layout, which exposes no child views, so the binding holds only the
 * ConstraintLayout root returned by getRoot(). The inflate overloads inflate the layout and pass
 * it to bind, which wraps the root.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evtelor.tnt.R;

public final class NuevoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NuevoLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NuevoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuevoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nuevo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuevoLayoutBinding bind(@NonNull View rootView) {
    // There are no id lookups here, so this explicit check is the only validation. A non-null root
    // of any type other than ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NuevoLayoutBinding((ConstraintLayout) rootView);
  }
}
