/*
 * Binds the activity_main layout, whose ConstraintLayout root holds an ad container and a fragment
 * container. inflate creates the tree and passes its root to bind, which resolves the two children
 * in order and throws if either is missing. The root is exposed through getRoot and again as main.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class ActivityMainBinding implements ViewBinding {

    private final ConstraintLayout rootView;
 
	public final FrameLayout adContainer;

 
	public final FrameLayout fragmentContainer;

 
	public final ConstraintLayout main;

    /**
     * Private; instances come only from bind.
     */
    private ActivityMainBinding(ConstraintLayout rootView,FrameLayout adContainer,FrameLayout fragmentContainer,ConstraintLayout main){
        this.rootView=rootView;
        this.adContainer=adContainer;
        this.fragmentContainer=fragmentContainer;
        this.main=main;

    }

    @Override
    
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater){return inflate(inflater, (ViewGroup)(null), false);}
    public static ActivityMainBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
        // The view is not attached during inflation; an attachToParent of true adds it explicitly,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView){
        int id;
        missingId:{
            id = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(adContainer==null){
                break missingId;
            }
            id=R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(fragmentContainer==null){
                break missingId;
            }
            // The root is cast, not searched for; a non-ConstraintLayout root fails here with
            // ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;
            return new ActivityMainBinding((ConstraintLayout) rootView,adContainer,fragmentContainer,main);
        }
        // Only reached by a break, with id holding either R.id.adContainer or
        // R.id.fragment_container. The adContainer lookup runs first, so it is reported if both
        // are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
