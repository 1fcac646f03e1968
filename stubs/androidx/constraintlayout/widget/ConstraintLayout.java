// Stand-in for androidx.constraintlayout's ConstraintLayout, which comes only as an AAR: it keeps no
// constraints and lays its children out top to bottom. LayoutParams is the inherited
// LinearLayout.LayoutParams, so MATCH_PARENT and WRAP_CONTENT resolve through it.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    /**
     * The library also offers ConstraintLayout(Context); this stub lacks it.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
