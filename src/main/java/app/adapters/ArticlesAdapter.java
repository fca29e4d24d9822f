package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import selnolin.tiradabrujas.tarotbrujas.MainActivity;
import selnolin.tiradabrujas.tarotbrujas.R;

/**
 * List of articles (the articles screen, and the recommended ones under an article). A tap makes
 * the article current and opens it.
 */
public final class ArticlesAdapter extends RecyclerView.Adapter<SpreadAdapter.SpreadViewHolder> {
   private Context context;
   private MainActivity activity;
   private ArrayList<MainActivity.Article> items;

   public ArticlesAdapter(Context mContext, MainActivity activity, ArrayList<MainActivity.Article> item) {
      super();
      this.context = mContext;
      this.activity = activity;
      this.items = item;
   }

   /**
    * The article fragment reads MainActivity.currentArticle, so it is set before navigating. The nav
    * controller is found from the tapped row, which lies inside the nav host.
    */
   private static final void onItemClick(ArticlesAdapter adapter, int position, View view) {
      MainActivity.Companion.setCurrentArticle(adapter.items.get(position));
      Navigation.findNavController(view).navigate(R.id.articleFragment);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(SpreadAdapter.SpreadViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   /**
    * Rows reuse the spread list's holder and item_spread layout, so an id changed there affects
    * this list too.
    */
   public void bindItem(final SpreadAdapter.SpreadViewHolder holder, final int position) {
      MainActivity.Article article = this.items.get(position);
      holder.getTitle().setText(article.getTitle());
      Glide.with(this.context).load(article.getImg()).into(holder.getImage());
      // A recycled holder gets a new listener on every bind, so a row always opens the article it
      // shows now.
      holder.itemView.setOnClickListener(view -> onItemClick(this, position, view));
   }

   @Override
   public SpreadAdapter.SpreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Not attached here: RecyclerView adds the row itself, and the parent only supplies the
      // layout params.
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_spread, parent, false);
      return new SpreadAdapter.SpreadViewHolder(view);
   }
}
