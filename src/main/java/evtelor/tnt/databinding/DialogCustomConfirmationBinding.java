/*
 * Binds the dialog_custom_confirmation layout: a LinearLayout root with two Buttons and a
 * TextView. Inflation produces a detached root, which can be added to a parent, and bind resolves
 * the three children by id in a fixed order. It then returns a holder whose fields never change,
 * or throws for the first missing id.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class DialogCustomConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButtonNo;

  @NonNull
  public final Button dialogButtonYes;

  @NonNull
  public final TextView dialogTitle;

  private DialogCustomConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogButtonNo, @NonNull Button dialogButtonYes,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogButtonNo = dialogButtonNo;
    this.dialogButtonYes = dialogButtonYes;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the dialog content is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_custom_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The lookup order is dialog_button_no, dialog_button_yes, dialog_title. If the no button and
    // the title are both missing, the error names only dialog_button_no.
    missingId: {
      id = R.id.dialog_button_no;
      Button dialogButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonNo == null) {
        break missingId;
      }

      id = R.id.dialog_button_yes;
      Button dialogButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonYes == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogCustomConfirmationBinding((LinearLayout) rootView, dialogButtonNo,
          dialogButtonYes, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to handle this case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
