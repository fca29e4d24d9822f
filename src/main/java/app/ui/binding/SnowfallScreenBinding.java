/*
 * Binds the view tree of R.layout.snowfall_screen to typed final fields. These cover images,
 * labels, layouts, two RecyclerViews, two BlurViews, a SnowfallView and a RotateLoading. inflate
 * builds the tree and passes its root to bind. bind resolves each required child by resource ID in
 * ascending order, casts it and, once all are found, calls the private constructor that only
 * stores them. The first missing child stops binding with an exception naming its ID, so a
 * returned instance never has a null field. The root appears twice: as rootView behind getRoot and
 * as panelLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jetradarmobile.snowfall.SnowfallView;

import selnolin.tiradabrujas.tarotbrujas.BlurView;
import selnolin.tiradabrujas.tarotbrujas.R;
import selnolin.tiradabrujas.tarotbrujas.RotateLoading;

/**
 * Every field is final and set once, so the binding reflects the view tree as it was when bind
 * ran. Views later removed from that tree are still referenced here.
 */
public final class SnowfallScreenBinding {
    /**
     * blurTop comes from the BlurView at 2131296633 and blurBottom from the one at 2131296777.
     */
    public final BlurView blurBottom;
    public final BlurView blurTop;
    public final RelativeLayout bottomLayout;
    /**
     * Typed ImageView, it receives the ImageView found at 2131296395.
     */
    public final ImageView captionText;
    public final LinearLayout cardLayout;
    /**
     * Bound from 2131296629, the same ID number the other two screen bindings use for their
     * ScrollView, since R.id values are shared across the app.
     */
    public final ScrollView contentScroll;
    public final RelativeLayout footerLayout;
    public final ImageView imageBadge;
    public final ImageView imageBottom;
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ImageView imageThree;
    public final ImageView imageTop;
    /**
     * iconOne through iconEight take the eight consecutive ImageView lookups, imageView6 to
     * imageView13, in that order.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final ImageView iconEight;
    /**
     * The labels map from non-adjacent lookups. labelOne comes from textView, labelTwo from
     * textView3, labelThree and labelFour from textView4 and textView5, and labelFive and labelSix
     * from textView6 and textView7. textView2 goes to tileText instead.
     */
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelSix;
    public final TextView labelThree;
    public final TextView labelTwo;
    /**
     * listLayout is the LinearLayout at 2131296778 and cardLayout the one at 2131296818.
     */
    public final LinearLayout listLayout;
    public final RotateLoading loadingView;
    /**
     * Refers to the root view, not to a child of it.
     */
    public final RelativeLayout panelLayout;
    /**
     * recyclerGrid is the RecyclerView at 2131296666 and recyclerList the one at 2131296775. The
     * binding sets no adapter or layout manager on either.
     */
    public final RecyclerView recyclerGrid;
    public final RecyclerView recyclerList;
    private final RelativeLayout rootView;
    public final RelativeLayout sideLayout;
    public final SnowfallView snowfallView;
    public final RelativeLayout tileLayout;
    public final TextView tileText;

    /**
     * There are thirty-nine positional parameters, many of one type: seventeen ImageViews, seven
     * TextViews, and six RelativeLayouts, with the root counted twice. Swapping two same-typed
     * arguments compiles but assigns the wrong view. The parameter names also do not line up with
     * the locals in bind, so match by position, not by name, whenever the list changes.
     */
    private SnowfallScreenBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, SnowfallView snowfallView, RelativeLayout relativeLayout2, ImageView imageView5, TextView textView, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, RelativeLayout relativeLayout3, TextView textView2, ScrollView scrollView, BlurView blurView, RelativeLayout relativeLayout4, RecyclerView recyclerView, ImageView imageView14, ImageView imageView15, TextView textView3, RecyclerView recyclerView2, BlurView blurView2, LinearLayout linearLayout, TextView textView4, TextView textView5, RotateLoading rotateLoading, LinearLayout linearLayout2, RelativeLayout relativeLayout5, ImageView imageView16, RelativeLayout relativeLayout6, TextView textView6, TextView textView7, ImageView imageView17) {
        this.rootView = relativeLayout;
        // The four ImageViews resolved first, in ID order, become imageTop, imageLeft, imageRight
        // and imageBottom.
        this.imageTop = imageView;
        this.imageLeft = imageView2;
        this.imageRight = imageView3;
        this.imageBottom = imageView4;
        this.snowfallView = snowfallView;
        this.tileLayout = relativeLayout2;
        this.captionText = imageView5;
        this.labelOne = textView;
        this.iconOne = imageView6;
        this.iconTwo = imageView7;
        this.iconThree = imageView8;
        this.iconFour = imageView9;
        this.iconFive = imageView10;
        this.iconSix = imageView11;
        this.iconSeven = imageView12;
        this.iconEight = imageView13;
        this.sideLayout = relativeLayout3;
        this.tileText = textView2;
        this.contentScroll = scrollView;
        this.blurTop = blurView;
        // This parameter receives the root in bind's call, so panelLayout and rootView hold one
        // object.
        this.panelLayout = relativeLayout4;
        this.recyclerGrid = recyclerView;
        this.imageThree = imageView14;
        this.imageFour = imageView15;
        this.labelTwo = textView3;
        this.recyclerList = recyclerView2;
        this.blurBottom = blurView2;
        this.listLayout = linearLayout;
        this.labelThree = textView4;
        this.labelFour = textView5;
        this.loadingView = rotateLoading;
        this.cardLayout = linearLayout2;
        // footerLayout is the RelativeLayout at 2131296819 and bottomLayout the one at 2131296843,
        // the last two RelativeLayout lookups.
        this.footerLayout = relativeLayout5;
        this.imageFive = imageView16;
        this.bottomLayout = relativeLayout6;
        this.labelFive = textView6;
        this.labelSix = textView7;
        this.imageBadge = imageView17;
    }

    /**
     * Resolves thirty-seven children, nested so each lookup runs only after the previous one
     * succeeded. i always holds the ID of the lookup in progress, so when one returns null,
     * control leaves the nesting with i naming that view. For example, if everything up to the
     * ScrollView at 2131296629 is found but the BlurView at 2131296633 is absent, the chain ends
     * there and the root cast below is never reached. The exception then reports the resource name
     * for 2131296633.
     */
    public static SnowfallScreenBinding bind(View view) {
        // Seeded with the first ID before its lookup, the same pattern used for every later step.
        int i = 2131296341;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296341);
        if (imageView != null) {
            i = 2131296348;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131296348);
            if (imageView2 != null) {
                i = 2131296349;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131296349);
                if (imageView3 != null) {
                    i = 2131296351;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131296351);
                    if (imageView4 != null) {
                        i = 2131296370;
                        // SnowfallView comes from a library, and BlurView and RotateLoading from
                        // the app's own package. Like the platform widgets, the found view must be
                        // an instance of the cast type, or the cast throws ClassCastException.
                        SnowfallView snowfallView = (SnowfallView) ViewBindings.findChildViewById(view, 2131296370);
                        if (snowfallView != null) {
                            i = 2131296394;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296394);
                            if (relativeLayout != null) {
                                i = 2131296395;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131296395);
                                if (imageView5 != null) {
                                    i = 2131296397;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296397);
                                    if (textView != null) {
                                        i = 2131296406;
                                        // Eight ImageView lookups in a row. Reordering them here
                                        // changes which icon field each one fills.
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, 2131296406);
                                        if (imageView6 != null) {
                                            i = 2131296407;
                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, 2131296407);
                                            if (imageView7 != null) {
                                                i = 2131296414;
                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, 2131296414);
                                                if (imageView8 != null) {
                                                    i = 2131296420;
                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, 2131296420);
                                                    if (imageView9 != null) {
                                                        i = 2131296438;
                                                        ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, 2131296438);
                                                        if (imageView10 != null) {
                                                            i = 2131296447;
                                                            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, 2131296447);
                                                            if (imageView11 != null) {
                                                                i = 2131296495;
                                                                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, 2131296495);
                                                                if (imageView12 != null) {
                                                                    i = 2131296546;
                                                                    ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(view, 2131296546);
                                                                    if (imageView13 != null) {
                                                                        i = 2131296547;
                                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296547);
                                                                        if (relativeLayout2 != null) {
                                                                            i = 2131296573;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296573);
                                                                            if (textView2 != null) {
                                                                                i = 2131296629;
                                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131296629);
                                                                                if (scrollView != null) {
                                                                                    i = 2131296633;
                                                                                    BlurView blurView = (BlurView) ViewBindings.findChildViewById(view, 2131296633);
                                                                                    if (blurView != null) {
                                                                                        // The root is cast in the middle of the chain, after
                                                                                        // twenty lookups, so a root that is not a
                                                                                        // RelativeLayout is only detected once those
                                                                                        // succeed. It is then reused as both rootView and
                                                                                        // panelLayout.
                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) view;
                                                                                        i = 2131296666;
                                                                                        // The first RecyclerView, later stored as
                                                                                        // recyclerGrid.
                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296666);
                                                                                        if (recyclerView != null) {
                                                                                            i = 2131296678;
                                                                                            ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(view, 2131296678);
                                                                                            if (imageView14 != null) {
                                                                                                i = 2131296679;
                                                                                                ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(view, 2131296679);
                                                                                                if (imageView15 != null) {
                                                                                                    i = 2131296734;
                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296734);
                                                                                                    if (textView3 != null) {
                                                                                                        i = 2131296775;
                                                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131296775);
                                                                                                        if (recyclerView2 != null) {
                                                                                                            i = 2131296777;
                                                                                                            BlurView blurView2 = (BlurView) ViewBindings.findChildViewById(view, 2131296777);
                                                                                                            if (blurView2 != null) {
                                                                                                                i = 2131296778;
                                                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296778);
                                                                                                                if (linearLayout != null) {
                                                                                                                    i = 2131296779;
                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131296779);
                                                                                                                    if (textView4 != null) {
                                                                                                                        i = 2131296784;
                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131296784);
                                                                                                                        if (textView5 != null) {
                                                                                                                            i = 2131296786;
                                                                                                                            // The RotateLoading is only stored. The binding
                                                                                                                            // neither starts nor stops it.
                                                                                                                            RotateLoading rotateLoading = (RotateLoading) ViewBindings.findChildViewById(view, 2131296786);
                                                                                                                            if (rotateLoading != null) {
                                                                                                                                i = 2131296818;
                                                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131296818);
                                                                                                                                if (linearLayout2 != null) {
                                                                                                                                    i = 2131296819;
                                                                                                                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296819);
                                                                                                                                    if (relativeLayout4 != null) {
                                                                                                                                        i = 2131296841;
                                                                                                                                        ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(view, 2131296841);
                                                                                                                                        if (imageView16 != null) {
                                                                                                                                            i = 2131296843;
                                                                                                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296843);
                                                                                                                                            if (relativeLayout5 != null) {
                                                                                                                                                i = 2131296920;
                                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131296920);
                                                                                                                                                if (textView6 != null) {
                                                                                                                                                    i = 2131296921;
                                                                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131296921);
                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                        i = 2131296981;
                                                                                                                                                        ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(view, 2131296981);
                                                                                                                                                        if (imageView17 != null) {
                                                                                                                                                            // The local relativeLayout becomes tileLayout and
                                                                                                                                                            // relativeLayout2 becomes sideLayout.
                                                                                                                                                            // relativeLayout3, the root, is passed twice, and
                                                                                                                                                            // relativeLayout4 and relativeLayout5 land in
                                                                                                                                                            // footerLayout and bottomLayout. A shift of one
                                                                                                                                                            // position in this list moves every later view into
                                                                                                                                                            // the wrong field.
                                                                                                                                                            return new SnowfallScreenBinding(relativeLayout3, imageView, imageView2, imageView3, imageView4, snowfallView, relativeLayout, imageView5, textView, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, relativeLayout2, textView2, scrollView, blurView, relativeLayout3, recyclerView, imageView14, imageView15, textView3, recyclerView2, blurView2, linearLayout, textView4, textView5, rotateLoading, linearLayout2, relativeLayout4, imageView16, relativeLayout5, textView6, textView7, imageView17);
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
        // Reached only after a null lookup. getResourceName converts the recorded ID to its name.
        // If the ID were unknown to the view's Resources, that call would throw
        // Resources.NotFoundException instead of producing this message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates this screen's layout unattached and binds it. A true attachToParent adds the view to
     * viewGroup first, so viewGroup must then be non-null.
     */
    public static SnowfallScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A non-null viewGroup only supplies layout params here, because attachToRoot is false.
        // With null, the root is inflated without parent-derived params.
        View root = layoutInflater.inflate(R.layout.snowfall_screen, viewGroup, false);
        if (attachToParent) {
            // Adding happens before bind, so a bind failure leaves the new view already inside
            // viewGroup.
            viewGroup.addView(root);
        }
        // bind receives the inflated root, so child lookups stay inside this layout even when it
        // is attached to a larger parent.
        return bind(root);
    }

    /**
     * Returns the same object as panelLayout.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
