/*
 * Binds the views of the activity_edit_image layout, a ConstraintLayout root with eleven required
 * parts, into final fields. inflate creates the tree and hands its root to bind, which looks up
 * each part in a fixed order and stops at the first absent one. One part is an included layout. It
 * is found as a plain View and wrapped in its own LayoutToolsEditBinding, so the tools it contains
 * are reached through constraintTools rather than directly. Unlike several other bindings here,
 * the root gets no field of its own and is reachable only through getRoot.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class ActivityEditImageBinding implements ViewBinding {

    private final ConstraintLayout rootView;
 
	public final ConstraintLayout backgroundtint;

 
	public final CardView buttonAddCustomSticker;

 
	public final Button buttonDown;

 
	public final Button buttonLeft;

 
	public final Button buttonRight;

 
	public final Button buttonUp;

 
	/**
	 * Nested binding for an included layout, created in bind from the view found under
	 * R.id.constraintTools.
	 */
	public final LayoutToolsEditBinding constraintTools;

 
	public final FrameLayout fragmentContainer;

 
	public final RelativeLayout moveControls;

 
	public final ConstraintLayout stickerLayout;

 
	public final RelativeLayout stickers;

    /**
     * Arguments arrive in the same order as the lookups in bind, and each must be the view found
     * for the matching ID.
     */
    private ActivityEditImageBinding(ConstraintLayout rootView,ConstraintLayout backgroundtint,CardView buttonAddCustomSticker,Button buttonDown,Button buttonLeft,Button buttonRight,Button buttonUp,LayoutToolsEditBinding constraintTools,FrameLayout fragmentContainer,RelativeLayout moveControls,ConstraintLayout stickerLayout,RelativeLayout stickers){
        this.rootView=rootView;
        this.backgroundtint=backgroundtint;
        this.buttonAddCustomSticker=buttonAddCustomSticker;
        this.buttonDown=buttonDown;
        this.buttonLeft=buttonLeft;
        this.buttonRight=buttonRight;
        this.buttonUp=buttonUp;
        this.constraintTools=constraintTools;
        this.fragmentContainer=fragmentContainer;
        this.moveControls=moveControls;
        this.stickerLayout=stickerLayout;
        this.stickers=stickers;

    }

    @Override
    
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent; the view is not attached anywhere.
     */
    public static ActivityEditImageBinding inflate(LayoutInflater inflater){return inflate(inflater, (ViewGroup)(null), false);}
    public static ActivityEditImageBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
        // attachToParent is false here, so the returned view is the layout root, not the parent.
        // The parent, when given, still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
        if (attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditImageBinding bind(View rootView){
        int id;
        // The first lookup that returns null breaks out of this block, so later views are never
        // searched for.
        missingId:{
            id = R.id.backgroundtint;
            ConstraintLayout backgroundtint = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if(backgroundtint==null){
                break missingId;
            }
            id=R.id.button_add_custom_sticker;
            CardView buttonAddCustomSticker = (CardView) ViewBindings.findChildViewById(rootView,id);
            if(buttonAddCustomSticker==null){
                break missingId;
            }
            id=R.id.button_down;
            Button buttonDown = (Button) ViewBindings.findChildViewById(rootView,id);
            if(buttonDown==null){
                break missingId;
            }
            id=R.id.button_left;
            Button buttonLeft = (Button) ViewBindings.findChildViewById(rootView,id);
            if(buttonLeft==null){
                break missingId;
            }
            id=R.id.button_right;
            Button buttonRight = (Button) ViewBindings.findChildViewById(rootView,id);
            if(buttonRight==null){
                break missingId;
            }
            id=R.id.button_up;
            Button buttonUp = (Button) ViewBindings.findChildViewById(rootView,id);
            if(buttonUp==null){
                break missingId;
            }
            id=R.id.constraintTools;
            // Only checked for presence here. The included layout's own children are resolved by
            // the nested bind on the next line, before fragment_container is looked up.
            View view_constraintTools = (View) ViewBindings.findChildViewById(rootView,id);
            if(view_constraintTools==null){
                break missingId;
            }
            // Its result is stored without a further null check in this method.
            LayoutToolsEditBinding constraintTools = LayoutToolsEditBinding.bind(view_constraintTools);
            id=R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(fragmentContainer==null){
                break missingId;
            }
            id=R.id.move_controls;
            RelativeLayout moveControls = (RelativeLayout) ViewBindings.findChildViewById(rootView,id);
            if(moveControls==null){
                break missingId;
            }
            id=R.id.stickerLayout;
            ConstraintLayout stickerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if(stickerLayout==null){
                break missingId;
            }
            id=R.id.stickers;
            RelativeLayout stickers = (RelativeLayout) ViewBindings.findChildViewById(rootView,id);
            if(stickers==null){
                break missingId;
            }
            // The root is cast rather than searched for, so a root that is not a ConstraintLayout
            // fails with ClassCastException.
            return new ActivityEditImageBinding((ConstraintLayout) rootView,backgroundtint,buttonAddCustomSticker,buttonDown,buttonLeft,buttonRight,buttonUp,constraintTools,fragmentContainer,moveControls,stickerLayout,stickers);
        }
        // Example: if button_left is absent, id still holds R.id.button_left at the break. The
        // message names that entry, and the lookups from button_right onward never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
