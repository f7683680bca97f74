/*
 * Binds the four views that R.layout.fragment_up_firebase must contain to typed fields under a
 * ConstraintLayout root. inflate inflates the layout and calls bind, which checks btnCopyLink,
 * btnUpload, linear and tvCountdown in that order and throws on the first one absent before the
 * private constructor stores them.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentUpFirebaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnCopyLink;

    @NonNull
    public final LinearLayout btnUpload;

    @NonNull
    public final LinearLayout linear;

    /**
     * Only view here typed as TextView; the three others are LinearLayouts.
     */
    @NonNull
    public final TextView tvCountdown;

    private FragmentUpFirebaseBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LinearLayout btnCopyLink,
                                      @NonNull LinearLayout btnUpload, @NonNull LinearLayout linear,
                                      @NonNull TextView tvCountdown) {
        this.rootView = rootView;
        this.btnCopyLink = btnCopyLink;
        this.btnUpload = btnUpload;
        this.linear = linear;
        this.tvCountdown = tvCountdown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpFirebaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpFirebaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters; it is added by hand below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_up_firebase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpFirebaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups search below rootView, not the root itself, and run in a fixed order.
            id = R.id.btnCopyLink;
            LinearLayout btnCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyLink == null) {
                break missingId;
            }

            id = R.id.btnUpload;
            LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.tvCountdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all four
            // views were found.
            return new FragmentUpFirebaseBinding((ConstraintLayout) rootView, btnCopyLink, btnUpload,
                    linear, tvCountdown);
        }
        // id still holds the first ID not found, for example "evtelor.tnt:id/tvCountdown" when
        // only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break, so the message names exactly one ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
