/*
 * Holds typed references to the ten views of fragment_sino_tarot_result: the animated stars, share
 * and submit controls, three card images with their titles, and the answer text. inflate() builds
 * the layout detached, optionally adds it to the parent, and passes its root to bind(). bind()
 * resolves every child by id in a fixed order. It returns a binding only when all of them are
 * found, and otherwise throws, naming the first id that failed. Callers get either every field
 * non-null or an exception, never a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.sofakingforever.stars.AnimatedStarsView;

import selnolin.tiradabrujas.tarotbrujas.R;

/**
 * Binding for fragment_sino_tarot_result: the starry background, the share and back buttons, the
 * three cards with their titles and the answer text under a RelativeLayout root.
 */
public final class SinoTarotResultBinding {
  private final RelativeLayout rootView;

  public final AnimatedStarsView animatedView;

  public final ImageView shareButton;

  public final Button submitButton;

  public final ImageView cardOne;

  public final ImageView cardTwo;

  public final ImageView cardThree;

  public final TextView titleOne;

  public final TextView titleTwo;

  public final TextView titleThree;

  public final TextView bodyText;

  private SinoTarotResultBinding(RelativeLayout rootView, AnimatedStarsView animatedView,
      ImageView shareButton, Button submitButton, ImageView cardOne, ImageView cardTwo,
      ImageView cardThree, TextView titleOne, TextView titleTwo, TextView titleThree,
      TextView bodyText) {
    this.rootView = rootView;
    this.animatedView = animatedView;
    this.shareButton = shareButton;
    this.submitButton = submitButton;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.bodyText = bodyText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attach false and then added by hand, so the returned root is this
   * layout's own root and not the parent. With attachToParent true, parent must be non-null or
   * addView throws.
   */
  public static SinoTarotResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sino_tarot_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SinoTarotResultBinding bind(View rootView) {
    // id is reassigned before each lookup so that after a break it still holds the id that failed.
    // The lookups run in field order: if titleTwo and bodyText are both absent, only titleTwo is
    // reported, because the first break skips the rest.
    int id;
    missingId: {
      id = R.id.animatedView;
      // findChildViewById is generic, so a view with this id that is not an AnimatedStarsView
      // fails with ClassCastException at this assignment rather than returning null.
      AnimatedStarsView animatedView = ViewBindings.findChildViewById(rootView, id);
      if (animatedView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cardOne;
      // The three card images are looked up one after another. Because each null check breaks out
      // at once, a missing cardOne hides whether cardTwo and cardThree exist.
      ImageView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      ImageView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.cardThree;
      ImageView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.titleOne;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.titleTwo;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.titleThree;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is another view type
      // throws ClassCastException even when all ten children were found.
      return new SinoTarotResultBinding((RelativeLayout) rootView, animatedView, shareButton,
          submitButton, cardOne, cardTwo, cardThree, titleOne, titleTwo, titleThree, bodyText);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message. A
    // Resources.NotFoundException would replace the NullPointerException if the id were unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
