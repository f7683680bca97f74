/*
 * Binds the layout_tools_edit layout, a LinearLayout root with six LinearLayout children used as
 * tool entries, to public final fields. The inflate overloads build the tree and defer to bind,
 * which checks the six ids in a fixed order and fails on the first one not found. Field names keep
 * the view ids as written, including the capitalised SaveImage.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class LayoutToolsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout SaveImage;

  @NonNull
  public final LinearLayout imgBg;

  @NonNull
  public final LinearLayout imgChangeColor;

  @NonNull
  public final LinearLayout imgLayers;

  @NonNull
  public final LinearLayout imgSticker;

  @NonNull
  public final LinearLayout imgText;

  private LayoutToolsEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout SaveImage,
      @NonNull LinearLayout imgBg, @NonNull LinearLayout imgChangeColor,
      @NonNull LinearLayout imgLayers, @NonNull LinearLayout imgSticker,
      @NonNull LinearLayout imgText) {
    this.rootView = rootView;
    this.SaveImage = SaveImage;
    this.imgBg = imgBg;
    this.imgChangeColor = imgChangeColor;
    this.imgLayers = imgLayers;
    this.imgSticker = imgSticker;
    this.imgText = imgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. The view is inflated detached
    // but with the parent's layout params, then added with addView when requested, so a true flag
    // with a null parent throws.
    View root = inflater.inflate(R.layout.layout_tools_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolsEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run SaveImage, imgBg, imgChangeColor, imgLayers, imgSticker, imgText. The first null
    // breaks out with id left at that entry, so if imgLayers and imgText are both absent the error
    // names only imgLayers.
    missingId: {
      id = R.id.SaveImage;
      LinearLayout SaveImage = ViewBindings.findChildViewById(rootView, id);
      if (SaveImage == null) {
        break missingId;
      }

      id = R.id.imgBg;
      LinearLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgChangeColor;
      LinearLayout imgChangeColor = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeColor == null) {
        break missingId;
      }

      id = R.id.imgLayers;
      LinearLayout imgLayers = ViewBindings.findChildViewById(rootView, id);
      if (imgLayers == null) {
        break missingId;
      }

      id = R.id.imgSticker;
      LinearLayout imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.imgText;
      LinearLayout imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all six children were found.
      return new LayoutToolsEditBinding((LinearLayout) rootView, SaveImage, imgBg, imgChangeColor,
          imgLayers, imgSticker, imgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
