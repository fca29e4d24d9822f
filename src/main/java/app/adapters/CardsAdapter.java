package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import selnolin.tiradabrujas.tarotbrujas.MainActivity;
import selnolin.tiradabrujas.tarotbrujas.R;
import selnolin.tiradabrujas.tarotbrujas.cartas;

/**
 * Grid of the deck (cards 0..42) shown by cartas. A tap opens the one-card result for that card.
 */
public final class CardsAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
   private Context context;
   private MainActivity activity;
   private ArrayList<Integer> items;
   private View view;

   public CardsAdapter(Context mContext, MainActivity activity, ArrayList<Integer> item, View view) {
      super();
      this.context = mContext;
      this.activity = activity;
      this.items = item;
      this.view = view;
   }

   /**
    * The one-card result reads the card from cartas' companion while selected is set. The nav
    * controller is found from the fragment view given to the constructor.
    */
   private static final void onItemClick(CardsAdapter adapter, int position, View v) {
      cartas.Companion companion = cartas.Companion;
      // Both are set before navigating. CartaResult reads selected once and clears it.
      companion.setSelectedCard(adapter.items.get(position));
      companion.setSelected(true);
      Navigation.findNavController(adapter.view).navigate(R.id.cartaResult);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(CardAdapter.CardViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   /**
    * Rows reuse the shared item_card holder. The listener is replaced on every bind, so a recycled
    * row opens the card it shows now.
    */
   public void bindItem(final CardAdapter.CardViewHolder holder, final int position) {
      holder.getContainer().setOnClickListener(view -> onItemClick(this, position, view));
      // The items are boxed Integers, so a null entry throws here when unboxed.
      int card = this.items.get(position);
      // Card n shows drawable "card<n>" and string "card<n>title"; an unknown name gives 0 and no image.
      int id = this.context.getResources().getIdentifier("card" + card, "drawable", this.context.getPackageName());
      holder.getImage().setImageResource(id);
      // A card with no title string shows an empty title, since the lookup gives "" for a missing
      // name.
      holder.getTitle().setText(this.activity.getStringResourceByName("card" + card + "title"));
      // Every card of the deck is open, so the lock overlay of the shared item layout stays hidden.
      holder.getOverlay().setVisibility(View.GONE);
   }

   @Override
   public CardAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_card, parent, false);
      return new CardAdapter.CardViewHolder(view);
   }
}
