/*
 * Wraps the content_main layout, whose RelativeLayout root is also exposed as rlContentRoot. bind
 * looks up no children; it only checks the root for null and casts it.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evtelor.tnt.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContentRoot;

  private ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContentRoot) {
    this.rootView = rootView;
    this.rlContentRoot = rlContentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // There is no child id to report here, so a null root fails with the argument's name in the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlContentRoot is the same object as rootView; a root of another type throws
    // ClassCastException.
    RelativeLayout rlContentRoot = (RelativeLayout) rootView;

    return new ContentMainBinding((RelativeLayout) rootView, rlContentRoot);
  }
}
