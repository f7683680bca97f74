/*
 * Binds the activity_one_frame layout, a RelativeLayout root that holds a frame, a
 * HorizontalListView and a sticker frame. inflate builds the tree and calls bind. bind searches
 * for the three children in a fixed order, casts the root mid-sequence, and throws with the first
 * missing ID's resource name. The root appears twice, through getRoot and as rootLayout.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;
import evtelor.tnt.java.utilities.HorizontalListView;

public final class ActivityOneFrameBinding implements ViewBinding {

    private final RelativeLayout rootView;
 
	public final FrameLayout layoutView;

 
	/**
	 * A HorizontalListView from the project's utilities package. The layout must declare that
	 * exact type for the cast in bind to succeed.
	 */
	public final HorizontalListView listview;

 
	public final RelativeLayout rootLayout;

 
	public final FrameLayout stickerView;

    /**
     * Receives the root twice: once as rootView and once as rootLayout, both the same object.
     */
    private ActivityOneFrameBinding(RelativeLayout rootView,FrameLayout layoutView,HorizontalListView listview,RelativeLayout rootLayout,FrameLayout stickerView){
        this.rootView=rootView;
        this.layoutView=layoutView;
        this.listview=listview;
        this.rootLayout=rootLayout;
        this.stickerView=stickerView;

    }

    @Override
    
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityOneFrameBinding inflate(LayoutInflater inflater){return inflate(inflater, (ViewGroup)(null), false);}
    /**
     * The returned view is always the layout root, because attachment is done by addView
     * afterwards rather than by the inflater.
     */
    public static ActivityOneFrameBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
        View root = inflater.inflate(R.layout.activity_one_frame, parent, false);
        if (attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOneFrameBinding bind(View rootView){
        int id;
        // Leaving this labeled block early means a lookup failed; a normal exit happens only
        // through the return inside it.
        missingId:{
            id = R.id.layout_view;
            FrameLayout layoutView = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(layoutView==null){
                break missingId;
            }
            id=R.id.listview;
            HorizontalListView listview = (HorizontalListView) ViewBindings.findChildViewById(rootView,id);
            if(listview==null){
                break missingId;
            }
            // The cast sits between lookups, so a wrong root type throws before sticker_view is
            // searched.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id=R.id.sticker_view;
            FrameLayout stickerView = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(stickerView==null){
                break missingId;
            }
            return new ActivityOneFrameBinding((RelativeLayout) rootView,layoutView,listview,rootLayout,stickerView);
        }
        // Example: with sticker_view absent, the first two lookups succeed and id ends as
        // R.id.sticker_view. That name is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
