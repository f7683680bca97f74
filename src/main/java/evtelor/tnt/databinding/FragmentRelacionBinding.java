/*
 * Holds typed references to the 56 views that R.layout.fragment_relacion must contain, so callers
 * reach them as fields instead of calling findViewById. Both inflate methods inflate that layout
 * and pass the result to bind, and bind can also be called on a view that was inflated elsewhere.
 * bind looks each ID up below the given root in a fixed order, stops at the first one that is
 * missing and throws a NullPointerException naming it. Only when every lookup succeeds does it
 * call the private constructor, so a created instance always has every field set, and the final
 * fields keep pointing at the same views afterwards.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class FragmentRelacionBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout there; getRoot hands it back, and every
     * public field below refers to a view found somewhere beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view that bind found under the R.id of the same name, typed as
     * bind cast it; none is null, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView banner1;

    @NonNull
    public final ImageView banner2;

    /**
     * Some clickable items are CardViews and others, such as btnOpenUploadDesign and btnUndo, are
     * LinearLayouts; code that only needs View methods such as setOnClickListener works with
     * either, but code using CardView-specific methods needs the type declared here.
     */
    @NonNull
    public final CardView btnDuplicate;

    @NonNull
    public final CardView btnFlip;

    @NonNull
    public final CardView btnHideAd;

    @NonNull
    public final CardView btnManageImages;

    @NonNull
    public final CardView btnMoveDown;

    @NonNull
    public final CardView btnMoveLeft;

    @NonNull
    public final CardView btnMoveRight;

    @NonNull
    public final CardView btnMoveUp;

    @NonNull
    public final LinearLayout btnOpenUploadDesign;

    @NonNull
    public final CardView btnRotate;

    @NonNull
    public final CardView btnRotate2;

    @NonNull
    public final LinearLayout btnShowLayers;

    @NonNull
    public final LinearLayout btnUndo;

    @NonNull
    public final CardView btnZoomIn;

    @NonNull
    public final CardView btnZoomOut;

    @NonNull
    public final LinearLayout captureButton;

    @NonNull
    public final LinearLayout colorPickerButton;

    @NonNull
    public final ImageView copies;

    @NonNull
    public final ImageView cross;

    @NonNull
    public final CardView disco;

    @NonNull
    public final ImageView emblema1;

    @NonNull
    public final ImageView emblema2;

    @NonNull
    public final ImageView especial;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * gridLeft is declared as a LinearLayout while gridRight is a GridLayout, so the two cannot be
     * handled through one type beyond ViewGroup.
     */
    @NonNull
    public final LinearLayout gridLeft;

    @NonNull
    public final GridLayout gridRight;

    @NonNull
    public final ImageView hideimage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imagen1;

    @NonNull
    public final ImageView imagen2;

    @NonNull
    public final ImageView imagen3;

    @NonNull
    public final ImageView imagen4;

    @NonNull
    public final ImageView imagen5;

    @NonNull
    public final ImageView imagen6;

    @NonNull
    public final ImageView imagen7;

    @NonNull
    public final ImageView keyas;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView logo2;

    @NonNull
    public final ImageView logo3;

    @NonNull
    public final ImageView marca1;

    @NonNull
    public final ImageView marca2;

    @NonNull
    public final ImageView marca3;

    @NonNull
    public final HorizontalScrollView menu;

    @NonNull
    public final LinearLayout movementButtonsContainer;

    /**
     * A ConstraintLayout separate from rootView: bind finds it below the root, so even though both
     * share a type they are different views.
     */
    @NonNull
    public final ConstraintLayout principal;

    @NonNull
    public final CardView refreshButton;

    @NonNull
    public final ImageView strip;

    @NonNull
    public final LinearLayout subir;

    @NonNull
    public final FrameLayout tetris;

    @NonNull
    public final ImageView textura;

    @NonNull
    public final FrameLayout vacaxp;

    @NonNull
    public final LinearLayout wasa;

    @NonNull
    public final ImageView waves;

    /**
     * Private so that only bind can create an instance, which keeps the guarantee that no field is
     * null.
     */
    private FragmentRelacionBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull FrameLayout adContainer, @NonNull ImageView banner1,
                                    @NonNull ImageView banner2, @NonNull CardView btnDuplicate,
                                    @NonNull CardView btnFlip, @NonNull CardView btnHideAd,
                                    @NonNull CardView btnManageImages, @NonNull CardView btnMoveDown,
                                    @NonNull CardView btnMoveLeft, @NonNull CardView btnMoveRight,
                                    @NonNull CardView btnMoveUp,
                                    @NonNull LinearLayout btnOpenUploadDesign,
                                    @NonNull CardView btnRotate, @NonNull CardView btnRotate2,
                                    @NonNull LinearLayout btnShowLayers,
                                    @NonNull LinearLayout btnUndo, @NonNull CardView btnZoomIn,
                                    @NonNull CardView btnZoomOut, @NonNull LinearLayout captureButton,
                                    @NonNull LinearLayout colorPickerButton, @NonNull ImageView copies,
                                    @NonNull ImageView cross, @NonNull CardView disco,
                                    @NonNull ImageView emblema1, @NonNull ImageView emblema2,
                                    @NonNull ImageView especial,
                                    @NonNull FrameLayout fragmentContainer,
                                    @NonNull LinearLayout gridLeft, @NonNull GridLayout gridRight,
                                    @NonNull ImageView hideimage, @NonNull ImageView imageView,
                                    @NonNull ImageView imagen1, @NonNull ImageView imagen2,
                                    @NonNull ImageView imagen3, @NonNull ImageView imagen4,
                                    @NonNull ImageView imagen5, @NonNull ImageView imagen6,
                                    @NonNull ImageView imagen7, @NonNull ImageView keyas,
                                    @NonNull ImageView logo, @NonNull ImageView logo2,
                                    @NonNull ImageView logo3, @NonNull ImageView marca1,
                                    @NonNull ImageView marca2, @NonNull ImageView marca3,
                                    @NonNull HorizontalScrollView menu,
                                    @NonNull LinearLayout movementButtonsContainer,
                                    @NonNull ConstraintLayout principal,
                                    @NonNull CardView refreshButton, @NonNull ImageView strip,
                                    @NonNull LinearLayout subir, @NonNull FrameLayout tetris,
                                    @NonNull ImageView textura, @NonNull FrameLayout vacaxp,
                                    @NonNull LinearLayout wasa, @NonNull ImageView waves) {
        // The parameter order must match the argument order in bind; most parameters share a type
        // (dozens are ImageViews), so swapping two arguments would still compile but would
        // silently put a view in the wrong field.
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.btnDuplicate = btnDuplicate;
        this.btnFlip = btnFlip;
        this.btnHideAd = btnHideAd;
        this.btnManageImages = btnManageImages;
        this.btnMoveDown = btnMoveDown;
        this.btnMoveLeft = btnMoveLeft;
        this.btnMoveRight = btnMoveRight;
        this.btnMoveUp = btnMoveUp;
        this.btnOpenUploadDesign = btnOpenUploadDesign;
        this.btnRotate = btnRotate;
        this.btnRotate2 = btnRotate2;
        this.btnShowLayers = btnShowLayers;
        this.btnUndo = btnUndo;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.captureButton = captureButton;
        this.colorPickerButton = colorPickerButton;
        this.copies = copies;
        this.cross = cross;
        this.disco = disco;
        this.emblema1 = emblema1;
        this.emblema2 = emblema2;
        this.especial = especial;
        this.fragmentContainer = fragmentContainer;
        this.gridLeft = gridLeft;
        this.gridRight = gridRight;
        this.hideimage = hideimage;
        this.imageView = imageView;
        this.imagen1 = imagen1;
        this.imagen2 = imagen2;
        this.imagen3 = imagen3;
        this.imagen4 = imagen4;
        this.imagen5 = imagen5;
        this.imagen6 = imagen6;
        this.imagen7 = imagen7;
        this.keyas = keyas;
        this.logo = logo;
        this.logo2 = logo2;
        this.logo3 = logo3;
        this.marca1 = marca1;
        this.marca2 = marca2;
        this.marca3 = marca3;
        this.menu = menu;
        this.movementButtonsContainer = movementButtonsContainer;
        this.principal = principal;
        this.refreshButton = refreshButton;
        this.strip = strip;
        this.subir = subir;
        this.tetris = tetris;
        this.textura = textura;
        this.vacaxp = vacaxp;
        this.wasa = wasa;
        this.waves = waves;
    }

    /**
     * Returns the view that bind was given; when the binding comes from inflate, that is the top
     * view of fragment_relacion.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * added anywhere; the caller must attach getRoot itself.
     */
    @NonNull
    public static FragmentRelacionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since parent.addView is called on it;
     * with false, parent only influences the layout parameters.
     */
    @NonNull
    public static FragmentRelacionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: passing parent lets the inflater build layout
        // parameters that suit parent, and returns the layout's own root rather than parent, which
        // bind needs because it casts that root to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_relacion, parent, false);
        // Adding the view by hand after inflating keeps the return value the same in both cases;
        // the root is added as parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry all 56 IDs, whether it came from inflate or from
     * elsewhere, and the result is only as good as that tree; for example, binding the root of a
     * different layout fails on the first ID that layout lacks.
     */
    @NonNull
    public static FragmentRelacionBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the ID whose
        // lookup just failed, which the code after the block turns into a name.
        int id;
        // Breaking out of this block is the only way to reach the throw below; a full pass through
        // it always returns.
        missingId: {
            id = R.id.adContainer;
            // findChildViewById searches the views below rootView, not rootView itself, so an ID
            // carried only by the root counts as missing; if an ID appears more than once, the
            // first match found is used.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first failure, so when banner1 and waves are both absent only
            // banner1 is reported and later IDs are never checked.
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.banner1;
            ImageView banner1 = ViewBindings.findChildViewById(rootView, id);
            if (banner1 == null) {
                break missingId;
            }

            id = R.id.banner2;
            ImageView banner2 = ViewBindings.findChildViewById(rootView, id);
            if (banner2 == null) {
                break missingId;
            }

            id = R.id.btnDuplicate;
            CardView btnDuplicate = ViewBindings.findChildViewById(rootView, id);
            if (btnDuplicate == null) {
                break missingId;
            }

            id = R.id.btnFlip;
            CardView btnFlip = ViewBindings.findChildViewById(rootView, id);
            if (btnFlip == null) {
                break missingId;
            }

            id = R.id.btnHideAd;
            CardView btnHideAd = ViewBindings.findChildViewById(rootView, id);
            if (btnHideAd == null) {
                break missingId;
            }

            id = R.id.btnManageImages;
            CardView btnManageImages = ViewBindings.findChildViewById(rootView, id);
            if (btnManageImages == null) {
                break missingId;
            }

            id = R.id.btnMoveDown;
            CardView btnMoveDown = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveDown == null) {
                break missingId;
            }

            id = R.id.btnMoveLeft;
            CardView btnMoveLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveLeft == null) {
                break missingId;
            }

            id = R.id.btnMoveRight;
            CardView btnMoveRight = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveRight == null) {
                break missingId;
            }

            id = R.id.btnMoveUp;
            CardView btnMoveUp = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveUp == null) {
                break missingId;
            }

            // The returned view is assigned to the declared type without a check here, so a view
            // of another class under this ID would fail with a ClassCastException rather than the
            // missing-view error.
            id = R.id.btnOpenUploadDesign;
            LinearLayout btnOpenUploadDesign = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenUploadDesign == null) {
                break missingId;
            }

            id = R.id.btnRotate;
            CardView btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }

            id = R.id.btnRotate2;
            CardView btnRotate2 = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate2 == null) {
                break missingId;
            }

            id = R.id.btnShowLayers;
            LinearLayout btnShowLayers = ViewBindings.findChildViewById(rootView, id);
            if (btnShowLayers == null) {
                break missingId;
            }

            id = R.id.btnUndo;
            LinearLayout btnUndo = ViewBindings.findChildViewById(rootView, id);
            if (btnUndo == null) {
                break missingId;
            }

            id = R.id.btnZoomIn;
            CardView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomIn == null) {
                break missingId;
            }

            id = R.id.btnZoomOut;
            CardView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomOut == null) {
                break missingId;
            }

            id = R.id.captureButton;
            LinearLayout captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }

            id = R.id.colorPickerButton;
            LinearLayout colorPickerButton = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerButton == null) {
                break missingId;
            }

            id = R.id.copies;
            ImageView copies = ViewBindings.findChildViewById(rootView, id);
            if (copies == null) {
                break missingId;
            }

            id = R.id.cross;
            ImageView cross = ViewBindings.findChildViewById(rootView, id);
            if (cross == null) {
                break missingId;
            }

            id = R.id.disco;
            CardView disco = ViewBindings.findChildViewById(rootView, id);
            if (disco == null) {
                break missingId;
            }

            id = R.id.emblema1;
            ImageView emblema1 = ViewBindings.findChildViewById(rootView, id);
            if (emblema1 == null) {
                break missingId;
            }

            id = R.id.emblema2;
            ImageView emblema2 = ViewBindings.findChildViewById(rootView, id);
            if (emblema2 == null) {
                break missingId;
            }

            id = R.id.especial;
            ImageView especial = ViewBindings.findChildViewById(rootView, id);
            if (especial == null) {
                break missingId;
            }

            // fragmentContainer is only found and stored here; nothing in this class places
            // content in it.
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.gridLeft;
            LinearLayout gridLeft = ViewBindings.findChildViewById(rootView, id);
            if (gridLeft == null) {
                break missingId;
            }

            id = R.id.gridRight;
            GridLayout gridRight = ViewBindings.findChildViewById(rootView, id);
            if (gridRight == null) {
                break missingId;
            }

            id = R.id.hideimage;
            ImageView hideimage = ViewBindings.findChildViewById(rootView, id);
            if (hideimage == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imagen1;
            ImageView imagen1 = ViewBindings.findChildViewById(rootView, id);
            if (imagen1 == null) {
                break missingId;
            }

            id = R.id.imagen2;
            ImageView imagen2 = ViewBindings.findChildViewById(rootView, id);
            if (imagen2 == null) {
                break missingId;
            }

            id = R.id.imagen3;
            ImageView imagen3 = ViewBindings.findChildViewById(rootView, id);
            if (imagen3 == null) {
                break missingId;
            }

            id = R.id.imagen4;
            ImageView imagen4 = ViewBindings.findChildViewById(rootView, id);
            if (imagen4 == null) {
                break missingId;
            }

            id = R.id.imagen5;
            ImageView imagen5 = ViewBindings.findChildViewById(rootView, id);
            if (imagen5 == null) {
                break missingId;
            }

            id = R.id.imagen6;
            ImageView imagen6 = ViewBindings.findChildViewById(rootView, id);
            if (imagen6 == null) {
                break missingId;
            }

            id = R.id.imagen7;
            ImageView imagen7 = ViewBindings.findChildViewById(rootView, id);
            if (imagen7 == null) {
                break missingId;
            }

            id = R.id.keyas;
            ImageView keyas = ViewBindings.findChildViewById(rootView, id);
            if (keyas == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.logo2;
            ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
            if (logo2 == null) {
                break missingId;
            }

            id = R.id.logo3;
            ImageView logo3 = ViewBindings.findChildViewById(rootView, id);
            if (logo3 == null) {
                break missingId;
            }

            id = R.id.marca1;
            ImageView marca1 = ViewBindings.findChildViewById(rootView, id);
            if (marca1 == null) {
                break missingId;
            }

            id = R.id.marca2;
            ImageView marca2 = ViewBindings.findChildViewById(rootView, id);
            if (marca2 == null) {
                break missingId;
            }

            id = R.id.marca3;
            ImageView marca3 = ViewBindings.findChildViewById(rootView, id);
            if (marca3 == null) {
                break missingId;
            }

            id = R.id.menu;
            HorizontalScrollView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.movementButtonsContainer;
            LinearLayout movementButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (movementButtonsContainer == null) {
                break missingId;
            }

            // Because the search excludes rootView, this succeeds only when a descendant carries
            // R.id.principal, even if the root is itself a ConstraintLayout.
            id = R.id.principal;
            ConstraintLayout principal = ViewBindings.findChildViewById(rootView, id);
            if (principal == null) {
                break missingId;
            }

            id = R.id.refreshButton;
            CardView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.strip;
            ImageView strip = ViewBindings.findChildViewById(rootView, id);
            if (strip == null) {
                break missingId;
            }

            id = R.id.subir;
            LinearLayout subir = ViewBindings.findChildViewById(rootView, id);
            if (subir == null) {
                break missingId;
            }

            id = R.id.tetris;
            FrameLayout tetris = ViewBindings.findChildViewById(rootView, id);
            if (tetris == null) {
                break missingId;
            }

            id = R.id.textura;
            ImageView textura = ViewBindings.findChildViewById(rootView, id);
            if (textura == null) {
                break missingId;
            }

            id = R.id.vacaxp;
            FrameLayout vacaxp = ViewBindings.findChildViewById(rootView, id);
            if (vacaxp == null) {
                break missingId;
            }

            id = R.id.wasa;
            LinearLayout wasa = ViewBindings.findChildViewById(rootView, id);
            if (wasa == null) {
                break missingId;
            }

            // This is the last of the 56 lookups; reaching the return below means every ID was
            // found.
            id = R.id.waves;
            ImageView waves = ViewBindings.findChildViewById(rootView, id);
            if (waves == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a root of another class, such
            // as a FrameLayout, makes this line throw ClassCastException even after all 56 views
            // were found.
            return new FragmentRelacionBinding((ConstraintLayout) rootView, adContainer, banner1,
                    banner2, btnDuplicate, btnFlip, btnHideAd, btnManageImages, btnMoveDown,
                    btnMoveLeft, btnMoveRight, btnMoveUp, btnOpenUploadDesign, btnRotate,
                    btnRotate2, btnShowLayers, btnUndo, btnZoomIn, btnZoomOut, captureButton,
                    colorPickerButton, copies, cross, disco, emblema1, emblema2, especial,
                    fragmentContainer, gridLeft, gridRight, hideimage, imageView, imagen1,
                    imagen2, imagen3, imagen4, imagen5, imagen6, imagen7, keyas, logo, logo2,
                    logo3, marca1, marca2, marca3, menu, movementButtonsContainer, principal,
                    refreshButton, strip, subir, tetris, textura, vacaxp, wasa, waves);
        }
        // getResourceName returns the full name, for example "evtelor.tnt:id/banner1" when
        // banner1 is absent. It throws Resources.NotFoundException if id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries the resource name,
        // so the error points at the missing view rather than at a later null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
