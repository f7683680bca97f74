/*
 * Binds the activity_one_frame_done layout: a CustomView, a frame and a LinearLayout inside a
 * RelativeLayout root. inflate creates the tree and delegates to bind. bind looks up the three
 * children in order, returns a binding holding them plus the root, or throws naming the first
 * missing ID. getRoot and rootLayout return the same root object.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;
import evtelor.tnt.java.utilities.CustomView;

public final class ActivityOneFrameDoneBinding implements ViewBinding {

    private final RelativeLayout rootView;
 
	/**
	 * A CustomView from the project's utilities package, found under R.id.bk1. The layout must
	 * declare that type, or the cast in bind fails.
	 */
	public final CustomView bk1;

 
	public final FrameLayout layoutView;

 
	public final LinearLayout linearLayout;

 
	public final RelativeLayout rootLayout;

    /**
     * Private; bind is the only caller and passes the root as both rootView and rootLayout.
     */
    private ActivityOneFrameDoneBinding(RelativeLayout rootView,CustomView bk1,FrameLayout layoutView,LinearLayout linearLayout,RelativeLayout rootLayout){
        this.rootView=rootView;
        this.bk1=bk1;
        this.layoutView=layoutView;
        this.linearLayout=linearLayout;
        this.rootLayout=rootLayout;

    }

    @Override
    
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityOneFrameDoneBinding inflate(LayoutInflater inflater){return inflate(inflater, (ViewGroup)(null), false);}
    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static ActivityOneFrameDoneBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
        View root = inflater.inflate(R.layout.activity_one_frame_done, parent, false);
        if (attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOneFrameDoneBinding bind(View rootView){
        int id;
        missingId:{
            // bk1 is searched first, so it is the ID reported when several views are absent.
            id =R.id.bk1;
            CustomView bk1 = (CustomView) ViewBindings.findChildViewById(rootView,id);
            if(bk1==null){
                break missingId;
            }
            id=R.id.layout_view;
            FrameLayout layoutView = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(layoutView==null){
                break missingId;
            }
            id=R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,id);
            if(linearLayout==null){
                break missingId;
            }

            // The root cast happens only after all three lookups succeed, so a missing child is
            // reported before any root type mismatch.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            return new ActivityOneFrameDoneBinding((RelativeLayout) rootView,bk1,layoutView,linearLayout,rootLayout);
        }
        // Example: if linearLayout is absent, id was last set to R.id.linearLayout, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
