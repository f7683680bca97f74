/*
 * Binds the dialog_image_preview layout: a ConstraintLayout root with a FrameLayout, two
 * CardViews, an ImageView, a LinearLayout and a nested ConstraintLayout. The inflate overloads
 * create the tree and pass it to bind. bind looks up the six children by id in a fixed order, then
 * casts the root and builds the holder. The first child that is absent stops the process with an
 * exception naming its id.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class DialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blurad;

  @NonNull
  public final CardView btnCloseDialog;

  @NonNull
  public final CardView btnCopyUrl;

  @NonNull
  public final ImageView dialogImageView;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final ConstraintLayout toper;

  private DialogImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout blurad, @NonNull CardView btnCloseDialog, @NonNull CardView btnCopyUrl,
      @NonNull ImageView dialogImageView, @NonNull LinearLayout linearButtons,
      @NonNull ConstraintLayout toper) {
    this.rootView = rootView;
    this.blurad = blurad;
    this.btnCloseDialog = btnCloseDialog;
    this.btnCopyUrl = btnCopyUrl;
    this.dialogImageView = dialogImageView;
    this.linearButtons = linearButtons;
    this.toper = toper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The lookup order is blurad, btnCloseDialog, btnCopyUrl, dialogImageView, linearButtons,
    // toper. If btnCopyUrl and toper are both absent, the error names btnCopyUrl.
    missingId: {
      id = R.id.blurad;
      FrameLayout blurad = ViewBindings.findChildViewById(rootView, id);
      if (blurad == null) {
        break missingId;
      }

      id = R.id.btnCloseDialog;
      // Both CardView fields are found by their own ids, so the lookup never confuses them even
      // though they share a type.
      CardView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnCopyUrl;
      CardView btnCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      id = R.id.dialogImageView;
      ImageView dialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageView == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.toper;
      // toper has the same type as the root but is searched for among the root's children. The
      // root itself never matches, so toper is a separate view from getRoot().
      ConstraintLayout toper = ViewBindings.findChildViewById(rootView, id);
      if (toper == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogImagePreviewBinding((ConstraintLayout) rootView, blurad, btnCloseDialog,
          btnCopyUrl, dialogImageView, linearButtons, toper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, with the missing id's full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
