/*
 * Binds the dialog_custom_download layout: a LinearLayout root with a FrameLayout, two Buttons, an
 * ImageView and a TextView. Both inflate overloads produce the root and call bind. bind resolves
 * the five children in declaration order and stops at the first one that is absent. On success it
 * builds a holder whose public fields are final and set; otherwise it throws with the resource
 * name of the missing id.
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

public final class DialogCustomDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final ImageView selectedImagePreview;

  @NonNull
  public final TextView tvPreviewTitle;

  private DialogCustomDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Button buttonCancel, @NonNull Button buttonDownload,
      @NonNull ImageView selectedImagePreview, @NonNull TextView tvPreviewTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.buttonCancel = buttonCancel;
    this.buttonDownload = buttonDownload;
    this.selectedImagePreview = selectedImagePreview;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root for bind; a true attachToParent with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_custom_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDownloadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The order is adContainer, button_cancel, button_download, selected_image_preview,
    // tv_preview_title. For example, a layout that lacks only the preview TextView passes four
    // checks and reports tv_preview_title.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the root's children in order and returns the first match, so a
      // duplicated id binds to the earlier view.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_download;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.selected_image_preview;
      ImageView selectedImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagePreview == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a root of another type throws
      // ClassCastException.
      return new DialogCustomDownloadBinding((LinearLayout) rootView, adContainer, buttonCancel,
          buttonDownload, selectedImagePreview, tvPreviewTitle);
    }
    // id still holds the value that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
