/*
 * Maps the views of R.layout.simple_screen onto typed final fields. inflate creates the tree,
 * optionally attaches it, and calls bind. bind resolves each required child by resource ID and
 * passes the results to the private constructor. A missing child aborts with an exception naming
 * its ID, so a returned instance has every field set. Several IDs here equal ones used by the
 * flow-text binding, because R.id values are shared across an app's layouts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import selnolin.tiradabrujas.tarotbrujas.R;

public final class SimpleScreenBinding {
    /**
     * Declared types must match the real widget classes, since bind casts each lookup.
     * actionButton is typed TextView and receives the last TextView lookup, at 2131296941.
     */
    public final TextView actionButton;
    public final RelativeLayout bottomLayout;
    public final ScrollView contentScroll;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    private final RelativeLayout rootView;
    public final Button textOne;
    public final TextView textThree;
    public final TextView textTwo;
    public final TextView titleText;
    public final RelativeLayout topLayout;

    /**
     * Parameter order must match the call in bind. The four ImageViews and the three trailing
     * TextViews share types, so a swapped argument compiles but assigns the wrong view to a field.
     */
    private SimpleScreenBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ScrollView scrollView, TextView titleTextView, ImageView imageView4, Button button, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.topLayout = relativeLayout2;
        this.bottomLayout = relativeLayout3;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.contentScroll = scrollView;
        this.titleText = titleTextView;
        this.imageFour = imageView4;
        this.textOne = button;
        this.textTwo = textView;
        this.textThree = textView2;
        this.actionButton = textView3;
    }

    /**
     * i records the ID being looked up, each success nests the next lookup, and the first null
     * drops through to the throw. For example, if the ScrollView at 2131296629 is absent, i is
     * 2131296629 when the exception is built, and none of the six later lookups run.
     */
    public static SimpleScreenBinding bind(View view) {
        int i = 2131296399;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296399);
        if (relativeLayout != null) {
            i = 2131296504;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296504);
            if (relativeLayout2 != null) {
                i = 2131296563;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296563);
                if (imageView != null) {
                    i = 2131296564;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131296564);
                    if (imageView2 != null) {
                        i = 2131296565;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131296565);
                        if (imageView3 != null) {
                            i = 2131296629;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131296629);
                            if (scrollView != null) {
                                i = 2131296772;
                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, 2131296772);
                                if (titleTextView != null) {
                                    i = 2131296820;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131296820);
                                    if (imageView4 != null) {
                                        i = 2131296936;
                                        Button button = (Button) ViewBindings.findChildViewById(view, 2131296936);
                                        if (button != null) {
                                            i = 2131296939;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296939);
                                            if (textView != null) {
                                                i = 2131296940;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296940);
                                                if (textView2 != null) {
                                                    i = 2131296941;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296941);
                                                    if (textView3 != null) {
                                                        // The root is cast only here, after all twelve
                                                        // lookups have succeeded. A root that is not a
                                                        // RelativeLayout then fails with ClassCastException.
                                                        // The child at 2131296399 becomes topLayout and the
                                                        // one at 2131296504 becomes bottomLayout.
                                                        return new SimpleScreenBinding((RelativeLayout) view, relativeLayout, relativeLayout2, imageView, imageView2, imageView3, scrollView, titleTextView, imageView4, button, textView, textView2, textView3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. The message uses the resource name of the recorded ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the layout without attaching it, then adds it to the parent only when
     * attachToParent is true. viewGroup must then be non-null or addView throws.
     */
    public static SimpleScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attachToRoot false gives the root layout params suited
        // to that parent, while the adding is left to the code below.
        View root = layoutInflater.inflate(R.layout.simple_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding runs after any addView, so a missing view throws with the root already attached.
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
