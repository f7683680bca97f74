/*
 * Binds the item_txt_img layout to typed fields for its LinearLayout root and four named children.
 * Either inflate overload produces the tree and passes it to bind, which resolves the children in
 * a fixed order and stops at the first missing one. The teams field is not a child lookup but the
 * root itself, so teams and getRoot() return the same view.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class ItemTxtImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageCard;

  @NonNull
  public final ImageView ivCompetitionKit;

  @NonNull
  public final LinearLayout teams;

  @NonNull
  public final LinearLayout textCard;

  @NonNull
  public final TextView tvCompetitionName;

  private ItemTxtImgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imageCard,
      @NonNull ImageView ivCompetitionKit, @NonNull LinearLayout teams,
      @NonNull LinearLayout textCard, @NonNull TextView tvCompetitionName) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.ivCompetitionKit = ivCompetitionKit;
    this.teams = teams;
    this.textCard = textCard;
    this.tvCompetitionName = tvCompetitionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it afterwards only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_txt_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtImgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the message after the block names that exact view. For example, if text_card
    // is absent, image_card and iv_competition_kit have already passed and the error names
    // text_card.
    missingId: {
      id = R.id.image_card;
      LinearLayout imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.iv_competition_kit;
      ImageView ivCompetitionKit = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetitionKit == null) {
        break missingId;
      }

      LinearLayout teams = (LinearLayout) rootView;

      id = R.id.text_card;
      LinearLayout textCard = ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.tv_competition_name;
      TextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
        break missingId;
      }

      return new ItemTxtImgBinding((LinearLayout) rootView, imageCard, ivCompetitionKit, teams,
          textCard, tvCompetitionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
