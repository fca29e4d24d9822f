/*
 * Lists wallpaper categories. Each row shows the category's name, the number of wallpapers in
 * MainActivity.Companion's list that match its key, and up to two cover images loaded with Glide.
 * The matches rule decides both the covers and the counts. The constructor runs buildPreviews,
 * which fills categoryPreviews and seenNames; both are static, so every instance shares them.
 * Tapping a row passes its MenuFragment.CardInfo to the category listener held in
 * wallpapers.Companion, if one is set.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import selnolin.tiradabrujas.tarotbrujas.MainActivity;
import selnolin.tiradabrujas.tarotbrujas.MenuFragment;
import selnolin.tiradabrujas.tarotbrujas.R;
import selnolin.tiradabrujas.tarotbrujas.wallpapers;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
   public static final Companion Companion = new Companion();
   /**
    * Holds the image names already used as a cover in any category, across adapter instances too,
    * so no image covers two categories.
    */
   private static final Set seenNames = new LinkedHashSet();
   /**
    * Maps a category's imagePath to its list of cover image names, kept in insertion order.
    */
   private static final Map categoryPreviews = new LinkedHashMap();
   private final Context context;
   private final MainActivity activity;
   private final ArrayList categories;

   public CategoryAdapter(Context mContext, MainActivity activity, ArrayList categories) {
      super();
      this.context = mContext;
      this.activity = activity;
      this.categories = categories;
      this.buildPreviews();
   }

   /**
    * The listener is read at click time, so one set after binding is used; with none set, the tap
    * does nothing.
    */
   private static final void onItemClick(MenuFragment.CardInfo cat, View it) {
      Function1 listener = wallpapers.Companion.getCategoryListener();
      if (listener != null) {
         listener.invoke(cat);
      }

   }

   // Whether a wallpaper belongs to a category, for both the covers and the counts (and the
   // wallpapers screen).
   public static boolean matches(MenuFragment.AppEntry entry, String filter) {
      // The checks are substring tests on appId. "all" matches everything; "sabbats" matches an
      // appId that contains any of the nine listed names; any other filter matches when appId
      // contains it, e.g. "yule" matches "yule_03". A null appId throws NullPointerException, and
      // so does a null filter once it reaches the last branch.
      boolean matches;
      if (Objects.equals(filter, "all")) {
         matches = true;
      } else if (Objects.equals(filter, "sabbats")) {
         matches = Objects.requireNonNull(entry.getAppId()).contains("samhain")
               || Objects.requireNonNull(entry.getAppId()).contains("yule")
               || Objects.requireNonNull(entry.getAppId()).contains("imbolc")
               || Objects.requireNonNull(entry.getAppId()).contains("ostara")
               || Objects.requireNonNull(entry.getAppId()).contains("beltane")
               || Objects.requireNonNull(entry.getAppId()).contains("litha")
               || Objects.requireNonNull(entry.getAppId()).contains("lammas")
               || Objects.requireNonNull(entry.getAppId()).contains("mabon")
               || Objects.requireNonNull(entry.getAppId()).contains("sabbats");
      } else {
         String tags = entry.getAppId();
         Objects.requireNonNull(tags);
         Objects.requireNonNull(filter);
         matches = tags.contains(filter);
      }
      return matches;
   }

   // Picks up to two cover images per category, never reusing a cover across categories.
   private final void buildPreviews() {
      // Categories are handled in list order, so earlier ones pick first. If A matches images x, y
      // and z and B matches y, z and w, A gets [x, y] and B gets [z, w].
      Iterator iterator = this.categories.iterator();

      while (iterator.hasNext()) {
         MenuFragment.CardInfo cat = (MenuFragment.CardInfo)iterator.next();
         String catName = cat.getImagePath();
         // A null imagePath has no key to store under. A category already present keeps its
         // covers, so a second adapter over the same categories adds nothing.
         if (catName == null || categoryPreviews.containsKey(catName)) {
            continue;
         }

         // A null wallpaper list makes this throw, which ends the constructor with the exception.
         ArrayList wallpapersList = MainActivity.Companion.getWallpapers();
         Objects.requireNonNull(wallpapersList);
         ArrayList filtered = new ArrayList();

         for (Object element : wallpapersList) {
            MenuFragment.AppEntry entry = (MenuFragment.AppEntry)element;
            boolean matches = matches(entry, cat.getKey());

            if (matches) {
               filtered.add(element);
            }
         }

         List covers = new ArrayList();

         for (Object element : filtered) {
            String name = ((MenuFragment.AppEntry)element).getImage();
            // Skipping seen names also drops duplicates within one category. A category whose
            // matches are all used already stores an empty list.
            if (seenNames.contains(name)) {
               continue;
            }

            Objects.requireNonNull(name);
            seenNames.add(name);
            covers.add(name);
            // Stopping at two means at most two of a category's names are marked seen, which
            // leaves the rest for later categories.
            if (covers.size() == 2) {
               break;
            }
         }

         // The list is stored even when it is empty, so that category is never scanned again.
         categoryPreviews.put(catName, covers);
      }
   }

   @Override
   public int getItemCount() {
      return this.categories.size();
   }

   @Override
   public void onBindViewHolder(CategoryViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   public void bindItem(final CategoryViewHolder holder, final int position) {
      final MenuFragment.CardInfo cat = (MenuFragment.CardInfo)this.categories.get(position);
      // Rows use the same imagePath key as buildPreviews. A null imagePath falls back to the
      // position as text, which finds covers only if some category's imagePath is that text.
      String key = cat.getImagePath();
      if (key == null) {
         key = String.valueOf(position);
      }

      holder.getTitle().setText(cat.getImagePath());
      ArrayList wallpapersList = MainActivity.Companion.getWallpapers();
      Objects.requireNonNull(wallpapersList);
      int count;
      if (Objects.nonNull(wallpapersList) && wallpapersList.isEmpty()) {
         count = 0;
      } else {
         count = 0;

         // The count is recomputed on every bind with the same matching rule as buildPreviews.
         for (Object element : wallpapersList) {
            MenuFragment.AppEntry entry = (MenuFragment.AppEntry)element;
            boolean matches = matches(entry, cat.getKey());

            // The count grows only on matches. The check throws ArithmeticException if an
            // increment wraps past Integer.MAX_VALUE to a negative value.
            if (matches && ++count < 0) {
               throw new ArithmeticException("Count overflow");
            }
         }
      }

      // For example, 12 matches show "12 " followed by the wallpapers_unit string.
      holder.getCount().setText(count + " " + this.context.getString(R.string.wallpapers_unit));
      List previews = (List)categoryPreviews.get(key);
      if (previews == null) {
         previews = Collections.emptyList();
      }

      // Slots without a preview are cleared, so a reused row shows no covers of its previous category.
      if (!previews.isEmpty()) {
         // override(200, 400) asks Glide to decode at 200 by 400 pixels, and thumbnail(0.5F) shows
         // a half-size version first.
         Glide.with(this.context).load((String)previews.get(0)).thumbnail(0.5F).apply(new RequestOptions().override(200, 400)).into(holder.getImage());
      } else {
         Glide.with(this.context).clear(holder.getImage());
      }

      if (previews.size() > 1) {
         Glide.with(this.context).load((String)previews.get(1)).thumbnail(0.5F).apply(new RequestOptions().override(200, 400)).into(holder.getSecondImage());
      } else {
         Glide.with(this.context).clear(holder.getSecondImage());
      }

      holder.getContainer().setOnClickListener(view -> onItemClick(cat, view));
   }

   @Override
   public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_category, parent, false);
      return new CategoryViewHolder(view);
   }

   public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
      private final TextView title;
      private final TextView count;
      private final ImageView image;
      private final ImageView secondImage;
      private final LinearLayout container;

      public CategoryViewHolder(View itemView) {
         super(itemView);
         this.title = itemView.findViewById(R.id.itemTitle);
         this.count = itemView.findViewById(R.id.itemCount);
         this.image = itemView.findViewById(R.id.tile1);
         this.secondImage = itemView.findViewById(R.id.tile2);
         this.container = itemView.findViewById(R.id.itemContainer);
      }

      public final TextView getTitle() {
         return this.title;
      }

      public final TextView getCount() {
         return this.count;
      }

      public final ImageView getImage() {
         return this.image;
      }

      public final ImageView getSecondImage() {
         return this.secondImage;
      }

      public final LinearLayout getContainer() {
         return this.container;
      }
   }

   /**
    * The constructor is private, so the static Companion field holds the only instance.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}
