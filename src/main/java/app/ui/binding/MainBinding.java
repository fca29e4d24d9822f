/*
 * Binds the views of the activity_main layout to typed, final fields, so callers reach 78 child
 * views without their own findViewById calls. Either inflate overload builds the layout with a
 * LayoutInflater, may add the result to a parent, and then hands the root to bind. bind can also
 * be called directly on a view tree that was inflated elsewhere. It looks each required id up in a
 * fixed order and casts each hit to the field's declared type. Only when every lookup succeeds
 * does it call the private constructor, which stores the references; a single absent id aborts the
 * whole binding with an exception naming that id, so no instance ever holds a null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.nvanbenschoten.motion.ParallaxImageView;
import com.sofakingforever.stars.AnimatedStarsView;

import nl.dionsegijn.konfetti.KonfettiView;

import selnolin.tiradabrujas.tarotbrujas.BlurView;
import selnolin.tiradabrujas.tarotbrujas.R;
import selnolin.tiradabrujas.tarotbrujas.RotateLoading;

import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so the static inflate and bind methods are the only ways to
 * get an instance. Each instance points at one view tree; binding the same tree twice gives two
 * objects that share the same views.
 */
public final class MainBinding {
    /** The outermost layout of the generated binding. */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and marked non-null because bind returns a binding only
     * after finding each of them. Callers can therefore use these fields without null checks for
     * as long as they hold the binding.
     */
    @NonNull
    public final LinearLayout actionBar; // R.id.action_bar

    /**
     * A few fields, such as this one, ad_frame, anim_card_1 and anim_frame, keep underscores while
     * the rest are camel case. Renaming any field also means renaming its constructor parameter
     * and its local variable in bind, since all three must line up.
     */
    @NonNull
    public final RelativeLayout ad_card_1; // R.id.ad_card_1

    @NonNull
    public final TextView adBtnSecond; // R.id.ad_btn_second

    @NonNull
    public final TextView adCtaSecond; // R.id.ad_cta_second

    @NonNull
    public final RelativeLayout ad_frame; // R.id.ad_frame

    @NonNull
    public final Button adsHomeLoadBtn; // R.id.ads_home_load_btn

    @NonNull
    public final LinearLayout adsLoadLayout; // R.id.ads_load_layout

    @NonNull
    public final RelativeLayout adsMainLayout2; // R.id.ads_main_layout_2

    @NonNull
    public final TextView adsTitle; // R.id.ads_title

    @NonNull
    public final RelativeLayout anim_card_1; // R.id.anim_card_1

    @NonNull
    public final Button animCardCta; // R.id.anim_card_cta

    @NonNull
    public final RelativeLayout anim_frame; // R.id.anim_frame

    @NonNull
    public final LinearLayout animFrameField; // R.id.anim_frame_field

    @NonNull
    public final RelativeLayout animFrameLoading; // R.id.anim_frame_loading

    @NonNull
    public final LinearLayout animFrameTextDefault; // R.id.anim_frame_text_default

    @NonNull
    public final LinearLayout animFrameTextLoad; // R.id.anim_frame_text_load

    @NonNull
    public final TextView animFrameTextUpper; // R.id.anim_frame_text_upper

    /**
     * RotateLoading is a class from the app's own package, as the import shows. bind casts the
     * found view to it, so the layout must declare that class, or a subclass, for this id, or the
     * cast throws ClassCastException.
     */
    @NonNull
    public final RotateLoading animRotateLoad; // R.id.anim_rotate_load

    @NonNull
    public final LinearLayout backgroundWrapper; // R.id.background_wrapper

    /**
     * Bound from R.id.blurView, an id written in camel case, unlike most ids here. BlurView also
     * comes from the app's own package, and bind casts the found view to it.
     */
    @NonNull
    public final BlurView blurView; // R.id.blurView

    @NonNull
    public final TextView dailyItemText; // R.id.daily_item_text

    @NonNull
    public final TextView dailyItemTitle; // R.id.daily_item_title

    @NonNull
    public final Button debugBtn1; // R.id.debug_btn1

    @NonNull
    public final Button debugBtn2; // R.id.debug_btn2

    @NonNull
    public final TextView debugTxt1; // R.id.debug_txt1

    @NonNull
    public final LinearLayout debugWrapper; // R.id.debug_wrapper

    @NonNull
    public final SnowfallView dotsEmbracing; // R.id.dots_embracing

    @NonNull
    public final RelativeLayout infoFrame; // R.id.info_frame

    @NonNull
    public final LinearLayout infoSubframe; // R.id.info_subframe

    @NonNull
    public final TextView infoSubframeText; // R.id.info_subframe_text

    @NonNull
    public final Button internetBtn; // R.id.internet_btn

    @NonNull
    public final Button internetCloseBtn; // R.id.internet_close_btn

    @NonNull
    public final Button internetOpenBtn; // R.id.internet_open_btn

    @NonNull
    public final LinearLayout internetWrapper; // R.id.internet_wrapper

    @NonNull
    public final ImageView inviteBtn; // R.id.invite_btn

    @NonNull
    public final ImageView privacyBtn; // R.id.privacy_btn

    @NonNull
    public final ImageView rateBtn; // R.id.rate_btn

    @NonNull
    public final RelativeLayout refuseFrame; // R.id.refuse_frame

    @NonNull
    public final LinearLayout refuseSubframe; // R.id.refuse_subframe

    @NonNull
    public final TextView refuseSubframeText; // R.id.refuse_subframe_text

    @NonNull
    public final RotateLoading rotateProgress; // R.id.rotate_progress

    /**
     * TemplateView, like SnowfallView, ParallaxImageView, AnimatedStarsView and KonfettiView in
     * other fields, comes from an outside library. That library must be on the classpath, and the
     * layout must use that library's class for this id, or the cast in bind fails.
     */
    @NonNull
    public final TemplateView smallAd1; // R.id.small_ad_1

    /**
     * Holds only the container view. This class keeps no reference to any fragment shown inside
     * it.
     */
    @NonNull
    public final FragmentContainerView story; // R.id.story

    @NonNull
    public final TextView textView10; // R.id.textView10

    @NonNull
    public final TextView textView11; // R.id.textView11

    @NonNull
    public final ParallaxImageView testimonialImage; // R.id.testimonial_image

    /**
     * Bound from R.id.testimonial_logo, with an underscore; compare testimoniallogo below.
     */
    @NonNull
    public final ImageView testimonialLogo; // R.id.testimonial_logo

    @NonNull
    public final TextView testimonialText; // R.id.testimonial_text

    @NonNull
    public final LinearLayout testimonialWrapper; // R.id.testimonial_wrapper

    /**
     * A separate view from testimonialLogo above: this one comes from R.id.testimonialLogo, while
     * the other comes from R.id.testimonial_logo. The two field names differ only in letter case,
     * so a typo silently switches which view a caller touches.
     */
    @NonNull
    public final ImageView testimoniallogo; // R.id.testimonialLogo

    /**
     * Typed as RotateLoading, the same class as animRotateLoad and rotateProgress, so only that
     * class's methods are available through this field.
     */
    @NonNull
    public final RotateLoading testyLoadBtn; // R.id.testy_load_btn

    @NonNull
    public final RotateLoading testyLoadNext; // R.id.testy_load_next

    @NonNull
    public final LinearLayout testyLoadWrapper; // R.id.testy_load_wrapper

    @NonNull
    public final LinearLayout testyWrapper; // R.id.testy_wrapper

    @NonNull
    public final CardView tiles1; // R.id.tiles_1

    @NonNull
    public final CardView tiles2; // R.id.tiles_2

    @NonNull
    public final CardView tiles3; // R.id.tiles_3

    @NonNull
    public final CardView tiles4; // R.id.tiles_4

    @NonNull
    public final TextView tilesText1; // R.id.tiles_text_1

    @NonNull
    public final TextView tilesText2; // R.id.tiles_text_2

    @NonNull
    public final CardView tilesTtt; // R.id.tiles_ttt

    @NonNull
    public final CardView toiletCenter; // R.id.toilet_center

    @NonNull
    public final LinearLayout toolbarWrapper; // R.id.toolbar_wrapper

    @NonNull
    public final RelativeLayout toolsFrame; // R.id.tools_frame

    @NonNull
    public final ImageButton toolsView1; // R.id.tools_view_1

    @NonNull
    public final ImageButton toolsView2; // R.id.tools_view_2

    @NonNull
    public final ImageButton toolsView3; // R.id.tools_view_3

    @NonNull
    public final ImageButton toolsView4; // R.id.tools_view_4

    @NonNull
    public final ImageButton toolsView5; // R.id.tools_view_5

    /**
     * Both this field and treeBackground are AnimatedStarsView, bound from two different ids, so
     * they are two independent instances.
     */
    @NonNull
    public final AnimatedStarsView treeAnimator; // R.id.tree_animator

    @NonNull
    public final AnimatedStarsView treeBackground; // R.id.tree_background

    @NonNull
    public final TextView treeFruits; // R.id.tree_fruits

    @NonNull
    public final TextView treeText; // R.id.tree_text

    @NonNull
    public final LinearLayout walkWrapper; // R.id.walk_wrapper

    @NonNull
    public final TextView walkWrapperNext; // R.id.walk_wrapper_next

    @NonNull
    public final TextView walkWrapperPrev; // R.id.walk_wrapper_prev

    @NonNull
    public final TextView walkWrapperText; // R.id.walk_wrapper_text

    /**
     * The last field, the last constructor parameter and the last lookup in bind all share one
     * order. A view added to the layout needs a field, a parameter, a lookup and an argument in
     * the return call, or it stays unbound.
     */
    @NonNull
    public final KonfettiView yakityCont; // R.id.yakity_cont

    /**
     * Private and called only from bind, with one argument per view in field order. Many
     * neighbouring parameters share a type, such as the runs of TextView and CardView, so two
     * swapped arguments still compile and store each view under the other's name.
     */
    private MainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionBar,
            @NonNull RelativeLayout ad_card_1, @NonNull TextView adBtnSecond,
            @NonNull TextView adCtaSecond, @NonNull RelativeLayout ad_frame,
            @NonNull Button adsHomeLoadBtn, @NonNull LinearLayout adsLoadLayout,
            @NonNull RelativeLayout adsMainLayout2, @NonNull TextView adsTitle,
            @NonNull RelativeLayout anim_card_1, @NonNull Button animCardCta,
            @NonNull RelativeLayout anim_frame, @NonNull LinearLayout animFrameField,
            @NonNull RelativeLayout animFrameLoading, @NonNull LinearLayout animFrameTextDefault,
            @NonNull LinearLayout animFrameTextLoad, @NonNull TextView animFrameTextUpper,
            @NonNull RotateLoading animRotateLoad, @NonNull LinearLayout backgroundWrapper,
            @NonNull BlurView blurView, @NonNull TextView dailyItemText,
            @NonNull TextView dailyItemTitle, @NonNull Button debugBtn1, @NonNull Button debugBtn2,
            @NonNull TextView debugTxt1, @NonNull LinearLayout debugWrapper,
            @NonNull SnowfallView dotsEmbracing, @NonNull RelativeLayout infoFrame,
            @NonNull LinearLayout infoSubframe, @NonNull TextView infoSubframeText,
            @NonNull Button internetBtn, @NonNull Button internetCloseBtn,
            @NonNull Button internetOpenBtn, @NonNull LinearLayout internetWrapper,
            @NonNull ImageView inviteBtn, @NonNull ImageView privacyBtn,
            @NonNull ImageView rateBtn, @NonNull RelativeLayout refuseFrame,
            @NonNull LinearLayout refuseSubframe, @NonNull TextView refuseSubframeText,
            @NonNull RotateLoading rotateProgress, @NonNull TemplateView smallAd1,
            @NonNull FragmentContainerView story, @NonNull TextView textView10,
            @NonNull TextView textView11, @NonNull ParallaxImageView testimonialImage,
            @NonNull ImageView testimonialLogo, @NonNull TextView testimonialText,
            @NonNull LinearLayout testimonialWrapper, @NonNull ImageView testimoniallogo,
            @NonNull RotateLoading testyLoadBtn, @NonNull RotateLoading testyLoadNext,
            @NonNull LinearLayout testyLoadWrapper, @NonNull LinearLayout testyWrapper,
            @NonNull CardView tiles1, @NonNull CardView tiles2, @NonNull CardView tiles3,
            @NonNull CardView tiles4, @NonNull TextView tilesText1, @NonNull TextView tilesText2,
            @NonNull CardView tilesTtt, @NonNull CardView toiletCenter,
            @NonNull LinearLayout toolbarWrapper, @NonNull RelativeLayout toolsFrame,
            @NonNull ImageButton toolsView1, @NonNull ImageButton toolsView2,
            @NonNull ImageButton toolsView3, @NonNull ImageButton toolsView4,
            @NonNull ImageButton toolsView5, @NonNull AnimatedStarsView treeAnimator,
            @NonNull AnimatedStarsView treeBackground, @NonNull TextView treeFruits,
            @NonNull TextView treeText, @NonNull LinearLayout walkWrapper,
            @NonNull TextView walkWrapperNext, @NonNull TextView walkWrapperPrev,
            @NonNull TextView walkWrapperText, @NonNull KonfettiView yakityCont) {
        // Kept apart from the public fields and reached only through getRoot. This is the same
        // object bind received, already cast to RelativeLayout.
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.ad_card_1 = ad_card_1;
        this.adBtnSecond = adBtnSecond;
        this.adCtaSecond = adCtaSecond;
        this.ad_frame = ad_frame;
        this.adsHomeLoadBtn = adsHomeLoadBtn;
        this.adsLoadLayout = adsLoadLayout;
        this.adsMainLayout2 = adsMainLayout2;
        this.adsTitle = adsTitle;
        this.anim_card_1 = anim_card_1;
        this.animCardCta = animCardCta;
        this.anim_frame = anim_frame;
        this.animFrameField = animFrameField;
        this.animFrameLoading = animFrameLoading;
        this.animFrameTextDefault = animFrameTextDefault;
        this.animFrameTextLoad = animFrameTextLoad;
        this.animFrameTextUpper = animFrameTextUpper;
        this.animRotateLoad = animRotateLoad;
        this.backgroundWrapper = backgroundWrapper;
        this.blurView = blurView;
        this.dailyItemText = dailyItemText;
        this.dailyItemTitle = dailyItemTitle;
        this.debugBtn1 = debugBtn1;
        this.debugBtn2 = debugBtn2;
        this.debugTxt1 = debugTxt1;
        this.debugWrapper = debugWrapper;
        this.dotsEmbracing = dotsEmbracing;
        this.infoFrame = infoFrame;
        this.infoSubframe = infoSubframe;
        this.infoSubframeText = infoSubframeText;
        this.internetBtn = internetBtn;
        this.internetCloseBtn = internetCloseBtn;
        this.internetOpenBtn = internetOpenBtn;
        this.internetWrapper = internetWrapper;
        this.inviteBtn = inviteBtn;
        this.privacyBtn = privacyBtn;
        this.rateBtn = rateBtn;
        this.refuseFrame = refuseFrame;
        this.refuseSubframe = refuseSubframe;
        this.refuseSubframeText = refuseSubframeText;
        this.rotateProgress = rotateProgress;
        this.smallAd1 = smallAd1;
        this.story = story;
        this.textView10 = textView10;
        this.textView11 = textView11;
        // testimonialLogo and testimoniallogo are assigned from two different parameters. Keeping
        // them distinct depends on bind passing each found view in its own position.
        this.testimonialImage = testimonialImage;
        this.testimonialLogo = testimonialLogo;
        this.testimonialText = testimonialText;
        this.testimonialWrapper = testimonialWrapper;
        this.testimoniallogo = testimoniallogo;
        this.testyLoadBtn = testyLoadBtn;
        this.testyLoadNext = testyLoadNext;
        this.testyLoadWrapper = testyLoadWrapper;
        this.testyWrapper = testyWrapper;
        this.tiles1 = tiles1;
        this.tiles2 = tiles2;
        this.tiles3 = tiles3;
        this.tiles4 = tiles4;
        this.tilesText1 = tilesText1;
        this.tilesText2 = tilesText2;
        this.tilesTtt = tilesTtt;
        this.toiletCenter = toiletCenter;
        this.toolbarWrapper = toolbarWrapper;
        this.toolsFrame = toolsFrame;
        this.toolsView1 = toolsView1;
        this.toolsView2 = toolsView2;
        this.toolsView3 = toolsView3;
        this.toolsView4 = toolsView4;
        this.toolsView5 = toolsView5;
        this.treeAnimator = treeAnimator;
        this.treeBackground = treeBackground;
        this.treeFruits = treeFruits;
        this.treeText = treeText;
        this.walkWrapper = walkWrapper;
        this.walkWrapperNext = walkWrapperNext;
        this.walkWrapperPrev = walkWrapperPrev;
        this.walkWrapperText = walkWrapperText;
        // Every field is final, so after construction the references never change. The views
        // themselves stay mutable, and callers can still change their text, visibility or
        // listeners.
        this.yakityCont = yakityCont;
    }

    /**
     * Returns the top view that bind received, typed as RelativeLayout, and returns the same
     * object on every call. As with any Android view, it can have only one parent, so adding it to
     * a second container throws.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false. With no parent,
     * LayoutInflater cannot resolve the root's layout_ attributes against a container, so the
     * root's own layout parameters from the XML are not applied.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so that inflation and binding follow one path; any lookup failure surfaces
        // from bind through this call.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_main and binds it in one step. parent may be null only when attachToParent
     * is false, because the attach step below calls a method on it.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. The parent is still passed so the inflater can build
        // layout parameters of the parent's type for the root, and attaching is done separately
        // just below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws
        // NullPointerException before any binding happens.
        if (attachToParent) {
            // addView appends the root as the parent's last child, using the layout parameters the
            // inflater set up from the parent above.
            parent.addView(root);
        }
        // Binding runs after attaching. If a required view is missing, bind throws, but the
        // inflated root stays attached to the parent, so a caller that catches the exception may
        // need to remove it.
        return bind(root);
    }

    /**
     * Accepts any view, but the root must be a RelativeLayout and must contain every required id.
     * A wrong root type fails at the cast in the return, and a missing id fails at the throw after
     * the block.
     */
    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the block
        // and its id is reported in the exception below.
        int id;
        // The labelled block lets any failed lookup jump straight to the code after it. A
        // successful run leaves through the return inside, so the lines after the block run only
        // on a miss. id is assigned before each lookup, so it always holds the id that failed.
        missingId: {
            // action_bar is checked first. When several ids are missing, only the earliest in this
            // order is reported: with both rate_btn and yakity_cont absent, the message names
            // rate_btn, because the walk stops there.
            id = R.id.action_bar;
            // findChildViewById returns the matching view below rootView, or null when no view
            // there has that id. The cast checks only the type: a view of the wrong class throws
            // ClassCastException, which is not caught here.
            LinearLayout actionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            // A null result means the id is absent from the view tree. Breaking out keeps id set
            // to this lookup, so the exception can name it.
            if (actionBar == null) {
                break missingId;
            }

            // The lookups do not depend on each other. Each search starts from rootView, so a view
            // is found even if its visual parent appears later in this order or has no field.
            id = R.id.ad_card_1;
            RelativeLayout ad_card_1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (ad_card_1 == null) {
                break missingId;
            }

            id = R.id.ad_btn_second;
            TextView adBtnSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adBtnSecond == null) {
                break missingId;
            }

            id = R.id.ad_cta_second;
            TextView adCtaSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adCtaSecond == null) {
                break missingId;
            }

            id = R.id.ad_frame;
            RelativeLayout ad_frame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (ad_frame == null) {
                break missingId;
            }

            id = R.id.ads_home_load_btn;
            Button adsHomeLoadBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (adsHomeLoadBtn == null) {
                break missingId;
            }

            id = R.id.ads_load_layout;
            LinearLayout adsLoadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adsLoadLayout == null) {
                break missingId;
            }

            id = R.id.ads_main_layout_2;
            RelativeLayout adsMainLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adsMainLayout2 == null) {
                break missingId;
            }

            id = R.id.ads_title;
            TextView adsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adsTitle == null) {
                break missingId;
            }

            id = R.id.anim_card_1;
            RelativeLayout anim_card_1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (anim_card_1 == null) {
                break missingId;
            }

            id = R.id.anim_card_cta;
            Button animCardCta = (Button) ViewBindings.findChildViewById(rootView, id);
            if (animCardCta == null) {
                break missingId;
            }

            id = R.id.anim_frame;
            RelativeLayout anim_frame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (anim_frame == null) {
                break missingId;
            }

            id = R.id.anim_frame_field;
            LinearLayout animFrameField = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (animFrameField == null) {
                break missingId;
            }

            id = R.id.anim_frame_loading;
            RelativeLayout animFrameLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (animFrameLoading == null) {
                break missingId;
            }

            id = R.id.anim_frame_text_default;
            LinearLayout animFrameTextDefault = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (animFrameTextDefault == null) {
                break missingId;
            }

            id = R.id.anim_frame_text_load;
            LinearLayout animFrameTextLoad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (animFrameTextLoad == null) {
                break missingId;
            }

            id = R.id.anim_frame_text_upper;
            TextView animFrameTextUpper = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (animFrameTextUpper == null) {
                break missingId;
            }

            id = R.id.anim_rotate_load;
            RotateLoading animRotateLoad = (RotateLoading) ViewBindings.findChildViewById(rootView, id);
            if (animRotateLoad == null) {
                break missingId;
            }

            id = R.id.background_wrapper;
            LinearLayout backgroundWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backgroundWrapper == null) {
                break missingId;
            }

            id = R.id.blurView;
            BlurView blurView = (BlurView) ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.daily_item_text;
            TextView dailyItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dailyItemText == null) {
                break missingId;
            }

            id = R.id.daily_item_title;
            TextView dailyItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dailyItemTitle == null) {
                break missingId;
            }

            // Required like every other lookup. A layout variant that leaves out debug_btn1 makes
            // bind throw instead of leaving the field null, so removing a view from the layout
            // means removing it from this class as well.
            id = R.id.debug_btn1;
            Button debugBtn1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (debugBtn1 == null) {
                break missingId;
            }

            id = R.id.debug_btn2;
            Button debugBtn2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (debugBtn2 == null) {
                break missingId;
            }

            id = R.id.debug_txt1;
            TextView debugTxt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (debugTxt1 == null) {
                break missingId;
            }

            id = R.id.debug_wrapper;
            LinearLayout debugWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (debugWrapper == null) {
                break missingId;
            }

            id = R.id.dots_embracing;
            SnowfallView dotsEmbracing = (SnowfallView) ViewBindings.findChildViewById(rootView, id);
            if (dotsEmbracing == null) {
                break missingId;
            }

            id = R.id.info_frame;
            RelativeLayout infoFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoFrame == null) {
                break missingId;
            }

            id = R.id.info_subframe;
            LinearLayout infoSubframe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoSubframe == null) {
                break missingId;
            }

            id = R.id.info_subframe_text;
            TextView infoSubframeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoSubframeText == null) {
                break missingId;
            }

            id = R.id.internet_btn;
            Button internetBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (internetBtn == null) {
                break missingId;
            }

            id = R.id.internet_close_btn;
            Button internetCloseBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (internetCloseBtn == null) {
                break missingId;
            }

            id = R.id.internet_open_btn;
            Button internetOpenBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (internetOpenBtn == null) {
                break missingId;
            }

            id = R.id.internet_wrapper;
            LinearLayout internetWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (internetWrapper == null) {
                break missingId;
            }

            id = R.id.invite_btn;
            ImageView inviteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (inviteBtn == null) {
                break missingId;
            }

            id = R.id.privacy_btn;
            ImageView privacyBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (privacyBtn == null) {
                break missingId;
            }

            id = R.id.rate_btn;
            ImageView rateBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rateBtn == null) {
                break missingId;
            }

            id = R.id.refuse_frame;
            RelativeLayout refuseFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (refuseFrame == null) {
                break missingId;
            }

            id = R.id.refuse_subframe;
            LinearLayout refuseSubframe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (refuseSubframe == null) {
                break missingId;
            }

            id = R.id.refuse_subframe_text;
            TextView refuseSubframeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (refuseSubframeText == null) {
                break missingId;
            }

            id = R.id.rotate_progress;
            RotateLoading rotateProgress = (RotateLoading) ViewBindings.findChildViewById(rootView, id);
            if (rotateProgress == null) {
                break missingId;
            }

            id = R.id.small_ad_1;
            TemplateView smallAd1 = (TemplateView) ViewBindings.findChildViewById(rootView, id);
            if (smallAd1 == null) {
                break missingId;
            }

            id = R.id.story;
            FragmentContainerView story = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (story == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.testimonial_image;
            ParallaxImageView testimonialImage = (ParallaxImageView) ViewBindings.findChildViewById(rootView, id);
            if (testimonialImage == null) {
                break missingId;
            }

            id = R.id.testimonial_logo;
            ImageView testimonialLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (testimonialLogo == null) {
                break missingId;
            }

            id = R.id.testimonial_text;
            TextView testimonialText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (testimonialText == null) {
                break missingId;
            }

            id = R.id.testimonial_wrapper;
            LinearLayout testimonialWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (testimonialWrapper == null) {
                break missingId;
            }

            // Looks up R.id.testimonialLogo, a different id from R.id.testimonial_logo looked up
            // above. If the layout lacks either one, the message tells which by its exact
            // spelling.
            id = R.id.testimonialLogo;
            ImageView testimoniallogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (testimoniallogo == null) {
                break missingId;
            }

            id = R.id.testy_load_btn;
            RotateLoading testyLoadBtn = (RotateLoading) ViewBindings.findChildViewById(rootView, id);
            if (testyLoadBtn == null) {
                break missingId;
            }

            id = R.id.testy_load_next;
            RotateLoading testyLoadNext = (RotateLoading) ViewBindings.findChildViewById(rootView, id);
            if (testyLoadNext == null) {
                break missingId;
            }

            id = R.id.testy_load_wrapper;
            LinearLayout testyLoadWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (testyLoadWrapper == null) {
                break missingId;
            }

            id = R.id.testy_wrapper;
            LinearLayout testyWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (testyWrapper == null) {
                break missingId;
            }

            // Casts to the androidx CardView imported above. A CardView class from another
            // package, or a plain layout, under this id fails the cast.
            id = R.id.tiles_1;
            CardView tiles1 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (tiles1 == null) {
                break missingId;
            }

            id = R.id.tiles_2;
            CardView tiles2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (tiles2 == null) {
                break missingId;
            }

            id = R.id.tiles_3;
            CardView tiles3 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (tiles3 == null) {
                break missingId;
            }

            id = R.id.tiles_4;
            CardView tiles4 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (tiles4 == null) {
                break missingId;
            }

            id = R.id.tiles_text_1;
            TextView tilesText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tilesText1 == null) {
                break missingId;
            }

            id = R.id.tiles_text_2;
            TextView tilesText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tilesText2 == null) {
                break missingId;
            }

            id = R.id.tiles_ttt;
            CardView tilesTtt = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (tilesTtt == null) {
                break missingId;
            }

            id = R.id.toilet_center;
            CardView toiletCenter = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (toiletCenter == null) {
                break missingId;
            }

            id = R.id.toolbar_wrapper;
            LinearLayout toolbarWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarWrapper == null) {
                break missingId;
            }

            id = R.id.tools_frame;
            RelativeLayout toolsFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolsFrame == null) {
                break missingId;
            }

            // The ImageButton cast accepts only ImageButton or its subclasses. A plain ImageView
            // under this id, the type used for invite_btn and rate_btn, would throw
            // ClassCastException.
            id = R.id.tools_view_1;
            ImageButton toolsView1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (toolsView1 == null) {
                break missingId;
            }

            id = R.id.tools_view_2;
            ImageButton toolsView2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (toolsView2 == null) {
                break missingId;
            }

            id = R.id.tools_view_3;
            ImageButton toolsView3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (toolsView3 == null) {
                break missingId;
            }

            id = R.id.tools_view_4;
            ImageButton toolsView4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (toolsView4 == null) {
                break missingId;
            }

            id = R.id.tools_view_5;
            ImageButton toolsView5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (toolsView5 == null) {
                break missingId;
            }

            id = R.id.tree_animator;
            AnimatedStarsView treeAnimator = (AnimatedStarsView) ViewBindings.findChildViewById(rootView, id);
            if (treeAnimator == null) {
                break missingId;
            }

            id = R.id.tree_background;
            AnimatedStarsView treeBackground = (AnimatedStarsView) ViewBindings.findChildViewById(rootView, id);
            if (treeBackground == null) {
                break missingId;
            }

            id = R.id.tree_fruits;
            TextView treeFruits = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (treeFruits == null) {
                break missingId;
            }

            id = R.id.tree_text;
            TextView treeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (treeText == null) {
                break missingId;
            }

            id = R.id.walk_wrapper;
            LinearLayout walkWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (walkWrapper == null) {
                break missingId;
            }

            id = R.id.walk_wrapper_next;
            TextView walkWrapperNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (walkWrapperNext == null) {
                break missingId;
            }

            id = R.id.walk_wrapper_prev;
            TextView walkWrapperPrev = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (walkWrapperPrev == null) {
                break missingId;
            }

            id = R.id.walk_wrapper_text;
            TextView walkWrapperText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (walkWrapperText == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means every id before this one was found,
            // since any miss leaves the block early.
            id = R.id.yakity_cont;
            KonfettiView yakityCont = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
            if (yakityCont == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after all child lookups. A tree with
            // every id but a different root type does all the searching and then fails with
            // ClassCastException. Arguments must follow the constructor's parameter order.
            return new MainBinding((RelativeLayout) rootView, actionBar, ad_card_1, adBtnSecond,
                    adCtaSecond, ad_frame, adsHomeLoadBtn, adsLoadLayout, adsMainLayout2, adsTitle,
                    anim_card_1, animCardCta, anim_frame, animFrameField, animFrameLoading,
                    animFrameTextDefault, animFrameTextLoad, animFrameTextUpper, animRotateLoad,
                    backgroundWrapper, blurView, dailyItemText, dailyItemTitle, debugBtn1, debugBtn2,
                    debugTxt1, debugWrapper, dotsEmbracing, infoFrame, infoSubframe,
                    infoSubframeText, internetBtn, internetCloseBtn, internetOpenBtn,
                    internetWrapper, inviteBtn, privacyBtn, rateBtn, refuseFrame, refuseSubframe,
                    refuseSubframeText, rotateProgress, smallAd1, story, textView10, textView11,
                    testimonialImage, testimonialLogo, testimonialText, testimonialWrapper,
                    testimoniallogo, testyLoadBtn, testyLoadNext, testyLoadWrapper, testyWrapper,
                    tiles1, tiles2, tiles3, tiles4, tilesText1, tilesText2, tilesTtt, toiletCenter,
                    toolbarWrapper, toolsFrame, toolsView1, toolsView2, toolsView3, toolsView4,
                    toolsView5, treeAnimator, treeBackground, treeFruits, treeText, walkWrapper,
                    walkWrapperNext, walkWrapperPrev, walkWrapperText, yakityCont);
        }
        // getResourceName returns the full package:type/entry form, so a missing rate_btn yields a
        // name ending in id/rate_btn. This line is reached only after a break, with id holding the
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying the resource name rather than a null
        // return. It propagates through inflate to the caller, and no binding object is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
