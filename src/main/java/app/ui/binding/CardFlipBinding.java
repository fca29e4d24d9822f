/*
 * Gives typed access to the views of the card_flip layout: seven flip cards, seven deck images and
 * seven slot images, plus an overlay frame, a board layout, a reset button, a snowfall view and
 * three text views. inflate builds the tree and passes its root to bind. bind finds each required
 * child by ID, throws an exception naming the first one that is absent, and otherwise hands every
 * view to the private constructor. Callers then read the views from the public final fields and
 * take the tree itself from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jetradarmobile.snowfall.SnowfallView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import selnolin.tiradabrujas.tarotbrujas.R;

/**
 * Only bind can create an instance, since the constructor is private, and bind reaches the
 * constructor only after every lookup returned a view. So each field refers to a non-null view
 * from one tree, and none is reassigned.
 */
public final class CardFlipBinding {
  /**
   * Holds the root passed to bind after its cast to RelativeLayout. bind passes the same object as
   * deckContainer, so the two fields refer to one view.
   */
  private final RelativeLayout rootView;

  public final FrameLayout overlayFrame;

  public final EasyFlipView flipCard1;

  public final EasyFlipView flipCard2;

  public final EasyFlipView flipCard3;

  public final EasyFlipView flipCard4;

  public final EasyFlipView flipCard5;

  public final EasyFlipView flipCard6;

  public final EasyFlipView flipCard7;

  public final RelativeLayout deckContainer;

  public final ImageView deckImage1;

  public final ImageView deckImage2;

  public final ImageView deckImage3;

  public final ImageView deckImage4;

  public final ImageView deckImage5;

  public final ImageView deckImage6;

  public final ImageView deckImage7;

  public final RelativeLayout boardLayout;

  public final Button resetButton;

  public final ImageView slotImage1;

  public final ImageView slotImage2;

  public final ImageView slotImage3;

  public final ImageView slotImage4;

  public final ImageView slotImage5;

  public final ImageView slotImage6;

  public final ImageView slotImage7;

  public final SnowfallView snowfallView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView hintText;

  /**
   * Arguments arrive in the order of bind's constructor call, not the order of the lookups. Many
   * parameters share a type, so swapping two of them would still compile but wire a field to the
   * wrong view.
   */
  private CardFlipBinding(RelativeLayout rootView, FrameLayout overlayFrame,
      EasyFlipView flipCard1, EasyFlipView flipCard2,
      EasyFlipView flipCard3, EasyFlipView flipCard4,
      EasyFlipView flipCard5, EasyFlipView flipCard6,
      EasyFlipView flipCard7, RelativeLayout deckContainer,
      ImageView deckImage1, ImageView deckImage2, ImageView deckImage3,
      ImageView deckImage4, ImageView deckImage5, ImageView deckImage6,
      ImageView deckImage7, RelativeLayout boardLayout,
      Button resetButton, ImageView slotImage1, ImageView slotImage2,
      ImageView slotImage3, ImageView slotImage4, ImageView slotImage5,
      ImageView slotImage6, ImageView slotImage7,
      SnowfallView snowfallView, TextView titleText,
      TextView subtitleText, TextView hintText) {
    this.rootView = rootView;
    this.overlayFrame = overlayFrame;
    this.flipCard1 = flipCard1;
    this.flipCard2 = flipCard2;
    this.flipCard3 = flipCard3;
    this.flipCard4 = flipCard4;
    this.flipCard5 = flipCard5;
    this.flipCard6 = flipCard6;
    this.flipCard7 = flipCard7;
    this.deckContainer = deckContainer;
    this.deckImage1 = deckImage1;
    this.deckImage2 = deckImage2;
    this.deckImage3 = deckImage3;
    this.deckImage4 = deckImage4;
    this.deckImage5 = deckImage5;
    this.deckImage6 = deckImage6;
    this.deckImage7 = deckImage7;
    this.boardLayout = boardLayout;
    this.resetButton = resetButton;
    this.slotImage1 = slotImage1;
    this.slotImage2 = slotImage2;
    this.slotImage3 = slotImage3;
    this.slotImage4 = slotImage4;
    this.slotImage5 = slotImage5;
    this.slotImage6 = slotImage6;
    this.slotImage7 = slotImage7;
    this.snowfallView = snowfallView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  /**
   * Returns the root view that bind received; the same instance is exposed as deckContainer.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the inflater can still derive layout parameters from
   * parent without adding the view, then adds the view by hand only when attachToParent is true. A
   * null parent with attachToParent true fails at addView with a NullPointerException. Because the
   * view is added before bind runs, a missing child throws after the root is already in parent.
   */
  public static CardFlipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a RelativeLayout whose descendants include every ID checked below. On
   * success it returns a new binding over that tree; on any missing view it throws instead of
   * returning null.
   */
  public static CardFlipBinding bind(View rootView) {
    int id;
    // A lookup that gets null leaves this labeled block with break while id still holds the ID
    // that failed, and the code after the block uses it for the message. Only a full pass reaches
    // the return inside the block.
    missingId: {
      // IDs are checked in ascending numeric order, so when several views are absent the one
      // reported is the first in this sequence.
      id = 2131296360;
      // The generic result takes the type of the variable it is assigned to. A view of another
      // class under this ID causes a ClassCastException here rather than the missing-view path.
      ImageView slotImage1 = ViewBindings.findChildViewById(rootView, id);
      if (slotImage1 == null) {
        break missingId;
      }

      id = 2131296361;
      ImageView slotImage2 = ViewBindings.findChildViewById(rootView, id);
      if (slotImage2 == null) {
        break missingId;
      }

      id = 2131296362;
      ImageView slotImage3 = ViewBindings.findChildViewById(rootView, id);
      if (slotImage3 == null) {
        break missingId;
      }

      id = 2131296363;
      ImageView slotImage4 = ViewBindings.findChildViewById(rootView, id);
      if (slotImage4 == null) {
        break missingId;
      }

      id = 2131296364;
      ImageView slotImage5 = ViewBindings.findChildViewById(rootView, id);
      if (slotImage5 == null) {
        break missingId;
      }

      id = 2131296365;
      ImageView slotImage6 = ViewBindings.findChildViewById(rootView, id);
      if (slotImage6 == null) {
        break missingId;
      }

      id = 2131296366;
      ImageView slotImage7 = ViewBindings.findChildViewById(rootView, id);
      if (slotImage7 == null) {
        break missingId;
      }

      id = 2131296368;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131296370;
      SnowfallView snowfallView = ViewBindings.findChildViewById(rootView, id);
      if (snowfallView == null) {
        break missingId;
      }

      id = 2131296406;
      EasyFlipView flipCard1 = ViewBindings.findChildViewById(rootView, id);
      if (flipCard1 == null) {
        break missingId;
      }

      id = 2131296407;
      EasyFlipView flipCard2 = ViewBindings.findChildViewById(rootView, id);
      if (flipCard2 == null) {
        break missingId;
      }

      id = 2131296408;
      EasyFlipView flipCard3 = ViewBindings.findChildViewById(rootView, id);
      if (flipCard3 == null) {
        break missingId;
      }

      id = 2131296409;
      EasyFlipView flipCard4 = ViewBindings.findChildViewById(rootView, id);
      if (flipCard4 == null) {
        break missingId;
      }

      id = 2131296410;
      EasyFlipView flipCard5 = ViewBindings.findChildViewById(rootView, id);
      if (flipCard5 == null) {
        break missingId;
      }

      id = 2131296411;
      EasyFlipView flipCard6 = ViewBindings.findChildViewById(rootView, id);
      if (flipCard6 == null) {
        break missingId;
      }

      id = 2131296412;
      EasyFlipView flipCard7 = ViewBindings.findChildViewById(rootView, id);
      if (flipCard7 == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup. A root of another type throws
      // ClassCastException here, which can happen only once the flip-card lookups before it have
      // passed.
      RelativeLayout deckContainer = (RelativeLayout) rootView;

      id = 2131296563;
      ImageView deckImage1 = ViewBindings.findChildViewById(rootView, id);
      if (deckImage1 == null) {
        break missingId;
      }

      id = 2131296564;
      ImageView deckImage2 = ViewBindings.findChildViewById(rootView, id);
      if (deckImage2 == null) {
        break missingId;
      }

      id = 2131296565;
      ImageView deckImage3 = ViewBindings.findChildViewById(rootView, id);
      if (deckImage3 == null) {
        break missingId;
      }

      id = 2131296566;
      ImageView deckImage4 = ViewBindings.findChildViewById(rootView, id);
      if (deckImage4 == null) {
        break missingId;
      }

      id = 2131296567;
      ImageView deckImage5 = ViewBindings.findChildViewById(rootView, id);
      if (deckImage5 == null) {
        break missingId;
      }

      id = 2131296568;
      ImageView deckImage6 = ViewBindings.findChildViewById(rootView, id);
      if (deckImage6 == null) {
        break missingId;
      }

      id = 2131296569;
      ImageView deckImage7 = ViewBindings.findChildViewById(rootView, id);
      if (deckImage7 == null) {
        break missingId;
      }

      id = 2131296772;
      RelativeLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = 2131296773;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = 2131296874;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296888;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296938;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // deckContainer fills both the rootView and the deckContainer parameters, which is why
      // getRoot and deckContainer return the same view.
      return new CardFlipBinding(deckContainer, overlayFrame, flipCard1, flipCard2,
          flipCard3, flipCard4, flipCard5, flipCard6, flipCard7, deckContainer, deckImage1,
          deckImage2, deckImage3, deckImage4, deckImage5, deckImage6, deckImage7, boardLayout,
          resetButton, slotImage1, slotImage2, slotImage3, slotImage4, slotImage5, slotImage6,
          slotImage7, snowfallView, titleText, subtitleText, hintText);
    }
    // Turns the failing numeric ID into its full resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
