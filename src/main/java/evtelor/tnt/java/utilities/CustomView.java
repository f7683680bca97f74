/*
 * Adds nothing to View; its two constructors cover creation from code and from XML layouts.
 */
package evtelor.tnt.java.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view type named by the editor's layout bindings.
 */
public class CustomView extends View {
    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
