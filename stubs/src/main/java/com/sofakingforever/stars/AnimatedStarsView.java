// Stand-in for the AnimatedStarsView library's view: a plain view that only records whether its
// star animation was started (onStart) or stopped (onStop); no stars are drawn.
package com.sofakingforever.stars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedStarsView extends View {
    private boolean running;

    public AnimatedStarsView(Context context) {
        super(context);
    }

    public AnimatedStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStart() {
        running = true;
        invalidate();
    }

    public void onStop() {
        running = false;
        invalidate();
    }
}
