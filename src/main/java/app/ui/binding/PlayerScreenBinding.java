/*
 * Gives typed access to the twenty-eight child views of the player_screen layout, among them five
 * image buttons, a seek bar, a web view, a recycler view, a card view, a nested scroll view and a
 * custom loading view. inflate builds the tree and passes its root to bind. bind resolves every
 * child by ID and throws, naming the first absent one, if any is missing. Only after all of them
 * are found does it cast the root and hand everything to the private constructor. Callers use the
 * public final fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.jetradarmobile.snowfall.SnowfallView;

import selnolin.tiradabrujas.tarotbrujas.R;
import selnolin.tiradabrujas.tarotbrujas.RotateLoading;

/**
 * Only bind constructs this class, after all twenty-eight lookups succeed, so no public field is
 * null. Unlike CardFlipBinding and DetailScreenBinding, no field here aliases the root.
 */
public final class PlayerScreenBinding {
  /**
   * Set from the cast in bind's final return; it is the only field that is not found by ID.
   */
  private final RelativeLayout rootView;

  public final Button actionButton;

  public final ImageView badgeImage;

  public final TextView albumText;

  public final TextView artistText;

  public final CardView infoCard;

  public final LinearLayout controlsLayout;

  public final ImageView coverImage;

  public final TextView durationText;

  public final TextView elapsedText;

  public final FadingEdgeLayout fadingEdgeLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout contentLayout;

  public final RelativeLayout headerLayout;

  public final ImageView iconImage;

  public final ImageButton nextButton;

  /**
   * Typed as the app's own RotateLoading class; a view of another class under its ID fails with
   * ClassCastException in bind.
   */
  public final RotateLoading loadingView;

  public final ImageButton playButton;

  /**
   * Resolved by ID like the other children, not taken from the root.
   */
  public final RelativeLayout playerContainer;

  public final ImageButton previousButton;

  public final SeekBar progressBar;

  public final NestedScrollView scrollView;

  public final ImageButton shuffleButton;

  public final ImageButton repeatButton;

  public final SnowfallView snowfallView;

  public final TextView titleText;

  public final ImageView thumbnailImage;

  public final WebView webView;

  public final RecyclerView recyclerView;

  /**
   * Parameters follow the order of bind's constructor call. With many ImageButton, TextView and
   * ImageView parameters side by side, two swapped arguments compile and wire the wrong views.
   */
  private PlayerScreenBinding(RelativeLayout rootView, Button actionButton,
      ImageView badgeImage, TextView albumText, TextView artistText,
      CardView infoCard, LinearLayout controlsLayout,
      ImageView coverImage, TextView durationText, TextView elapsedText,
      FadingEdgeLayout fadingEdgeLayout, LinearLayout footerLayout,
      LinearLayout contentLayout, RelativeLayout headerLayout,
      ImageView iconImage, ImageButton nextButton,
      RotateLoading loadingView, ImageButton playButton,
      RelativeLayout playerContainer, ImageButton previousButton,
      SeekBar progressBar, NestedScrollView scrollView,
      ImageButton shuffleButton, ImageButton repeatButton,
      SnowfallView snowfallView, TextView titleText,
      ImageView thumbnailImage, WebView webView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badgeImage = badgeImage;
    this.albumText = albumText;
    this.artistText = artistText;
    this.infoCard = infoCard;
    this.controlsLayout = controlsLayout;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.elapsedText = elapsedText;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.nextButton = nextButton;
    this.loadingView = loadingView;
    this.playButton = playButton;
    this.playerContainer = playerContainer;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.snowfallView = snowfallView;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.webView = webView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the RelativeLayout given to bind, the top of the tree whose descendants the fields
   * refer to.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the view to parent only when attachToParent is true,
   * before bind runs. A null parent works only when attachToParent is false.
   */
  public static PlayerScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root whose descendants carry all twenty-eight IDs below; returns a
   * complete binding or throws, never null.
   */
  public static PlayerScreenBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this labeled block leaving id at the failing value, which the
    // throw below reports. Lookups go in ascending ID order, so the first gap in that order is the
    // one named.
    missingId: {
      id = 2131296334;
      // The generic return type is taken from this declaration; a view of a different class under
      // the ID throws ClassCastException instead of breaking out.
      TextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = 2131296369;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131296370;
      SnowfallView snowfallView = ViewBindings.findChildViewById(rootView, id);
      if (snowfallView == null) {
        break missingId;
      }

      // Unlike DetailScreenBinding, headerLayout here is a looked-up child, not the root.
      id = 2131296376;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296381;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131296384;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = 2131296415;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = 2131296425;
      RelativeLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = 2131296532;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131296542;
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

      // Typed as NestedScrollView, while DetailScreenBinding requires a plain ScrollView under the
      // same ID, so each binding depends on the class its own layout declares there.
      id = 2131296629;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296638;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296752;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131296767;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296786;
      RotateLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131296814;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131296869;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131296870;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131296871;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = 2131296872;
      ImageButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = 2131296873;
      ImageButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = 2131296889;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = 2131296934;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131296935;
      TextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = 2131296946;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296987;
      // This is the final lookup; reaching the return below means every required view was present.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only when every child was found.
      return new PlayerScreenBinding((RelativeLayout) rootView, actionButton, badgeImage, albumText,
          artistText, infoCard, controlsLayout, coverImage, durationText, elapsedText,
          fadingEdgeLayout, footerLayout, contentLayout, headerLayout, iconImage, nextButton,
          loadingView, playButton, playerContainer, previousButton, progressBar, scrollView,
          shuffleButton, repeatButton, snowfallView, titleText, thumbnailImage, webView,
          recyclerView);
    }
    // Maps the failing ID to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind receive it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
