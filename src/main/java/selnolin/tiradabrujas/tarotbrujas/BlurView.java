/*
 * Blurs the part of the window that lies under a given view and sets the result as that view's
 * background. A caller uses blurOnUiThread. On the UI thread, applyBlur has captureView draw the
 * decor view under the view at 0.4 scale. It then runs the capture through one or more blurBitmap
 * passes and installs the result as a BitmapDrawable. Any exception along the way is caught, so
 * the view keeps its old background.
 */
package selnolin.tiradabrujas.tarotbrujas;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public final class BlurView extends RelativeLayout {
    private final Activity activity;
    private final RenderScript renderScript;

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating this view with a context that is not an Activity fails here with a
        // ClassCastException.
        this.activity = (Activity) context;
        this.renderScript = RenderScript.create(context);
        // In the layout editor only a fixed color is shown.
        if (isInEditMode()) {
            setBackgroundResource(R.color.blur_edit_background);
        }
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; other
        // arguments pass through unchanged.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final Bitmap captureView(View view, float scaleFactor) {
        try {
            View decorView = this.activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            // The bitmap is the view's size times scaleFactor, so a 500x300 view at 0.4 gives
            // 200x120. A size that truncates to 0 makes createBitmap throw, and the catch returns
            // null.
            Bitmap bitmap = Bitmap.createBitmap((int) (view.getWidth() * scaleFactor), (int) (view.getHeight() * scaleFactor), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Translating before scaling maps a point p to p*scale minus location*scale, so the
            // view's top-left corner lands at the bitmap origin; at location (100,200) and scale
            // 0.4 the shift is (-40,-80).
            canvas.translate((-location[0]) * scaleFactor, (-location[1]) * scaleFactor);
            canvas.scale(scaleFactor, scaleFactor);
            decorView.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private final void applyBlur(View view, float radius, Activity context, float scaleFactor) {
        try {
            // A null capture, or a null from any pass, makes a later checkNotNull throw, which the
            // catch turns into leaving the background unchanged.
            Bitmap bitmap = captureView(view, 0.4f);
            // Radius 60 gives 2 passes at 25 plus a remainder pass at 10, while radius 25 gives
            // one pass and no remainder.
            int fullPasses = (int) (radius / 25.0f);
            // With radius 0, blurBitmap only rescales by scaleFactor. A negative radius gives zero
            // passes and no remainder pass, so the capture is set unblurred.
            if (radius == 0.0f) {
                Intrinsics.checkNotNull(bitmap);
                bitmap = blurBitmap(context, bitmap, radius, scaleFactor);
            } else {
                // The blur intrinsic accepts at most 25, so larger radii are applied in passes.
                for (int pass = 0; pass < fullPasses; pass++) {
                    Intrinsics.checkNotNull(bitmap);
                    // Every pass also rescales by scaleFactor, so three passes at 0.5 leave one
                    // eighth of each side.
                    bitmap = blurBitmap(context, bitmap, 25.0f, scaleFactor);
                }
                float remainder = radius % 25.0f;
                if (remainder > 0.0f) {
                    Intrinsics.checkNotNull(bitmap);
                    bitmap = blurBitmap(context, bitmap, remainder, scaleFactor);
                }
            }
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        } catch (Exception e) {
        }
    }

    public final void blurOnUiThread(final Activity activity, final View view, final float radius, final float scaleFactor) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(view, "view");
        // Measuring, drawing and setBackground belong on the UI thread, and runOnUiThread runs the
        // work at once when the caller is already on it.
        activity.runOnUiThread(() -> applyBlur(view, radius, activity, scaleFactor));
    }

    public final Bitmap blurBitmap(Context context, Bitmap inputBitmap, float radius, float scale) {
        Intrinsics.checkNotNullParameter(inputBitmap, "image");
        try {
            // Math.round sizes the copy, so scale 0.5 turns 41x80 into 21x40; filtering is off.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(inputBitmap, Math.round(inputBitmap.getWidth() * scale), Math.round(inputBitmap.getHeight() * scale), false);
            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
            // The intrinsic rejects a radius of 0, so this case returns the scaled copy without
            // blurring.
            if (radius == 0.0f) {
                return scaledBitmap;
            }
            // The copy serves as the output target; U8_4 matches the four 8-bit channels of
            // ARGB_8888.
            Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);
            Intrinsics.checkNotNullExpressionValue(outputBitmap, "createBitmap(...)");
            RenderScript script = RenderScript.create(context);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
            Allocation input = Allocation.createFromBitmap(script, scaledBitmap);
            Allocation output = Allocation.createFromBitmap(script, outputBitmap);
            blur.setRadius(radius);
            blur.setInput(input);
            blur.forEach(output);
            output.copyTo(outputBitmap);
            // Each pass makes its own context, so it releases it with the script and allocations.
            input.destroy();
            output.destroy();
            blur.destroy();
            script.destroy();
            return outputBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // This releases the context made in the constructor; blurBitmap does not use it.
            this.renderScript.destroy();
        }
        super.onDetachedFromWindow();
    }

    public BlurView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
