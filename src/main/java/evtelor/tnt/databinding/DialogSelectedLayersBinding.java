/*
 * Binds the dialog_selected_layers layout: a CardView root with a FrameLayout, two CardViews, a
 * TextView, a LinearLayout and a RecyclerView. Inflation produces a detached root, which is
 * optionally added to a parent and then handed to bind. bind resolves the six children in
 * declaration order and returns a holder with final, set fields. It throws on the first id it
 * cannot find.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class DialogSelectedLayersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView btnFavorites;

  @NonNull
  public final CardView btnOk;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout lineal;

  @NonNull
  public final RecyclerView selectedLayersRecyclerView;

  private DialogSelectedLayersBinding(@NonNull CardView rootView,
      @NonNull FrameLayout adContainer, @NonNull CardView btnFavorites, @NonNull CardView btnOk,
      @NonNull TextView dialogTitle, @NonNull LinearLayout lineal,
      @NonNull RecyclerView selectedLayersRecyclerView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnFavorites = btnFavorites;
    this.btnOk = btnOk;
    this.dialogTitle = dialogTitle;
    this.lineal = lineal;
    this.selectedLayersRecyclerView = selectedLayersRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedLayersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedLayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root bind expects; attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_selected_layers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedLayersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The checks run in order: adContainer, btn_favorites, btn_ok, dialog_title, lineal,
    // selectedLayersRecyclerView. A layout that lacks only the RecyclerView passes five checks and
    // reports selectedLayersRecyclerView.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the root's children in order, never the root itself, and
      // returns the first match; a non-ViewGroup root yields null here.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_favorites;
      // The two CardView buttons are separate children, found by their own ids, and are separate
      // from the CardView root.
      CardView btnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorites == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CardView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.lineal;
      LinearLayout lineal = ViewBindings.findChildViewById(rootView, id);
      if (lineal == null) {
        break missingId;
      }

      id = R.id.selectedLayersRecyclerView;
      // Assignment casts to RecyclerView, so a view with this id but another type throws
      // ClassCastException instead of breaking out.
      RecyclerView selectedLayersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayersRecyclerView == null) {
        break missingId;
      }

      // The root is cast to CardView without a check; a root of another type throws
      // ClassCastException.
      return new DialogSelectedLayersBinding((CardView) rootView, adContainer, btnFavorites, btnOk,
          dialogTitle, lineal, selectedLayersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value that failed, and getResourceName turns it into a readable name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
