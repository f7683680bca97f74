/*
 * Binds the dialog_custom_preview layout: a LinearLayout root with a FrameLayout, two Buttons, an
 * ImageView and two TextViews. inflate builds the tree and hands it to bind. bind finds the six
 * children by id, one after another, and builds the holder only when every one is present.
 * Otherwise it throws naming the first id it could not find.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class DialogCustomPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blurad;

  @NonNull
  public final Button btnClosePreview;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final TextView tvPreviewText;

  @NonNull
  public final TextView tvPreviewTitle;

  private DialogCustomPreviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout blurad,
      @NonNull Button btnClosePreview, @NonNull Button btnCopy, @NonNull ImageView ivPreviewImage,
      @NonNull TextView tvPreviewText, @NonNull TextView tvPreviewTitle) {
    this.rootView = rootView;
    this.blurad = blurad;
    this.btnClosePreview = btnClosePreview;
    this.btnCopy = btnCopy;
    this.ivPreviewImage = ivPreviewImage;
    this.tvPreviewText = tvPreviewText;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root rather than the parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The checks run in order: blurad, btn_close_preview, btn_copy, iv_preview_image,
    // tv_preview_text, tv_preview_title. With both TextViews missing, the error reports
    // tv_preview_text, the earlier check.
    missingId: {
      id = R.id.blurad;
      // If the root is not a ViewGroup, this first lookup returns null and the error names blurad.
      FrameLayout blurad = ViewBindings.findChildViewById(rootView, id);
      if (blurad == null) {
        break missingId;
      }

      id = R.id.btn_close_preview;
      Button btnClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePreview == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      // Assignment casts to ImageView, so a view with this id but another type throws
      // ClassCastException instead of reaching the error below.
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.tv_preview_text;
      TextView tvPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewText == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked; another root type throws ClassCastException.
      return new DialogCustomPreviewBinding((LinearLayout) rootView, blurad, btnClosePreview,
          btnCopy, ivPreviewImage, tvPreviewText, tvPreviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
