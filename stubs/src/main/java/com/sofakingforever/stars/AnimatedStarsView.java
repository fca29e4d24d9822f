// Stand-in for the AnimatedStarsView library's view: a plain view; starting (onStart) or stopping
// (onStop) its star animation only redraws it, and no stars are drawn.
package com.sofakingforever.stars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedStarsView extends View {
    public AnimatedStarsView(Context context) {
        super(context);
    }

    public AnimatedStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStart() {
        invalidate();
    }

    public void onStop() {
        invalidate();
    }
}
