// Stand-in for the FlowTextView library's view: a TextView that shows its text with the typeface,
// colour and size it is given. setTextSize(float) takes pixels, as the library's does. Unlike the
// library view it is not a layout, so it holds no child views for the text to flow around.
package uk.co.deanwild.flowtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FlowTextView extends TextView {
    public FlowTextView(Context context) {
        super(context);
    }

    public FlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
