/*
 * Feeds a list of series into a RecyclerView, binding each one to a row with a cover, title,
 * rating, year and favorite marker, and tracks one selected index. New lists arrive through
 * setItems. It diffs them against the old list by series id and carries the selection over by id.
 * Then, through posted steps, it loads the visible covers and may auto-select the first row.
 * Favorite state is asked once per prefix and series id and kept in favoriteCache until it is
 * cleared or updated. Covers load through Glide, and off-screen rows wait until scrolling stops. A
 * grid scroll listener asks for more items near the end.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriren.zyon.R;
import com.fenriren.zyon.models.SeriesStream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@SourceDebugExtension("SMAP\nSeriesAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SeriesAdapter.kt\ncom/fenriren/zyon/adapters/SeriesAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,511:1\n360#2,7:512\n1#3:519\n*S KotlinDebug\n*F\n+ 1 SeriesAdapter.kt\ncom/fenriren/zyon/adapters/SeriesAdapter\n*L\n143#1:512,7\n*E\n")
public final class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {
   public static final int BITS = 8;
   @NotNull
   private final Function1<SeriesStream, Unit> onItemClick;
   @Nullable
   private final Function1<SeriesStream, Unit> onItemLongClick;
   @Nullable
   private final Function1<SeriesStream, Unit> onItemSelected;
   @Nullable
   private final Function0<String> prefixProvider;
   @Nullable
   private final Function1<SeriesStream, Unit> onItemEnter;
   /**
    * Asked only on a cache miss in isFavoriteForSeries; its answer is then kept under that key.
    */
   @NotNull
   private final SeriesFavoriteManager favoriteChecker;
   @Nullable
   private final Function0<Unit> onLoadMore;
   /**
    * Always replaced as a whole by setItems and read by position everywhere else, including by the
    * holders through getItems.
    */
   @NotNull
   private List<SeriesStream> items;
   /**
    * -1 means no selection. setSelectedIndex and setItems keep it within 0..size-1 or at -1, and
    * setItems$lambda$16 may set it to 0.
    */
   private int selectedIndex;
   /**
    * Keys are the favorite prefix, an underscore and the series id, mapped to the answer from
    * favoriteChecker.
    */
   @NotNull
   private final Map<String, Boolean> favoriteCache;
   /**
    * null means the prefix is not computed yet. getFavoritePrefix fills it lazily, and the clear
    * methods reset it to null.
    */
   @Nullable
   private String favoritePrefix;
   /**
    * Set only while attached. Posted cover work finds no holders once this is null.
    */
   @Nullable
   private RecyclerView recyclerView;
   @Nullable
   private RecyclerView.OnScrollListener scrollListener;

   /**
    * Only onItemClick and favoriteChecker are required. Every other callback may be null and is
    * checked before use.
    */
   public SeriesAdapter(@NotNull Function1<? super SeriesStream, Unit> onItemClick, @Nullable Function1<? super SeriesStream, Unit> onItemLongClick, @Nullable Function1<? super SeriesStream, Unit> onItemSelected, @Nullable Function0<String> prefixProvider, @Nullable Function1<? super SeriesStream, Unit> onItemEnter, @Nullable Function0<Unit> onLoadMore, @NotNull SeriesFavoriteManager favoriteChecker) {
      super();
      this.onItemClick = (Function1<SeriesStream, Unit>) onItemClick;
      this.onItemLongClick = (Function1<SeriesStream, Unit>) onItemLongClick;
      this.onItemSelected = (Function1<SeriesStream, Unit>) onItemSelected;
      this.prefixProvider = prefixProvider;
      this.onItemEnter = (Function1<SeriesStream, Unit>) onItemEnter;
      this.onLoadMore = onLoadMore;
      this.favoriteChecker = favoriteChecker;
      this.items = CollectionsKt.emptyList();
      this.selectedIndex = -1;
      this.favoriteCache = new LinkedHashMap<>();
      // The stable ids come from getItemId, which returns the series id, so a row keeps its
      // identity across diffs and rebinds.
      this.setHasStableIds(true);
   }

   /**
    * Each set bit of defaultsMask replaces one optional argument with null: 2 onItemLongClick, 4
    * onItemSelected, 8 prefixProvider, 16 onItemEnter, 32 onLoadMore. For example, a mask of 10
    * nulls onItemLongClick and prefixProvider. The two required arguments pass through whatever
    * the mask.
    */
   public SeriesAdapter(Function1 onItemClick, Function1 onItemLongClick, Function1 onItemSelected, Function0 prefixProvider, Function1 onItemEnter, Function0 onLoadMore, SeriesFavoriteManager favoriteChecker, int defaultsMask, DefaultConstructorMarker marker) {
      this(onItemClick, (defaultsMask & 2) != 0 ? null : onItemLongClick, (defaultsMask & 4) != 0 ? null : onItemSelected,
            (defaultsMask & 8) != 0 ? null : prefixProvider, (defaultsMask & 16) != 0 ? null : onItemEnter,
            (defaultsMask & 32) != 0 ? null : onLoadMore, favoriteChecker);
   }

   /**
    * Loads covers for the first count positions, capped by the list size, so 12 with a 5-item list
    * gives 5. Nothing is posted for an empty list or when no RecyclerView is attached.
    */
   private final void preloadCovers(int count) {
      int limit = Math.min(count, this.items.size());
      if (limit != 0) {
         RecyclerView recyclerView = this.recyclerView;
         if (recyclerView != null) {
            recyclerView.post(() -> rebindVisibleHolders$lambda$12(limit, this));
         }
      }
   }

   /**
    * Computes the prefix once from prefixProvider and caches it. It falls back to an empty string
    * when there is no provider or the provider returns null. That fallback is cached too, so the
    * provider is not asked again until a clear method resets favoritePrefix.
    */
   private final String getFavoritePrefix() {
      if (this.favoritePrefix == null) {
         Function0<String> provider = this.prefixProvider;
         String prefix;
         if (provider == null || (prefix = provider.invoke()) == null) {
            prefix = "";
         }

         this.favoritePrefix = prefix;
      }

      return this.favoritePrefix;
   }

   /**
    * Builds a key from the prefix and the series id, so prefix "main" and id 42 give "main_42". It
    * asks favoriteChecker only the first time a key is seen and serves later lookups from
    * favoriteCache.
    */
   private final boolean isFavoriteForSeries(SeriesStream series) {
      String prefix = this.getFavoritePrefix();
      // Without a prefix no series counts as a favorite, and favoriteChecker is never asked.
      if (prefix.length() == 0) {
         return false;
      }

      String key = prefix + "_" + series.getSeriesId();
      if (!this.favoriteCache.containsKey(key)) {
         boolean favorite = this.favoriteChecker.isFavorite(series, prefix, null);
         this.favoriteCache.put(key, favorite);
      }

      Boolean cached = this.favoriteCache.get(key);
      if (cached != null) {
         return cached;
      }

      return false;
   }

   /**
    * Walks from the first to the last visible position of a GridLayoutManager and asks each
    * attached holder to load its cover if it is on screen. With any other layout manager both
    * bounds stay 0, so only position 0 is tried.
    */
   private final void loadVisibleCovers() {
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView != null) {
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         if (layoutManager != null) {
            boolean isGrid = layoutManager instanceof GridLayoutManager;
            LinearLayoutManager manager;
            if (isGrid) {
               manager = (GridLayoutManager) layoutManager;
            } else {
               manager = null;
            }

            int last = 0;
            int first;
            if (manager != null) {
               first = manager.findFirstVisibleItemPosition();
            } else {
               first = 0;
            }

            LinearLayoutManager lastManager;
            if (isGrid) {
               lastManager = (GridLayoutManager) layoutManager;
            } else {
               lastManager = null;
            }

            if (lastManager != null) {
               last = lastManager.findLastVisibleItemPosition();
            }

            // The loop includes last and ends when first reaches it, so it never steps past last.
            if (first <= last) {
               while (true) {
                  RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(first);
                  SeriesViewHolder seriesHolder;
                  if (holder instanceof SeriesViewHolder) {
                     seriesHolder = (SeriesViewHolder) holder;
                  } else {
                     seriesHolder = null;
                  }

                  if (seriesHolder != null) {
                     seriesHolder.loadCoverWhenVisible();
                  }

                  if (first == last) {
                     return;
                  }

                  ++first;
               }
            }
         }
      }
   }

   /**
    * Removes the listener added on attach and drops the RecyclerView reference. After that,
    * loadVisibleCovers and the preload step find no holders.
    */
   @Override
   public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      if (this.scrollListener != null) {
         recyclerView.removeOnScrollListener(this.scrollListener);
         this.scrollListener = null;
      }
      this.recyclerView = null;
   }

   /**
    * This, clearFavoriteCache and resetFavoriteCache all have the same effect: the prefix is
    * recomputed and every favorite state is asked again on the next lookup.
    */
   public final void invalidateFavoriteCache() {
      this.clearFavoriteCache();
   }

   public final void clearFavoriteCache() {
      this.favoritePrefix = null;
      this.favoriteCache.clear();
   }

   public final void resetFavoriteCache() {
      this.favoriteCache.clear();
      this.favoritePrefix = null;
   }

   public final int getSelectedIndex() {
      return this.selectedIndex;
   }

   // The names the series screen calls these by.
   public final void submitSeries(@NotNull List<SeriesStream> newItems) { this.setItems(newItems); }
   public final void setSelectedPosition(int index) { this.setSelectedIndex(index); }
   public final int getSelectedPosition() { return this.getSelectedIndex(); }
   public final void refreshFavorites() { this.clearFavoriteCache(); }
   /**
    * Routes to updateFavorite, which drops the cached state for that row and redraws only its
    * favorite icon.
    */
   public final void updateFavoriteState(int position, boolean isFavorite) { this.updateFavorite(position, isFavorite); }

   /**
    * Binds only positions inside the current list; out-of-range positions leave the holder as it
    * was. Any exception from bind is caught and dropped, so one bad row does not stop the others.
    */
   @Override
   public void onBindViewHolder(@NotNull SeriesViewHolder holder, int position) {
      if (position >= 0) {
         try {
            if (position < this.items.size()) {
               holder.bind(this.items.get(position), position == this.selectedIndex);
               return;
            }
         } catch (Exception exception) {
            exception.getMessage();
         }
      }
   }

   /**
    * A "favorite_update" payload, sent by updateFavorite, redraws only the favorite icon and
    * leaves the cover, title and listeners as they were. An empty payload list or any other
    * payload falls back to a full bind.
    */
   @Override
   public void onBindViewHolder(@NotNull SeriesViewHolder holder, int position, @NotNull List<Object> payloads) {
      if (!payloads.isEmpty() && payloads.contains("favorite_update")) {
         if (this.isFavoriteForSeries(this.items.get(position))) {
            // 0 is View.VISIBLE and 8 below is View.GONE, the same icon logic as the full bind.
            holder.getFavoriteIcon().setVisibility(0);
            holder.getFavoriteIcon().setImageResource(R.drawable.ic_favorite);
            holder.getFavoriteIcon().setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.accent));
            return;
         }

         holder.getFavoriteIcon().setVisibility(8);
         return;
      }

      holder.bind(this.items.get(position), position == this.selectedIndex);
   }

   @Override
   @NotNull
   public SeriesViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false);
      return new SeriesViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Any index outside 0..size-1, including -1, clears the selection. The previous index is
    * captured first so both the old and the new row can be redrawn. The redraw and the
    * onItemSelected call are posted to the main looper, so they read selectedIndex as it is when
    * they run. For example, with 10 items and row 2 selected, setSelectedIndex(5) later redraws
    * rows 2 and 5 and reports item 5. setSelectedIndex(10) redraws row 2 only and reports nothing.
    */
   public final void setSelectedIndex(int index) {
      try {
         int previousIndex = this.selectedIndex;
         if (index >= 0 && index < this.items.size()) {
            this.selectedIndex = index;
         } else {
            this.selectedIndex = -1;
         }

         (new Handler(Looper.getMainLooper())).post(() -> notifySelectionChanged(previousIndex, this));
      } catch (Exception exception) {
         exception.getMessage();
      }
   }

   /**
    * Supplies the stable ids enabled in the constructor, so RecyclerView tells rows apart by
    * series id. Out-of-range positions return -1.
    */
   @Override
   public long getItemId(int position) {
      if (position >= 0 && position < this.items.size()) {
         return this.items.get(position).getSeriesId();
      }

      return -1L;
   }

   /**
    * Drops the cached state for the series at position, so the payload bind asks favoriteChecker
    * again. It reads favoritePrefix directly rather than through getFavoritePrefix. So when the
    * prefix is not computed yet or is empty, the whole cache is cleared instead. Positions outside
    * the list do nothing.
    */
   public final void updateFavorite(int position, boolean isFavorite) {
      if (position >= 0 && position < this.items.size()) {
         String prefix = this.favoritePrefix;
         if (prefix != null && prefix.length() != 0) {
            String key = prefix + "_" + this.items.get(position).getSeriesId();
            this.favoriteCache.remove(key);
         } else {
            this.favoriteCache.clear();
         }

         this.notifyItemChanged(position, "favorite_update");
      }
   }

   /**
    * Swaps in a new list while keeping the selection on the same series. The diff is computed
    * against the old list before items is replaced. The updates are dispatched only after items
    * and selectedIndex hold the new state, because the notifications lead to binds that read both.
    */
   public final void setItems(@NotNull List<SeriesStream> newItems) {
      newItems.size();
      List<SeriesStream> oldItems = this.items;
      int oldSize = oldItems.size();
      // The selected series id is remembered so the selection can follow that item to its new
      // position.
      int selected = this.selectedIndex;
      Number selectedId;
      if (selected >= 0 && selected < oldSize) {
         selectedId = oldItems.get(selected).getSeriesId();
      } else {
         selectedId = null;
      }

      SeriesDiffCallback callback = new SeriesDiffCallback(oldItems, newItems);
      // detectMoves is true, so a reordered series is reported as a move rather than as a removal
      // and an insert.
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback, true);
      this.items = newItems;
      int newSelectedIndex;
      if (selectedId != null) {
         long id = selectedId.longValue();
         // Linear search for the first series with the remembered id. With old ids [10, 20, 30]
         // and index 1 selected, new ids [30, 20] give index 1, and new ids [30] give -1.
         Iterator<SeriesStream> iterator = newItems.iterator();
         int index = 0;
         while (true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }

            if (iterator.next().getSeriesId() == id) {
               break;
            }

            ++index;
         }

         newSelectedIndex = index >= 0 ? index : -1;
      } else {
         newSelectedIndex = -1;
      }

      this.selectedIndex = newSelectedIndex;
      diffResult.dispatchUpdatesTo(this);
      // Lists over 1500 items skip the auto-selection of the first row in the posted step. Visible
      // covers and the preload still run either way.
      boolean shouldLoadCovers = newItems.size() <= 1500;
      // Captured now, so the posted step judges the selection as setItems left it, not as it may
      // be later.
      boolean hasSelection = this.selectedIndex != -1;
      newItems.size();
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView != null) {
         // Posted here and posted once more inside setItems$lambda$17, so the cover and selection
         // work waits two trips through the view's message queue. With no RecyclerView attached
         // nothing is posted, and the first row is not auto-selected.
         recyclerView.post(() -> setItems$lambda$17(this, shouldLoadCovers, newItems, hasSelection));
      }
   }

   @Override
   public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      // Kept so that loadVisibleCovers and the posted steps can find holders by adapter position.
      this.recyclerView = recyclerView;
      // Each attach adds a listener, and detach removes it.
      this.scrollListener = new RecyclerView.OnScrollListener() {
         // newState 0 is RecyclerView.SCROLL_STATE_IDLE. Covers skipped while scrolling are loaded
         // once the list stops.
         @Override
         public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == 0) {
               SeriesAdapter.onScrollIdle(SeriesAdapter.this);
            }
         }

         // Only a GridLayoutManager with an onLoadMore callback can ask for more items. The check
         // repeats on every scroll step, so onLoadMore can be called many times while the end
         // stays in view. For example, with 100 items any last visible position of 80 or more
         // triggers it.
         @Override
         public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            GridLayoutManager manager;
            if (layoutManager instanceof GridLayoutManager) {
               manager = (GridLayoutManager) layoutManager;
            } else {
               manager = null;
            }

            if (manager != null && SeriesAdapter.getLoadMoreCallback(SeriesAdapter.this) != null) {
               int itemCount = manager.getItemCount();
               int lastVisible = manager.findLastVisibleItemPosition();
               // Requests more items once the last visible row is within 20 items of the end
               if (itemCount > 0 && lastVisible >= itemCount - 20) {
                  SeriesAdapter.getLoadMoreCallback(SeriesAdapter.this).invoke();
               }
            }
         }
      };
      recyclerView.addOnScrollListener(this.scrollListener);
   }

   /**
    * These static accessors let the holder and the listeners reach private members through an
    * adapter instance. Each one only returns a field or forwards a call.
    */
   public static final boolean isFavorite(SeriesAdapter adapter, SeriesStream series) {
      return adapter.isFavoriteForSeries(series);
   }

   public static final Function0 getLoadMoreCallback(SeriesAdapter adapter) {
      return adapter.onLoadMore;
   }

   public static final Function1 getItemClickCallback(SeriesAdapter adapter) {
      return adapter.onItemClick;
   }

   public static final Function1 getItemSelectedCallback(SeriesAdapter adapter) {
      return adapter.onItemSelected;
   }

   public static final Function1 getItemEnterCallback(SeriesAdapter adapter) {
      return adapter.onItemEnter;
   }

   public static final Function1 getItemLongClickCallback(SeriesAdapter adapter) {
      return adapter.onItemLongClick;
   }

   /**
    * Returns the live list, so holders see whatever setItems last assigned.
    */
   public static final List getItems(SeriesAdapter adapter) {
      return adapter.items;
   }

   public static final void onScrollIdle(SeriesAdapter adapter) {
      adapter.loadVisibleCovers();
   }

   /**
    * Runs from the main-looper post in setSelectedIndex. It redraws the old row if it is still in
    * range, then the row at the current selectedIndex, and reports that item to onItemSelected.
    * Exceptions, including any from the callback, are caught and dropped.
    */
   public static void notifySelectionChanged(int previousIndex, SeriesAdapter adapter) {
      try {
         if (previousIndex != -1 && previousIndex < adapter.items.size()) {
            adapter.notifyItemChanged(previousIndex);
         }

         int selected = adapter.selectedIndex;
         if (selected != -1 && selected < adapter.items.size()) {
            adapter.notifyItemChanged(adapter.selectedIndex);
            Function1<SeriesStream, Unit> callback = adapter.onItemSelected;
            if (callback != null) {
               callback.invoke(adapter.items.get(adapter.selectedIndex));
            }
         }
      } catch (Exception exception) {
         exception.getMessage();
      }
   }

   /**
    * Loads covers for positions 0..count-1 without the visibility check. This happens only where
    * RecyclerView currently has a holder for the position; other positions are left to bind or to
    * scroll-idle loading.
    */
   public static void rebindVisibleHolders$lambda$12(int count, SeriesAdapter adapter) {
      for (int position = 0; position < count; ++position) {
         RecyclerView recyclerView = adapter.recyclerView;
         SeriesViewHolder seriesHolder = null;
         RecyclerView.ViewHolder holder;
         if (recyclerView != null) {
            holder = recyclerView.findViewHolderForAdapterPosition(position);
         } else {
            holder = null;
         }

         if (holder instanceof SeriesViewHolder) {
            seriesHolder = (SeriesViewHolder) holder;
         }

         if (seriesHolder != null) {
            seriesHolder.loadCover();
         }
      }
   }

   /**
    * Second posted step of setItems: it loads the covers of visible rows, may auto-select row 0,
    * then preloads the first 12 positions.
    */
   public static void setItems$lambda$16(SeriesAdapter adapter, boolean shouldLoadCovers, List newItems, boolean hasSelection) {
      adapter.loadVisibleCovers();
      // Selects the first item of a not too large list when no previous selection was kept
      if (shouldLoadCovers && !newItems.isEmpty() && !hasSelection) {
         // Set directly rather than through setSelectedIndex, so no selection post is made. Row 0
         // is redrawn and reported to onItemSelected here instead.
         adapter.selectedIndex = 0;
         RecyclerView recyclerView = adapter.recyclerView;
         SeriesViewHolder seriesHolder = null;
         RecyclerView.ViewHolder holder;
         if (recyclerView != null) {
            holder = recyclerView.findViewHolderForAdapterPosition(0);
         } else {
            holder = null;
         }

         if (holder instanceof SeriesViewHolder) {
            seriesHolder = (SeriesViewHolder) holder;
         }

         if (seriesHolder != null) {
            seriesHolder.loadCover();
         }

         adapter.notifyItemChanged(0);
         Function1 callback = adapter.onItemSelected;
         if (callback != null) {
            callback.invoke(newItems.get(0));
         }
      }

      // Runs whether or not a row was auto-selected, including for lists over 1500 items.
      adapter.preloadCovers(12);
   }

   /**
    * First posted step of setItems. It only posts the second step, and does nothing if the adapter
    * was detached in the meantime.
    */
   public static void setItems$lambda$17(SeriesAdapter adapter, boolean shouldLoadCovers, List newItems, boolean hasSelection) {
      View recyclerView = adapter.recyclerView;
      if (recyclerView != null) {
         recyclerView.post(() -> setItems$lambda$16(adapter, shouldLoadCovers, newItems, hasSelection));
      }
   }

   /**
    * Inner class, so each holder reaches its adapter through SeriesAdapter.this for the list,
    * favorite lookups and callbacks. The cover view's tag holds the cover value last requested for
    * it, or null after a placeholder. bind compares against the tag to avoid asking Glide again
    * for the same image.
    */
   @SourceDebugExtension("SMAP\nSeriesAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SeriesAdapter.kt\ncom/fenriren/zyon/adapters/SeriesAdapter$SeriesViewHolder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,511:1\n1#2:512\n*E\n")
   public final class SeriesViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ImageView coverImage;
      @NotNull
      private final ImageView favoriteIcon;
      @NotNull
      private final TextView titleView;
      @NotNull
      private final TextView ratingView;
      @NotNull
      private final TextView yearView;

      public SeriesViewHolder(View view) {
         super(view);
         this.coverImage = (ImageView) view.findViewById(R.id.iv_cover);
         this.favoriteIcon = (ImageView) view.findViewById(R.id.iv_favorite);
         this.titleView = (TextView) view.findViewById(R.id.tv_title);
         this.ratingView = (TextView) view.findViewById(R.id.tv_rating);
         this.yearView = (TextView) view.findViewById(R.id.tv_year);
      }

      /**
       * Turns RecyclerView.NO_POSITION (-1) into null, so callers can skip holders that currently
       * have no position.
       */
      private final Integer getValidPosition() {
         int position = this.getBindingAdapterPosition();
         if (position != -1) {
            return position;
         }

         return null;
      }

      /**
       * Checks whether the row overlaps vertically with the RecyclerView's area inside its top and
       * bottom padding; horizontal placement is ignored. With height 1000, top padding 20 and
       * bottom padding 30 the band is 20..970. A row spanning 960..1100 counts as visible; one
       * spanning 0..20 does not.
       */
      private final boolean isVisibleOnScreen() {
         ViewParent parent = this.itemView.getParent();
         RecyclerView recyclerView;
         if (parent instanceof RecyclerView) {
            recyclerView = (RecyclerView) parent;
         } else {
            recyclerView = null;
         }

         // A holder whose view is not inside a RecyclerView is treated as not visible.
         if (recyclerView == null) {
            return false;
         } else if (recyclerView.getLayoutManager() == null) {
            return false;
         } else {
            int top = this.itemView.getTop();
            int bottom = this.itemView.getBottom();
            int paddingTop = recyclerView.getPaddingTop();
            int visibleBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            return bottom > paddingTop && top < visibleBottom;
         }
      }

      /**
       * Fills every view of the row from stream and sets its listeners again. The click, key and
       * focus listeners capture the current stream, so a recycled holder does not keep callbacks
       * for its previous series.
       */
      public final void bind(@NotNull SeriesStream stream, boolean isSelected) {
         stream.getTitle();
         this.getBindingAdapterPosition();
         // The title falls back to the name when it is null or blank, so a title of only spaces
         // shows the name instead.
         String title = stream.getTitle();
         if (title != null) {
            if (StringsKt.isBlank(title)) {
               title = null;
            }

            if (title == null) {
               title = stream.getName();
            }
         } else {
            title = stream.getName();
         }

         this.titleView.setText(title);
         // Reloads only when the tag differs from the new cover and the cover is non-empty. A
         // matching tag means this view already holds or has requested that image.
         Object tag = this.coverImage.getTag();
         CharSequence cover;
         if (!Intrinsics.areEqual(tag instanceof String ? (String) tag : null, stream.getCover())
               && (cover = stream.getCover()) != null && cover.length() != 0) {
            // The old image is cleared and the tag updated even for off-screen rows. Such rows
            // stay empty until loadVisibleCovers or loadCover reaches them. A later bind with the
            // same cover does not load it, because the tag already matches.
            this.coverImage.setImageDrawable(null);
            this.coverImage.setAlpha(1.0F);
            this.coverImage.setTag(stream.getCover());
            if (this.isVisibleOnScreen()) {
               stream.getTitle();
               stream.getCover();
               Glide.with(this.itemView.getContext()).load(stream.getCover()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).dontAnimate().into(this.coverImage);
            }
         } else {
            // Reached when the tag matches or the cover is empty. Only the empty case acts: it
            // cancels any Glide request on the view and shows the placeholder with a null tag.
            CharSequence currentCover = stream.getCover();
            if (currentCover == null || currentCover.length() == 0) {
               Glide.with(this.itemView.getContext()).clear(this.coverImage);
               this.coverImage.setImageResource(R.drawable.placeholder_cover);
               this.coverImage.setAlpha(1.0F);
               this.coverImage.setTag(null);
            }
         }

         // Goes through the cached favorite lookup, so favoriteChecker is asked at most once per
         // series until the cache is cleared.
         if (SeriesAdapter.isFavorite(SeriesAdapter.this, stream)) {
            this.favoriteIcon.setVisibility(0);
            this.favoriteIcon.setImageResource(R.drawable.ic_favorite);
            this.favoriteIcon.setColorFilter(ContextCompat.getColor(this.itemView.getContext(), R.color.accent));
         } else {
            this.favoriteIcon.setVisibility(8);
         }

         // The rating must parse as a number above zero to be shown, with one decimal place in the
         // default locale. So "8" shows as a star and 8.0, while "abc", "0" or null hide the view.
         String rating = stream.getRating();
         Double ratingValue = null;
         if (rating != null) {
            ratingValue = StringsKt.toDoubleOrNull(rating);
         }

         if (ratingValue != null && ratingValue > 0.0) {
            this.ratingView.setText("\u2605 ".concat(String.format("%.1f", Arrays.copyOf(new Object[]{ratingValue}, 1))));
            this.ratingView.setVisibility(0);
         } else {
            this.ratingView.setVisibility(8);
         }

         // A null or empty year, or the literal "0", hides the year view.
         CharSequence year = stream.getYear();
         if (year != null && year.length() != 0 && !Intrinsics.areEqual(stream.getYear(), "0")) {
            this.yearView.setText(stream.getYear());
            this.yearView.setVisibility(0);
         } else {
            this.yearView.setVisibility(8);
         }

         // The focus listener set below can change this color again when focus moves.
         if (isSelected) {
            this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.accent));
         } else {
            this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.text_primary));
         }

         SeriesAdapter adapter = SeriesAdapter.this;
         this.itemView.setOnClickListener(view -> onItemClicked$lambda$0(stream, adapter, view));
         this.itemView.setOnKeyListener((view, keyCode, event) -> onKeyPressed$lambda$1(stream, adapter, view, keyCode, event));
         // If no long-click callback was given, no long-click listener is set at all.
         Function1 longClickCallback = SeriesAdapter.this.onItemLongClick;
         if (longClickCallback != null) {
            this.itemView.setOnLongClickListener(view -> SeriesViewHolder.bind$lambda$3$0(stream, longClickCallback, view));
         }

         // isSelected is captured at bind time, and the focus listener uses that value rather than
         // the adapter's current selectedIndex.
         this.itemView.setOnFocusChangeListener((view, hasFocus) -> bind$lambda$1$0(stream, this, adapter, isSelected, view, hasFocus));
      }

      /**
       * Loads the cover of the item at the holder's current position, without the visibility check
       * and without CoverLoadListener. A missing position, or one past the end of items, does
       * nothing. An empty cover shows the placeholder and clears the tag.
       */
      public final void loadCover() {
         Integer position = this.getValidPosition();
         if (position != null) {
            int index = position;
            SeriesStream stream = (SeriesStream) CollectionsKt.getOrNull(SeriesAdapter.getItems(SeriesAdapter.this), index);
            if (stream != null) {
               CharSequence cover = stream.getCover();
               if (cover != null && cover.length() != 0) {
                  stream.getTitle();
                  this.coverImage.setImageDrawable(null);
                  this.coverImage.setAlpha(1.0F);
                  this.coverImage.setTag(stream.getCover());
                  Glide.with(this.itemView.getContext()).load(stream.getCover()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).dontAnimate().into(this.coverImage);
                  return;
               }

               this.coverImage.setImageResource(R.drawable.placeholder_cover);
               this.coverImage.setAlpha(1.0F);
               this.coverImage.setTag(null);
            }
         }
      }

      /**
       * Same steps as loadCover, but only for rows on screen. It attaches CoverLoadListener, so a
       * failed load shows the placeholder and clears the tag, which lets a later bind try again.
       */
      public final void loadCoverWhenVisible() {
         if (this.isVisibleOnScreen()) {
            Integer position = this.getValidPosition();
            if (position != null) {
               int index = position;
               SeriesStream stream = (SeriesStream) CollectionsKt.getOrNull(SeriesAdapter.getItems(SeriesAdapter.this), index);
               if (stream != null) {
                  CharSequence cover = stream.getCover();
                  if (cover != null && cover.length() != 0) {
                     stream.getTitle();
                     stream.getCover();
                     this.coverImage.setImageDrawable(null);
                     this.coverImage.setAlpha(1.0F);
                     this.coverImage.setTag(stream.getCover());
                     Glide.with(this.itemView.getContext()).load(stream.getCover()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false)
                           .listener(new CoverLoadListener(stream, this)).dontAnimate().into(this.coverImage);
                     return;
                  }

                  stream.getTitle();
                  this.coverImage.setImageResource(R.drawable.placeholder_cover);
                  this.coverImage.setAlpha(1.0F);
                  this.coverImage.setTag(null);
               }
            }
         }
      }

      @NotNull
      public final ImageView getFavoriteIcon() {
         return this.favoriteIcon;
      }

      /**
       * Static accessor that lets CoverLoadListener reach the private cover view.
       */
      public static final ImageView getCoverImage(SeriesViewHolder holder) {
         return holder.coverImage;
      }

      /**
       * onItemClick is a required constructor argument and is invoked without a null check.
       */
      public static void onItemClicked$lambda$0(SeriesStream stream, SeriesAdapter adapter, View view) {
         stream.getTitle();
         SeriesAdapter.getItemClickCallback(adapter).invoke(stream);
      }

      /**
       * On focus gain the title turns to the accent color and onItemSelected is told, but
       * selectedIndex itself does not change. On focus loss the primary color comes back only if
       * the row was not selected when bound.
       */
      public static void bind$lambda$1$0(SeriesStream stream, SeriesViewHolder holder, SeriesAdapter adapter, boolean isSelected, View view, boolean hasFocus) {
         if (hasFocus) {
            stream.getTitle();
            holder.titleView.setTextColor(holder.itemView.getContext().getColor(R.color.accent));
            Function1 callback = SeriesAdapter.getItemSelectedCallback(adapter);
            if (callback != null) {
               callback.invoke(stream);
               return;
            }
         } else if (!isSelected) {
            holder.titleView.setTextColor(holder.itemView.getContext().getColor(R.color.text_primary));
         }
      }

      /**
       * Action 0 is KeyEvent.ACTION_DOWN, and key codes 23 and 66 are DPAD_CENTER and ENTER. Those
       * key-down events return true even when there is no onItemEnter callback. Key-up events and
       * other keys return false.
       */
      public static boolean onKeyPressed$lambda$1(SeriesStream stream, SeriesAdapter adapter, View view, int keyCode, KeyEvent event) {
         if (event.getAction() == 0 && (keyCode == 23 || keyCode == 66)) {
            stream.getTitle();
            Function1 callback = SeriesAdapter.getItemEnterCallback(adapter);
            if (callback != null) {
               callback.invoke(stream);
            }

            return true;
         }

         return false;
      }

      /**
       * Returning true consumes the long press.
       */
      public static boolean bind$lambda$3$0(SeriesStream stream, Function1 longClickCallback, View view) {
         stream.getTitle();
         longClickCallback.invoke(stream);
         return true;
      }
   }
}
