/*
 * Binds a list of MainActivity.ReverseEntry items into item_card rows for a RecyclerView.
 * onCreateViewHolder inflates a row, and CardViewHolder finds its views once. bindItem then fills
 * those views for one position: the row equal to MainActivity.Companion's secondary reverse gets a
 * selected background, and locked rows are dimmed under an overlay. Tapping a row hands its entry
 * to the card listener held in MainActivity.Companion. That companion state is read only when a
 * row is bound, so rows change only when they are rebound.
 */
package app.adapters;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Objects;

import selnolin.tiradabrujas.tarotbrujas.MainActivity;
import selnolin.tiradabrujas.tarotbrujas.R;

public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
   private Context context;
   private MainActivity activity;
   private ArrayList<MainActivity.ReverseEntry> items;

   public CardAdapter(Context mContext, MainActivity activity, ArrayList<MainActivity.ReverseEntry> item) {
      super();
      this.context = mContext;
      this.activity = activity;
      this.items = item;
   }

   /**
    * The listener is looked up at click time, so one set after binding still receives taps; with
    * none set, the tap does nothing. The entry is read at the position captured when the row was
    * bound.
    */
   private static final void onItemClick(CardAdapter adapter, int position, View v) {
      Function1 listener = MainActivity.Companion.getCardListener();
      if (listener != null) {
         Object item = adapter.items.get(position);
         listener.invoke(item);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(CardViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   /**
    * Every step runs in one try block whose catch ignores the exception, so a failure ends the
    * bind and leaves the views set so far as they are.
    */
   public void bindItem(final CardViewHolder holder, final int position) {
      try {
         holder.getContainer().setOnClickListener(view -> onItemClick(this, position, view));
         MainActivity.Companion companion = MainActivity.Companion;
         if (Objects.equals(companion.getSecondaryReverse(), this.items.get(position))) {
            holder.getContainer().setBackgroundResource(R.drawable.row_selected);
         } else {
            // Holders are reused, so clearing the background keeps a recycled row from showing the
            // highlight of its previous entry.
            holder.getContainer().setBackgroundDrawable(null);
         }

         // An entry with an empty id is shown with the classic_back string and the back_default
         // image instead of its own name and img.
         if (Objects.equals(this.items.get(position).getId(), "")) {
            holder.getTitle().setText(this.activity.getString(R.string.classic_back));
            holder.getImage().setImageResource(R.drawable.back_default);
         } else {
            holder.getTitle().setText(this.items.get(position).getName());
            MainActivity activity = this.activity;
            String img = this.items.get(position).getImg();
            // A null img throws here, and through the outer catch the bind ends before the overlay
            // and color filter are set.
            Objects.requireNonNull(img);
            activity.loadImage(img, holder.getImage());
         }

         // The key is "reverse" followed by the id, so id "7" reads "reverse7". A null or empty
         // value counts as not revealed.
         CharSequence reversed = this.activity.getPreferenceString("reverse" + this.items.get(position).getId());
         // Locked cards (not yet revealed, not free, no premium) are shown dimmed with an overlay.
         if ((reversed == null || reversed.length() == 0) && this.items.get(position).getAvailability() != 1 && this.items.get(position).getAvailability() != 2 && !companion.isPremiumUser() && !Objects.equals(this.items.get(position).getId(), "")) {
            holder.getOverlay().setVisibility(View.VISIBLE);
            // The 0.5 diagonal halves red, green and blue and keeps alpha, so a channel of 200 is
            // drawn as 100. The return skips the brighter filter below.
            ColorMatrix matrix = new ColorMatrix(new float[]{0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
            holder.getImage().setColorFilter(new ColorMatrixColorFilter(matrix));
            return;
         }

         holder.getOverlay().setVisibility(View.GONE);
         // Both branches set a filter, so a reused image never keeps the dimmed one. Here RGB is
         // scaled by 1.1, e.g. 200 becomes 220, and results above 255 are clamped.
         ColorMatrix matrix = new ColorMatrix(new float[]{1.1F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
         holder.getImage().setColorFilter(new ColorMatrixColorFilter(matrix));
      } catch (Exception e) {
      }

   }

   @Override
   public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_card, parent, false);
      return new CardViewHolder(view);
   }

   public static final class CardViewHolder extends RecyclerView.ViewHolder {
      private TextView title;
      private ImageView image;
      private LinearLayout container;
      private ImageView overlay;

      public CardViewHolder(View itemView) {
         super(itemView);
         this.title = itemView.findViewById(R.id.itemTitle);
         this.image = itemView.findViewById(R.id.tile1);
         this.container = itemView.findViewById(R.id.rowContainer);
         this.overlay = itemView.findViewById(R.id.itemOverlay);
      }

      public final ImageView getImage() {
         return this.image;
      }

      public final LinearLayout getContainer() {
         return this.container;
      }

      public final ImageView getOverlay() {
         return this.overlay;
      }

      public final TextView getTitle() {
         return this.title;
      }
   }
}
