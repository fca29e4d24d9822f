/*
 * Binds the list_screen layout, whose root is a RelativeLayout holding one required RecyclerView.
 * inflate builds the tree, and bind looks the list up by ID, throwing with its resource name if it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import selnolin.tiradabrujas.tarotbrujas.R;

public final class ListScreenBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  private ListScreenBinding(RelativeLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296667;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ListScreenBinding((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
