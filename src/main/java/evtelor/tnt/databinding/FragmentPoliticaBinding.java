/*
 * Binds the fragment_politica layout's two buttons, its guideline and its WebView to typed fields,
 * following an inflate-then-bind path. inflate builds the tree unattached, optionally adds it to
 * the given parent, and bind resolves every child ID in order before calling the private
 * constructor. A missing child stops the lookup at once and raises NullPointerException naming
 * that ID, so a returned binding never holds a null view.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentPoliticaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcceptPolicy;

  @NonNull
  public final Button btnDenyPolicy;

  /**
   * The Guideline is required like any other child: if it is absent from the layout, bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final WebView politicas;

  private FragmentPoliticaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAcceptPolicy, @NonNull Button btnDenyPolicy, @NonNull Guideline guideline,
      @NonNull WebView politicas) {
    this.rootView = rootView;
    this.btnAcceptPolicy = btnAcceptPolicy;
    this.btnDenyPolicy = btnDenyPolicy;
    this.guideline = guideline;
    this.politicas = politicas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliticaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliticaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use it for the root's layout
    // parameters while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_politica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliticaBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the exception after a break names the view that failed.
    int id;
    missingId: {
      id = R.id.btnAcceptPolicy;
      Button btnAcceptPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPolicy == null) {
        break missingId;
      }

      id = R.id.btnDenyPolicy;
      Button btnDenyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnDenyPolicy == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Last lookup. If only politicas is missing, the three views already found are discarded and
      // the error names politicas.
      id = R.id.politicas;
      WebView politicas = ViewBindings.findChildViewById(rootView, id);
      if (politicas == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new FragmentPoliticaBinding((ConstraintLayout) rootView, btnAcceptPolicy,
          btnDenyPolicy, guideline, politicas);
    }
    // Only reached by a break; the numeric ID is converted to its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
