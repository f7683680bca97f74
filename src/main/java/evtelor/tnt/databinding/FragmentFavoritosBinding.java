/*
 * Binds the fragment_favoritos layout, exposing a FrameLayout, two CardViews and a RecyclerView
 * that sit under a ConstraintLayout root. A binding comes from inflate, which builds the tree and
 * delegates, or from bind on a view inflated elsewhere. In both cases bind finds each child once,
 * and the fields never change afterwards, so the binding stays tied to that one tree.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentFavoritosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admincontainer;

  @NonNull
  public final CardView deleteButton;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final CardView openEditorButton;

  private FragmentFavoritosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admincontainer, @NonNull CardView deleteButton,
      @NonNull RecyclerView favoritesRecyclerView, @NonNull CardView openEditorButton) {
    this.rootView = rootView;
    this.admincontainer = admincontainer;
    this.deleteButton = deleteButton;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.openEditorButton = openEditorButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the actual attach, if requested, happens on the
    // next lines. Passing attachToParent as true with a null parent therefore throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_favoritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: admincontainer, deleteButton, favoritesRecyclerView, openEditorButton.
    // If only deleteButton is missing, id is R.id.deleteButton at the break and the message ends
    // with its resource name.
    missingId: {
      id = R.id.admincontainer;
      FrameLayout admincontainer = ViewBindings.findChildViewById(rootView, id);
      if (admincontainer == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      CardView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.openEditorButton;
      CardView openEditorButton = ViewBindings.findChildViewById(rootView, id);
      if (openEditorButton == null) {
        break missingId;
      }

      // The two CardViews, deleteButton and openEditorButton, share a type, so their positions in
      // this call are what keeps each field bound to the right view.
      return new FragmentFavoritosBinding((ConstraintLayout) rootView, admincontainer, deleteButton,
          favoritesRecyclerView, openEditorButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
