/*
 * Despite the name, it holds no list or scrolling logic: a bare View with the code and
 * XML-inflation constructors.
 */
package evtelor.tnt.java.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view type named by the editor's layout bindings.
 */
public class HorizontalListView extends View {
    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
