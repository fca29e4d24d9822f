// Stand-in for the EasyFlipView library's card view: a frame whose first child is the back side
// (shown at first) and whose second child is the front side; flipTheView() swaps which one shows,
// without the flip animation.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private boolean backSide = true;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void flipTheView() {
        backSide = !backSide;
        showSide();
    }

    public boolean isBackSide() {
        return backSide;
    }

    public boolean isFrontSide() {
        return !backSide;
    }

    private void showSide() {
        if (getChildCount() > 0) {
            getChildAt(0).setVisibility(backSide ? View.VISIBLE : View.GONE);
        }
        if (getChildCount() > 1) {
            getChildAt(1).setVisibility(backSide ? View.GONE : View.VISIBLE);
        }
    }
}
