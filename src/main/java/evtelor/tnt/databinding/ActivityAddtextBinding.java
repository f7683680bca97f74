/*
 * Holds typed references to the views of the activity_addtext layout, so callers reach them
 * without repeated lookups. The two-argument inflate builds the view tree, and the one-argument
 * form delegates to it. The tree's root is passed to bind, which searches for each required child
 * by ID in a fixed order. bind either returns a binding holding every view or throws, naming the
 * resource of the first child it could not find. The root is a RelativeLayout and is exposed
 * twice: through getRoot and as the rootLayout field.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class ActivityAddtextBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final FrameLayout layoutView;

    public final LinearLayout linearLayout;

    public final RecyclerView recyclerview;

    public final RelativeLayout rootLayout;

    /**
     * Private, so the only way to get an instance is through bind, which supplies every argument
     * non-null.
     */
    private ActivityAddtextBinding(RelativeLayout rootView,FrameLayout layoutView,LinearLayout linearLayout,RecyclerView recyclerview,RelativeLayout rootLayout){
        this.rootView=rootView;
        this.layoutView=layoutView;
        this.linearLayout=linearLayout;
        this.recyclerview=recyclerview;
        this.rootLayout=rootLayout;

    }

    @Override
    
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attachToParent false, which skips the addView branch, so no parent
     * is needed.
     */
    public static ActivityAddtextBinding inflate(LayoutInflater inflater){return inflate(inflater, (ViewGroup)(null), false);}
    public static ActivityAddtextBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
        // Inflates with attachToParent false and adds the view afterwards. LayoutInflater returns
        // the parent when it attaches, so this keeps bind receiving the layout's own root instead.
        View root = inflater.inflate(R.layout.activity_addtext, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails before bind runs.
        if (attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddtextBinding bind(View rootView){
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the ID that was
        // searched for, so the code after the block can report it.
        missingId:{
            id = R.id.layout_view;
            FrameLayout layoutView = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(layoutView==null){
                break missingId;
            }
            id=R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,id);
            if(linearLayout==null){
                break missingId;
            }
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The root is not searched for but cast directly. A root of another type fails with
            // ClassCastException, not the missing-view exception.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            return new ActivityAddtextBinding((RelativeLayout) rootView,layoutView,linearLayout,recyclerview,rootLayout);
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
