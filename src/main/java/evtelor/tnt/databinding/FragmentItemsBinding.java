/*
 * Wraps R.layout.fragment_items in a binding with one final field for each view that has an id,
 * two FrameLayouts and eight Buttons, all non-null once built. Construction goes only through
 * inflate or bind: inflate creates the tree and defers to bind, and bind reaches the private
 * constructor only when every lookup has succeeded. Lookups run in field order, so a layout
 * lacking several ids reports only the first of them, CarouselFragment ahead of adContainer and so
 * on.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

/**
 * Holds the views of R.layout.fragment_items: the menu buttons, the carousel container and adContainer.
 */
public final class FragmentItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout CarouselFragment;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button cloud;

  @NonNull
  public final Button competitionss;

  @NonNull
  public final Button continent;

  @NonNull
  public final Button favoritos;

  @NonNull
  public final Button favoriteskits;

  @NonNull
  public final Button kiteditor;

  @NonNull
  public final Button policy;

  @NonNull
  public final Button specialkits;

  private FragmentItemsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout CarouselFragment, @NonNull FrameLayout adContainer, @NonNull Button cloud, @NonNull Button competitionss, @NonNull Button continent, @NonNull Button favoritos, @NonNull Button favoriteskits, @NonNull Button kiteditor, @NonNull Button policy, @NonNull Button specialkits) {
    this.rootView = rootView;
    this.CarouselFragment = CarouselFragment;
    this.adContainer = adContainer;
    this.cloud = cloud;
    this.competitionss = competitionss;
    this.continent = continent;
    this.favoritos = favoritos;
    this.favoriteskits = favoriteskits;
    this.kiteditor = kiteditor;
    this.policy = policy;
    this.specialkits = specialkits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout the binding was built from, ready for setContentView or a
    // fragment's onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height are dropped, and the container
    // it is later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it build the root's layout params from the XML while
    // still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_items, parent, false);
    if (attachToParent) {
      // A null parent here would throw, so callers asking to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsBinding bind(@NonNull View rootView) {
    // Shared by every lookup: a break leaves it at the failing id, which the message below names.
    int id;
    // Labelled block: any null breaks straight to the error path and skips the remaining lookups.
    missingId: {
      id = R.id.CarouselFragment;
      FrameLayout CarouselFragment = ViewBindings.findChildViewById(rootView, id);
      if (CarouselFragment == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cloud;
      Button cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.competitionss;
      Button competitionss = ViewBindings.findChildViewById(rootView, id);
      if (competitionss == null) {
        break missingId;
      }

      id = R.id.continent;
      Button continent = ViewBindings.findChildViewById(rootView, id);
      if (continent == null) {
        break missingId;
      }

      id = R.id.favoritos;
      Button favoritos = ViewBindings.findChildViewById(rootView, id);
      if (favoritos == null) {
        break missingId;
      }

      id = R.id.favoriteskits;
      Button favoriteskits = ViewBindings.findChildViewById(rootView, id);
      if (favoriteskits == null) {
        break missingId;
      }

      id = R.id.kiteditor;
      Button kiteditor = ViewBindings.findChildViewById(rootView, id);
      if (kiteditor == null) {
        break missingId;
      }

      id = R.id.policy;
      Button policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.specialkits;
      Button specialkits = ViewBindings.findChildViewById(rootView, id);
      if (specialkits == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded; the cast requires a ConstraintLayout
      // root.
      return new FragmentItemsBinding((ConstraintLayout) rootView, CarouselFragment, adContainer, cloud, competitionss, continent, favoritos, favoriteskits, kiteditor, policy, specialkits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws, e.g. a layout variant without policy fails with that view's resource
    // name; a half-filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
