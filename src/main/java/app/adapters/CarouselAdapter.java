/*
 * Shows MenuFragment.AppEntry images in a CarouselRecyclerview, loading each one into an
 * item_carousel row through Glide. A row's RotateLoading indicator starts only if the load is
 * still running after 500 ms. To do this, bindItem posts a delayed start on a main-looper Handler.
 * When Glide reports success or failure, LoadCallback stops the indicator if it started, or
 * otherwise cancels the pending start. The Ref.BooleanRef made for each bind is the state shared
 * by that runnable and that callback. Tapping a row scrolls the carousel to it.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import selnolin.tiradabrujas.tarotbrujas.MainActivity;
import selnolin.tiradabrujas.tarotbrujas.MenuFragment;
import selnolin.tiradabrujas.tarotbrujas.R;
import selnolin.tiradabrujas.tarotbrujas.RotateLoading;

public final class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {
   private Context context;
   private MainActivity activity;
   private ArrayList<MenuFragment.AppEntry> items;
   /**
    * This is the carousel the adapter feeds; tapping a row calls its smoothScrollToPosition.
    */
   private CarouselRecyclerview carousel;
   // The main looper keeps the delayed starts on the UI thread, where view calls must run.
   private final Handler handler = new Handler(Looper.getMainLooper());

   public CarouselAdapter(Context mContext, MainActivity activity, ArrayList<MenuFragment.AppEntry> item, CarouselRecyclerview carouselRecyclerview) {
      super();
      this.context = mContext;
      this.activity = activity;
      this.items = item;
      this.carousel = carouselRecyclerview;
   }

   private static final void onItemClick(CarouselAdapter adapter, int position, View v) {
      adapter.carousel.smoothScrollToPosition(position);
   }

   /**
    * Starts the indicator at most once and records that in armed, so the load callback stops the
    * indicator instead of cancelling the post.
    */
   private static final void showLoading(Ref.BooleanRef armed, CarouselViewHolder holder) {
      if (!armed.element) {
         holder.getLoadingView().start();
         armed.element = true;
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(CarouselViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   public void bindItem(final CarouselViewHolder holder, final int position) {
      holder.getContainer().setOnClickListener(view -> onItemClick(this, position, view));
      final Ref.BooleanRef armed = new Ref.BooleanRef();
      // The loading indicator only appears if the image takes longer than 500 ms.
      final Runnable showLoading = () -> showLoading(armed, holder);
      // The holder may come from an earlier bind with its indicator still running or its start
      // still pending, so both are ended before the new delay is scheduled.
      handler.removeCallbacks(holder.pendingLoading);
      // Stopping the indicator and resetting armed means each bind of a recycled holder starts
      // with no indicator showing.
      holder.getLoadingView().stop();
      armed.element = false;
      // Keeping the runnable on the holder lets the next bind of this holder cancel it.
      holder.pendingLoading = showLoading;
      handler.postDelayed(showLoading, 500L);
      // When the preference float keyed "wp" plus the title equals -1.0 and the user is not
      // premium, getImage is loaded; otherwise getLink is loaded. For example, title "moon" reads
      // "wpmoon". thumbnail(0.5F) first shows a half-size version of the image.
      Glide.with(this.context).load(this.activity.getPrefFloat("wp" + this.items.get(position).getTitle()) == -1.0F && !MainActivity.Companion.isPremiumUser() ? this.items.get(position).getImage() : this.items.get(position).getLink()).thumbnail(0.5F).listener(new LoadCallback(armed, holder, handler, showLoading)).into(holder.getImage());
   }

   @Override
   public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_carousel, parent, false);
      return new CarouselViewHolder(view);
   }

   public static final class CarouselViewHolder extends RecyclerView.ViewHolder {
      private ImageView image;
      private View container;
      private RotateLoading loadingView;
      /**
       * Holds the delayed indicator start from this holder's latest bind, and is null until the
       * first bind.
       */
      private Runnable pendingLoading;

      public CarouselViewHolder(View itemView) {
         super(itemView);
         this.image = itemView.findViewById(R.id.tile1);
         this.container = itemView.findViewById(R.id.itemContainer);
         this.loadingView = itemView.findViewById(R.id.itemLoading);
      }

      public final ImageView getImage() {
         return this.image;
      }

      public final View getContainer() {
         return this.container;
      }

      public final RotateLoading getLoadingView() {
         return this.loadingView;
      }
   }

   /**
    * Ends the loading state of one bind when Glide finishes, using the armed flag and runnable
    * that bindItem scheduled for that bind.
    */
   public static final class LoadCallback implements RequestListener<Drawable> {
      final Ref.BooleanRef armed;
      final CarouselViewHolder holder;
      final Handler handler;
      final Runnable showLoading;

      LoadCallback(Ref.BooleanRef armed, CarouselViewHolder holder, Handler handler, Runnable showLoading) {
         this.armed = armed;
         this.holder = holder;
         this.handler = handler;
         this.showLoading = showLoading;
      }

      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
         try {
            if (this.armed.element) {
               this.holder.getLoadingView().stop();
            } else {
               this.handler.removeCallbacks(this.showLoading);
            }
         } catch (Exception ex) {
         }

         return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
         try {
            if (this.armed.element) {
               this.holder.getLoadingView().stop();
            } else {
               this.handler.removeCallbacks(this.showLoading);
            }
         } catch (Exception e) {
         }

         return false;
      }
   }
}
