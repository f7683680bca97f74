/*
 * Gives typed access to the views of the activity_main2 layout: a back button, a fragment
 * container, a loading overlay with an image, and a progress bar. inflate builds the layout
 * without attaching it, optionally adds it to a parent, and then calls bind. bind checks the
 * required children one by one and throws on the first absent ID. The root ConstraintLayout is
 * kept both as rootView for getRoot and as the public main field.
 */
package evtelor.tnt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evtelor.tnt.R;

public final class ActivityMain2Binding implements ViewBinding {

    private final ConstraintLayout rootView;
 
	public final ImageButton backButton;

 
	public final FrameLayout fragmentContainer;

 
	public final ImageView loadingImage;

 
	public final FrameLayout loadingScreen;

 
	/**
	 * Same object as the root; it is never looked up as a child.
	 */
	public final ConstraintLayout main;

 
	public final ProgressBar progressBar;

    /**
     * All view arguments come from bind after their null checks, so every field is non-null once
     * constructed.
     */
    private ActivityMain2Binding(ConstraintLayout rootView,ImageButton backButton,FrameLayout fragmentContainer,ImageView loadingImage,FrameLayout loadingScreen,ConstraintLayout main,ProgressBar progressBar){
        this.rootView=rootView;
        this.backButton=backButton;
        this.fragmentContainer=fragmentContainer;
        this.loadingImage=loadingImage;
        this.loadingScreen=loadingScreen;
        this.main=main;
        this.progressBar=progressBar;

    }

    @Override
    
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMain2Binding inflate(LayoutInflater inflater){return inflate(inflater, (ViewGroup)(null), false);}
    public static ActivityMain2Binding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
        // Inflating unattached and adding afterwards makes root the layout's own top view, which
        // bind requires as its search base.
        View root = inflater.inflate(R.layout.activity_main2, parent, false);
        if (attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMain2Binding bind(View rootView){
        int id;
        // id is reassigned before each lookup, so on a break it names the view that was missing.
        missingId:{
            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView,id);
            if(backButton==null){
                break missingId;
            }
            id=R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(fragmentContainer==null){
                break missingId;
            }
            id=R.id.loading_image;
            ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView,id);
            if(loadingImage==null){
                break missingId;
            }
            id=R.id.loading_screen;
            FrameLayout loadingScreen = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if(loadingScreen==null){
                break missingId;
            }
            // The root is cast between lookups, so a root of the wrong type throws
            // ClassCastException before progress_bar is checked at all.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id=R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView,id);
            if(progressBar==null){
                break missingId;
            }
            // Reached only when all four searched views were found and the cast succeeded.
            return new ActivityMain2Binding((ConstraintLayout) rootView,backButton,fragmentContainer,loadingImage,loadingScreen,main,progressBar);
        }
        // Example: a layout lacking loading_screen breaks out with id set to R.id.loading_screen.
        // The exception message then carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
