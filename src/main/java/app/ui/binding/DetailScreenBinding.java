/*
 * Gives typed access to the views of the detail_screen layout: header, body, content and footer
 * sections, a fading-edge layout, a scroll view, two buttons, five toolbar image buttons, several
 * images and text views, and a snowfall view. inflate creates the tree and hands its root to bind.
 * bind resolves each required child by ID and either throws on the first one absent or passes all
 * of them to the private constructor.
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

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.jetradarmobile.snowfall.SnowfallView;

import selnolin.tiradabrujas.tarotbrujas.R;

/**
 * Instances exist only through bind, so every public field refers to a view that bind found; the
 * root and headerLayout are the same object.
 */
public final class DetailScreenBinding {
  private final RelativeLayout rootView;

  public final Button actionButton;

  public final ImageView bannerImage;

  public final LinearLayout bodyLayout;

  public final TextView bodyText;

  public final LinearLayout contentLayout;

  public final TextView footerText;

  public final RelativeLayout footerLayout;

  public final FadingEdgeLayout fadingEdgeLayout;

  /**
   * Not resolved by ID. bind stores the root view here as well as in rootView, so headerLayout and
   * getRoot() return the same instance.
   */
  public final RelativeLayout headerLayout;

  public final TextView headerText;

  public final ImageView iconImage;

  public final ScrollView scrollView;

  public final Button secondaryButton;

  public final ImageButton toolbarButton1;

  public final ImageButton toolbarButton2;

  public final ImageButton toolbarButton3;

  public final ImageButton toolbarButton4;

  public final ImageButton toolbarButton5;

  public final SnowfallView snowfallView;

  public final TextView titleText;

  public final ImageView coverImage;

  /**
   * Parameter order matches the single call in bind, where headerLayout is passed both first and
   * as the tenth argument. Most parameters share types with their neighbours, so a misordered
   * argument compiles and silently wires the wrong view.
   */
  private DetailScreenBinding(RelativeLayout rootView, Button actionButton,
      ImageView bannerImage, LinearLayout bodyLayout, TextView bodyText,
      LinearLayout contentLayout, TextView footerText,
      RelativeLayout footerLayout, FadingEdgeLayout fadingEdgeLayout,
      RelativeLayout headerLayout, TextView headerText,
      ImageView iconImage, ScrollView scrollView,
      Button secondaryButton, ImageButton toolbarButton1,
      ImageButton toolbarButton2, ImageButton toolbarButton3,
      ImageButton toolbarButton4, ImageButton toolbarButton5,
      SnowfallView snowfallView, TextView titleText,
      ImageView coverImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerImage = bannerImage;
    this.bodyLayout = bodyLayout;
    this.bodyText = bodyText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.toolbarButton1 = toolbarButton1;
    this.toolbarButton2 = toolbarButton2;
    this.toolbarButton3 = toolbarButton3;
    this.toolbarButton4 = toolbarButton4;
    this.toolbarButton5 = toolbarButton5;
    this.snowfallView = snowfallView;
    this.titleText = titleText;
    this.coverImage = coverImage;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, so parent may
   * be null only when that flag is false. bind then runs on the new tree and throws if the layout
   * lacks any required view.
   */
  public static DetailScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root holding every ID checked below; returns a fully populated
   * binding or throws, never null.
   */
  public static DetailScreenBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id still set to the failing ID; only a
    // full pass reaches the return inside it.
    missingId: {
      id = 2131296334;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131296369;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131296370;
      SnowfallView snowfallView = ViewBindings.findChildViewById(rootView, id);
      if (snowfallView == null) {
        break missingId;
      }

      id = 2131296384;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131296399;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If it is not a RelativeLayout this throws
      // ClassCastException, which happens only after the five lookups above succeed.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = 2131296532;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296544;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = 2131296552;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296563;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296629;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Typed as TextView through the assignment target. A different view class under this ID
      // fails with ClassCastException, not with the missing-view message.
      id = 2131296772;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131296820;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131296869;
      ImageButton toolbarButton1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton1 == null) {
        break missingId;
      }

      id = 2131296870;
      ImageButton toolbarButton2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton2 == null) {
        break missingId;
      }

      id = 2131296871;
      ImageButton toolbarButton3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton3 == null) {
        break missingId;
      }

      id = 2131296872;
      ImageButton toolbarButton4 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton4 == null) {
        break missingId;
      }

      id = 2131296873;
      ImageButton toolbarButton5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton5 == null) {
        break missingId;
      }

      id = 2131296889;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131296936;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // This is the last lookup. Lookups run in ascending ID order, so when several views are
      // missing the one with the lowest ID is reported.
      id = 2131296939;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DetailScreenBinding(headerLayout, actionButton, bannerImage,
          bodyLayout, bodyText, contentLayout, footerText, footerLayout, fadingEdgeLayout,
          headerLayout, headerText, iconImage, scrollView, secondaryButton, toolbarButton1,
          toolbarButton2, toolbarButton3, toolbarButton4, toolbarButton5, snowfallView, titleText,
          coverImage);
    }
    // Resolves the failing ID to its resource name for the message; this line is reached only
    // through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
