/*
 * Binds the widgets of the inflated flow-text screen layout to typed final fields, so callers
 * reach them without repeated lookups. inflate builds the tree from R.layout.flow_text_screen,
 * optionally adds it to a parent, and passes the root to bind. bind resolves every required child
 * by numeric resource ID and hands the results to the private constructor, which only stores them.
 * Either every field ends up non-null or construction fails with an exception naming the first
 * absent ID, so code holding an instance can use any field without null checks. The root itself is
 * reachable both through getRoot and through screenLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import uk.co.deanwild.flowtextview.FlowTextView;

import selnolin.tiradabrujas.tarotbrujas.R;

/**
 * Instances are immutable holders: each public field is assigned once in the constructor, and bind
 * and inflate are the only ways to obtain one.
 */
public final class FlowTextScreenBinding {
    /**
     * Each widget field mirrors one child found in bind, and its declared type must match the
     * widget's real class. bind casts every lookup, so a mismatch ends in a ClassCastException
     * rather than the missing-view error.
     */
    public final Button actionButton;
    public final TextView bodyText;
    public final RelativeLayout bottomBar;
    public final TextView captionOne;
    public final TextView captionThree;
    public final TextView captionTwo;
    public final ScrollView contentScroll;
    public final FlowTextView flowTextOne;
    public final FlowTextView flowTextThree;
    public final FlowTextView flowTextTwo;
    public final LinearLayout footerLayout;
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final Button imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final LinearLayout middleLayout;
    public final ImageButton navButtonFive;
    public final ImageButton navButtonFour;
    public final ImageButton navButtonOne;
    public final ImageButton navButtonThree;
    public final ImageButton navButtonTwo;
    /**
     * Kept private and exposed through getRoot. It holds the same object as screenLayout, because
     * bind passes the root view for both constructor arguments.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout screenLayout;
    public final TextView topBar;

    /**
     * Stores the views by position. Several parameters share a type (five ImageButtons, three
     * FlowTextViews, four ImageViews), so swapping two of them in the call from bind would still
     * compile but wire the wrong widget into a field. The argument order in bind and the parameter
     * order here must change together.
     */
    private FlowTextScreenBinding(RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout, RelativeLayout relativeLayout2, LinearLayout linearLayout2, Button button, RelativeLayout relativeLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ScrollView scrollView, ImageView imageView4, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, TextView textView2, FlowTextView flowTextView, FlowTextView flowTextView2, FlowTextView flowTextView3, Button button2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = relativeLayout;
        this.topBar = textView;
        this.middleLayout = linearLayout;
        this.bottomBar = relativeLayout2;
        this.footerLayout = linearLayout2;
        this.imageOne = button;
        this.screenLayout = relativeLayout3;
        this.imageTwo = imageView;
        this.imageThree = imageView2;
        this.imageFour = imageView3;
        this.contentScroll = scrollView;
        this.imageFive = imageView4;
        this.navButtonOne = imageButton;
        this.navButtonTwo = imageButton2;
        this.navButtonThree = imageButton3;
        this.navButtonFour = imageButton4;
        this.navButtonFive = imageButton5;
        this.bodyText = textView2;
        this.flowTextOne = flowTextView;
        this.flowTextTwo = flowTextView2;
        this.flowTextThree = flowTextView3;
        this.actionButton = button2;
        this.captionOne = textView3;
        this.captionTwo = textView4;
        this.captionThree = textView5;
    }

    /**
     * Looks up each required child in a fixed order, each lookup nested inside the previous null
     * check, so the first absent view stops the search and later lookups never run. For example,
     * if every view through the LinearLayout at 2131296532 is present but the Button at 2131296552
     * is not, control falls out of the nesting with i equal to 2131296552. The exception message
     * then names that resource.
     */
    public static FlowTextScreenBinding bind(View view) {
        // i is set to an ID before that ID's lookup, here and at every later step, so it always
        // names the view whose lookup just ran.
        int i = 2131296334;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296334);
        if (textView != null) {
            i = 2131296384;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296384);
            if (linearLayout != null) {
                i = 2131296399;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296399);
                if (relativeLayout != null) {
                    i = 2131296532;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131296532);
                    if (linearLayout2 != null) {
                        i = 2131296552;
                        Button button = (Button) ViewBindings.findChildViewById(view, 2131296552);
                        if (button != null) {
                            // The root is cast here rather than found as a child. If the inflated
                            // root is not a RelativeLayout this throws ClassCastException, but
                            // only after the five earlier lookups have succeeded.
                            RelativeLayout relativeLayout2 = (RelativeLayout) view;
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
                                            i = 2131296820;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131296820);
                                            if (imageView4 != null) {
                                                i = 2131296869;
                                                // Five ImageButtons are resolved from consecutive
                                                // IDs and become navButtonOne through navButtonFive
                                                // in the same order.
                                                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131296869);
                                                if (imageButton != null) {
                                                    i = 2131296870;
                                                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, 2131296870);
                                                    if (imageButton2 != null) {
                                                        i = 2131296871;
                                                        ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, 2131296871);
                                                        if (imageButton3 != null) {
                                                            i = 2131296872;
                                                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, 2131296872);
                                                            if (imageButton4 != null) {
                                                                i = 2131296873;
                                                                ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, 2131296873);
                                                                if (imageButton5 != null) {
                                                                    i = 2131296889;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296889);
                                                                    if (textView2 != null) {
                                                                        i = 2131296912;
                                                                        // The three FlowTextView lookups map in order to
                                                                        // flowTextOne, flowTextTwo and flowTextThree.
                                                                        FlowTextView flowTextView = (FlowTextView) ViewBindings.findChildViewById(view, 2131296912);
                                                                        if (flowTextView != null) {
                                                                            i = 2131296913;
                                                                            FlowTextView flowTextView2 = (FlowTextView) ViewBindings.findChildViewById(view, 2131296913);
                                                                            if (flowTextView2 != null) {
                                                                                i = 2131296914;
                                                                                FlowTextView flowTextView3 = (FlowTextView) ViewBindings.findChildViewById(view, 2131296914);
                                                                                if (flowTextView3 != null) {
                                                                                    i = 2131296936;
                                                                                    Button button2 = (Button) ViewBindings.findChildViewById(view, 2131296936);
                                                                                    if (button2 != null) {
                                                                                        i = 2131296939;
                                                                                        // The last three TextViews become captionOne,
                                                                                        // captionTwo and captionThree. textView, found
                                                                                        // first, becomes topBar, and textView2 becomes
                                                                                        // bodyText.
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296939);
                                                                                        if (textView3 != null) {
                                                                                            i = 2131296940;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131296940);
                                                                                            if (textView4 != null) {
                                                                                                i = 2131296941;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131296941);
                                                                                                if (textView5 != null) {
                                                                                                    // relativeLayout2, the root, appears twice in the
                                                                                                    // argument list: first as rootView and again as
                                                                                                    // screenLayout. The child RelativeLayout found at
                                                                                                    // 2131296399 goes to bottomBar.
                                                                                                    return new FlowTextScreenBinding(relativeLayout2, textView, linearLayout, relativeLayout, linearLayout2, button, relativeLayout2, imageView, imageView2, imageView3, scrollView, imageView4, imageButton, imageButton2, imageButton3, imageButton4, imageButton5, textView2, flowTextView, flowTextView2, flowTextView3, button2, textView3, textView4, textView5);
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
        // Reached only when some lookup returned null. getResourceName turns the recorded ID into
        // its resource name for the message. An ID unknown to the view's Resources would make that
        // call throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates this screen unattached and binds it. When attachToParent is true, viewGroup is
     * required and receives the view before binding.
     */
    public static FlowTextScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params suited
        // to the parent's type without adding the view. With a null viewGroup the root gets no
        // parent-derived params.
        View root = layoutInflater.inflate(R.layout.flow_text_screen, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a required view is absent the exception is
            // thrown after the view is already in the parent.
            viewGroup.addView(root);
        }
        // bind works on the inflated root, not on viewGroup, so the lookups stay within this
        // layout.
        return bind(root);
    }

    /**
     * Returns the same object as screenLayout.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
