/*
 * Binds AppInfo items into item_spread rows that show a title and an image. Each image is first
 * looked up as a drawable bundled with the app, using the item's image name; if that lookup fails,
 * Glide fetches it from the item's imgLink instead. Tapping the image calls onItemClick, which
 * passes the item's link and appId to MainActivity.openSpread.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import models.AppInfo;

import selnolin.tiradabrujas.tarotbrujas.MainActivity;
import selnolin.tiradabrujas.tarotbrujas.R;

public final class SpreadAdapter extends RecyclerView.Adapter<SpreadAdapter.SpreadViewHolder> {
   private Context context;
   private MainActivity activity;
   private ArrayList<AppInfo> items;

   public SpreadAdapter(Context mContext, MainActivity activity, ArrayList<AppInfo> item) {
      super();
      this.context = mContext;
      this.activity = activity;
      this.items = item;
   }

   /**
    * Reads the item at the position captured when the row was bound. A null link or appId throws
    * here, before openSpread is called.
    */
   private static final void onItemClick(SpreadAdapter adapter, int position, View view) {
      MainActivity activity = adapter.activity;
      String link = adapter.items.get(position).getLink();
      Objects.requireNonNull(link);
      String appId = adapter.items.get(position).getAppId();
      Objects.requireNonNull(appId);
      activity.openSpread(link, appId);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(SpreadViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   public void bindItem(final SpreadViewHolder holder, final int position) {
      // Any exception during binding is swallowed; the row's image and click listener are then
      // cleared, so a reused holder keeps nothing of the item it showed before.
      try {
         holder.getTitle().setText(this.items.get(position).getTitle());

         try {
            // getIdentifier returns 0 when no drawable has the name, and getDrawable(0) then
            // throws Resources.NotFoundException, which sends the bind to the Glide branch. For
            // example, image "star.png" looks up the drawable "star".
            Resources resources = this.context.getResources();
            String imageName = this.items.get(position).getImage();
            Objects.requireNonNull(imageName);
            // The drawable name is the part before the first ".".
            int id = resources.getIdentifier(imageName.split(Pattern.quote("."), -1)[0], "drawable", this.context.getApplicationInfo().packageName);
            holder.getImage().setImageDrawable(this.context.getResources().getDrawable(id));
         } catch (Exception e) {
            // The fallback loads imgLink center-cropped at 150 by 150 pixels. It decodes as
            // RGB_565, two bytes per pixel, shows image_placeholder while loading and skips the
            // fade. A null imgLink throws to the outer catch.
            RequestManager requestManager = Glide.with(this.context);
            String imageUrl = this.items.get(position).getImgLink();
            Objects.requireNonNull(imageUrl);
            requestManager.load(imageUrl).centerCrop().placeholder(R.drawable.image_placeholder).format(DecodeFormat.PREFER_RGB_565).apply(new RequestOptions().override(150, 150)).dontAnimate().into(holder.getImage());
         }

         // The listener goes on the image, not the row, and is set only after the image step
         // succeeds.
         holder.getImage().setOnClickListener(view -> onItemClick(this, position, view));
      } catch (Exception e) {
         Glide.with(this.context).clear(holder.getImage());
         holder.getImage().setImageDrawable(null);
         holder.getImage().setOnClickListener(null);
      }

   }

   @Override
   public SpreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_spread, parent, false);
      return new SpreadViewHolder(view);
   }

   /**
    * Holds the title and spreadImage views of one row, which are looked up once when the row is
    * created.
    */
   public static final class SpreadViewHolder extends RecyclerView.ViewHolder {
      private TextView title;
      private ImageView image;

      public SpreadViewHolder(View itemView) {
         super(itemView);
         this.title = itemView.findViewById(R.id.itemTitle);
         this.image = itemView.findViewById(R.id.spreadImage);
      }

      public final ImageView getImage() {
         return this.image;
      }

      public final TextView getTitle() {
         return this.title;
      }
   }
}
