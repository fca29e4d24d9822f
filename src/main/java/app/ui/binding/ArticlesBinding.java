/*
 * Holds typed references to the views of the fragment_articles layout, found once by id so callers
 * need no repeated lookups. inflate() builds the layout without attaching it, adds it to the
 * parent itself when asked, and hands the root to bind(). bind() looks up each required child and
 * either returns a complete binding or throws, naming the first id it could not find. The root is
 * cast to RelativeLayout, so the layout's root must be of that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import selnolin.tiradabrujas.tarotbrujas.R;

/**
 * Binding for fragment_articles: the title, a progress indicator, the background image and the
 * list of articles under a RelativeLayout root.
 */
public final class ArticlesBinding {
  private final RelativeLayout rootView;

  public final TextView articlesTitle;

  public final ProgressBar progressBar;

  public final ImageView backgroundImage;

  public final RecyclerView recyclerView;

  private ArticlesBinding(RelativeLayout rootView, TextView articlesTitle, ProgressBar progressBar,
      ImageView backgroundImage, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.articlesTitle = articlesTitle;
    this.progressBar = progressBar;
    this.backgroundImage = backgroundImage;
    this.recyclerView = recyclerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach false and then calling addView makes inflate return the layout's own
   * root rather than the parent, so bind() gets the view it expects. A null parent with
   * attachToParent true throws at addView.
   */
  public static ArticlesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticlesBinding bind(View rootView) {
    // id always holds the id being looked up, so after a break it names the view that failed. For
    // example, if only progressBar is absent, the three views after it are never looked up and the
    // message gives progressBar's resource name.
    int id;
    missingId: {
      id = R.id.articlesTitle;
      TextView articlesTitle = ViewBindings.findChildViewById(rootView, id);
      if (articlesTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ArticlesBinding((RelativeLayout) rootView, articlesTitle, progressBar,
          backgroundImage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
