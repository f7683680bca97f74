/*
 * Binds the layout_tools_share layout: a ConstraintLayout root with three ImageView buttons,
 * btn_back, btn_rate and btn_share. Both inflate overloads end in bind, which checks that each
 * button exists before the binding is built, so the fields are never null on a returned binding.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class LayoutToolsShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRate;

  @NonNull
  public final ImageView btnShare;

  private LayoutToolsShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnRate, @NonNull ImageView btnShare) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // optional addView that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tools_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolsShareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor, and the code after it reports
    // whichever id was assigned last. For example, it reports btn_rate when btn_back was found but
    // btn_rate was not.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      ImageView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a tree with any other root type throws here.
      return new LayoutToolsShareBinding((ConstraintLayout) rootView, btnBack, btnRate, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
