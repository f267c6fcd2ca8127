/*
 * Turns a list of VodStream objects into grid cards for a RecyclerView, showing title, poster,
 * favorite badge, rating, year and watch progress on each card. submitStreams diffs the new list
 * against the old one by stream id and keeps the selected row by id. It then posts work that loads
 * posters of visible rows and, for lists of at most 1500 items with animation on, selects the
 * first row. Favorite and progress lookups ask their repositories once per key and keep the
 * answers in two maps built from a lazily resolved user key; the clear methods drop these so the
 * next bind asks again. Two selection states coexist, a position set by selectItem and an id set
 * by setSelectedStreamId, and either one accent-colours the title. Scrolling, icon reloads and
 * post-update work all read the RecyclerView stored by onAttachedToRecyclerView and do nothing
 * while it is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenriren.zyon.R;
import com.fenriren.zyon.models.VodProgress;
import com.fenriren.zyon.models.VodStream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VodAdapter extends RecyclerView.Adapter<VodAdapter.VodViewHolder> {
   /**
    * Current rows, replaced as a whole by submitStreams and read by index when binding, so its
    * order defines adapter positions and the stable ids from getItemId.
    */
   private List<VodStream> streams;
   /**
    * -1 means no row is selected by position. selectItem and submitStreams set it to -1 when the
    * target is out of range, while afterListUpdate can set it to 0.
    */
   private int selectedPosition=-1;
   /**
    * Id-based selection, kept apart from selectedPosition; null means none. Both onBindViewHolder
    * forms compare each row's stream id against it.
    */
   private Long selectedStreamId=null;
   /**
    * When false, afterListUpdate skips auto-selecting the first row after a list change; posters
    * still load.
    */
   private boolean animateChanges=true;
   private final Function1<VodStream, Unit> onItemClick;
   private final Function1<VodStream, Unit> onItemLongClick;
   private final Function1<VodStream, Unit> onSelectionChanged;
   private final Function1<VodStream, Unit> onItemEnter;
   private final Function0<Unit> onScrollEnd;
   /**
    * Supplies the user key; getUserKey calls it only while userKey is null, so it runs once per
    * cache reset.
    */
   private final Function0<String> keyProvider;
   /**
    * null means not yet resolved. An empty string means no user, which turns off favorite and
    * progress lookups.
    */
   private String userKey=null;
   /**
    * Keyed by stream id. A null value records that no progress was found, so containsKey stops the
    * repository from being asked again for that stream.
    */
   private final Map<Long, VodProgress> progressCache=new LinkedHashMap<Long, VodProgress>();
   /**
    * Keyed as userKey + "_" + streamId, e.g. user "u1" and stream 42 give "u1_42", so entries of
    * different users never share a key.
    */
   private final Map<String, Boolean> favoriteCache=new LinkedHashMap<String, Boolean>();
   private final FavoritesRepository favoritesRepository;
   private final VodProgressManager progressRepository;
   /**
    * Set on attach and cleared on detach; every method that looks up view holders or posts work
    * checks it for null first.
    */
   private RecyclerView recyclerView;
   private RecyclerView.OnScrollListener scrollListener;

   /**
    * The wildcard function types are cast to the exact field types; the adapter only ever passes
    * VodStream values to them.
    */
   public VodAdapter(Function1<? super VodStream, Unit> onItemClick, Function1<? super VodStream, Unit> onItemLongClick, Function1<? super VodStream, Unit> onSelectionChanged, Function0<String> keyProvider, Function1<? super VodStream, Unit> onItemEnter, Function0<Unit> onScrollEnd, FavoritesRepository favoritesRepository, VodProgressManager progressRepository) {
   super();
    this.onItemClick=(Function1<VodStream, Unit>) onItemClick;
    this.onItemLongClick=(Function1<VodStream, Unit>) onItemLongClick;
    this.onSelectionChanged=(Function1<VodStream, Unit>) onSelectionChanged;
    this.onItemEnter=(Function1<VodStream, Unit>) onItemEnter;
    this.onScrollEnd=onScrollEnd;
    this.keyProvider=keyProvider;
    this.favoritesRepository=favoritesRepository;
    this.progressRepository=progressRepository;
    // Starts empty, so getItemCount and every bounds check work before the first submitStreams.
    this.streams = CollectionsKt.emptyList();
    // Stable ids come from getItemId, which returns stream ids, letting RecyclerView keep rows
    // matched across diffs.
    setHasStableIds(true);
   }

   /**
    * A missing provider or a null result becomes an empty string. That string is stored too, so
    * the provider is not called again until a cache reset sets userKey back to null.
    */
   private final String getUserKey() {
    if (this.userKey == null) {
        Function0<String> provider = this.keyProvider;
         String key;
        if (provider != null) {
            key = provider.invoke();
         } else {
            key = null;
         }
        if (key == null) {
           key = "";
        }
        this.userKey = key;
     }
     return this.userKey;
  }

   /**
    * With an empty user key every stream counts as not favorite and nothing is cached. Otherwise
    * the repository is asked once per key and its answer reused until the cache is cleared or
    * cacheFavorite overwrites it.
    */
   private final boolean isFavoriteStream(VodStream stream) {
    String userKey=this.getUserKey();
     if (userKey.length()==0) {
      return false;
     } else {
      String cacheKey=(userKey + "_") + stream.getStreamId();
       if (!this.favoriteCache.containsKey(cacheKey)) {
        this.favoriteCache.put(cacheKey, this.favoritesRepository.isFavorite(stream, userKey));
       }
       Boolean cached=this.favoriteCache.get(cacheKey);
       // A null stored value reads as false rather than failing on unboxing.
       return cached !=null ? cached : false;
   }
  }

   /**
    * Writes the same key format that isFavoriteStream reads, so the next bind shows the given
    * state without asking the repository. The getClass calls throw NullPointerException on null
    * arguments.
    */
   public final void cacheFavorite(String userKey, String streamId, boolean isFavorite) {
    userKey.getClass();
    streamId.getClass();
    String key = userKey + "_" + streamId;
    favoriteCache.put(key, isFavorite);
  }

   /**
    * Positions outside the list are ignored and any exception is swallowed, so a failed update
    * leaves the badge as it was.
    */
   public final void updateFavoriteAt(int position, boolean isFavorite) {
    if (position >= 0) {
      try {
        if (position < this.streams.size()) {
          // String.valueOf gives the same decimal text as the string concatenation in
          // isFavoriteStream, so both build the same key.
          String streamId = String.valueOf(this.streams.get(position).getStreamId());
          cacheFavorite(getUserKey(), streamId, isFavorite);
          // Partial rebind that only redraws the favorite badge
          notifyItemChanged(position, "favorite_update");
        }
      } catch (Exception e) {
        e.getMessage();
      }
    }
  }

   /**
    * Looks up saved playback progress once per stream id. The result, which is null when there is
    * no user key or no entry, stays cached until progressCache is cleared, and submitStreams
    * clears it on every list change.
    */
   private final VodProgress loadProgress(VodStream stream) {
    long streamId=stream.getStreamId();
     if (!this.progressCache.containsKey(streamId)) {
      String s=this.getUserKey();
      VodProgress progress=null;
       if (s.length()>0) {
        // The repository is given both the plain id and this path, which combines id, title, year
        // and container extension.
        String path=buildStreamPath(stream);
        VodProgressManager.VodProgressEntry entry=this.progressRepository.getEntry(String.valueOf(stream.getStreamId()), s, path);
         if (entry !=null) {
           progress=toVodProgress(entry);
         }
      }
      // Stored even when null, so containsKey blocks repeated lookups for streams that have no
      // progress.
      this.progressCache.put(streamId, progress);
   }
    return this.progressCache.get(streamId);
  }

   private final VodProgress toVodProgress(VodProgressManager.VodProgressEntry progressEntry) {
    // The position divided by the total, e.g. 1800 of 3600 gives 0.5. A total of zero or less
    // gives 0.0 instead of dividing by zero.
    double percentage=progressEntry.getDurationTotal()>0 ? ((double)progressEntry.getPosition())/(progressEntry.getDurationTotal()) : 0.0;
     return new VodProgress(0L, progressEntry.getUser(), progressEntry.getStreamId(), progressEntry.getPosition(), progressEntry.getDurationTotal(), percentage, progressEntry.getLastWatchedTime(), progressEntry.isCompleted());
  }

   private final String buildStreamPath(VodStream stream) {
    String title = stream.getTitle();
     // Falls back to the name when the title is null or blank, and to "unknown" when
     // the name is null too.
     if (title==null || StringsKt.isBlank(title)) {
      title = stream.getName();
     if (title==null) {
      title="unknown";
    }
   }
    // null when neither the year nor the release date passes extractYear's digit check; it is
    // passed on as null.
    String year = this.extractYear(stream);
    return ProgressKeys.INSTANCE.buildKey(String.valueOf(stream.getStreamId()), null, title, year, stream.getContainerExtension());
   }

   /**
    * Returns the first non-empty year or release date that is all digits,
    * cut to its first four characters when longer.
    */
   private final String extractYear(VodStream stream) {
    // The year is tried before the release date. E.g. year "n/a" fails the digit check, so release
    // date "2019-05-01" is tried next and yields "2019". Values that are empty after trimming are
    // skipped, and a short all-digit value such as "99" is returned as is.
    Iterator iterator=ArraysKt.filterNotNull(new String[]{stream.getYear(), stream.getReleaseDate()}).iterator();
    candidates:
    while(iterator.hasNext()) {
    String value=StringsKt.trim((CharSequence)(String)iterator.next()).toString();
     if (value.length()>0) {
    String candidate = value.length()>=4 ? StringsKt.take(value, 4) : value;
     for (int index=0; index < candidate.length(); index++) {
       if (!Character.isDigit(candidate.charAt(index))) {
        // The labelled continue leaves the digit loop and moves to the next value, so a single
        // non-digit rejects the whole candidate.
        continue candidates;
      }
    }
     return candidate;
   }
  }
    return null;
   }

   /**
    * Stores the range-checked position at once, then on the main thread redraws the old and new
    * rows and reports the new stream. An out-of-range position clears the selection, so only the
    * old row is redrawn and no callback fires.
    */
   public final void selectItem(int position) {
    try {
        int previous = this.selectedPosition;
       this.selectedPosition = (position >= 0 && position < this.streams.size()) ? position : -1;
       // The posted block reads selectedPosition when it runs, so a second call made before then
       // decides which stream is reported.
       new Handler(Looper.getMainLooper()).post( () -> {
           try {
            if (previous != -1 && previous < this.streams.size()) {
              this.notifyItemChanged(previous);
            }
            if (this.selectedPosition != -1 && this.selectedPosition < this.streams.size()) {
              this.notifyItemChanged(this.selectedPosition);
               Function1<VodStream, Unit> callback = this.onSelectionChanged;
               if (callback != null) {
                 callback.invoke(this.streams.get(this.selectedPosition));
               }
            }
          } catch (Exception e) {
               e.getMessage();
         }});
      } catch (Exception e) {
        e.getMessage();
     }
   }

   /**
    * Goes through selectItem's out-of-range path: the former row is redrawn and no selection
    * callback fires.
    */
   public final void clearSelection() {
    selectItem(-1);
   }

   /**
    * Read by the next submitStreams when it decides whether afterListUpdate auto-selects the first
    * row.
    */
   public final void setAnimateChanges(boolean animate) {
    this.animateChanges=animate;
   }

   /**
    * An empty query submits baseList unchanged. Otherwise it keeps streams whose title or name
    * contains the query, ignoring case, with null fields treated as empty; e.g. query "star" keeps
    * the title "Lone Star".
    */
   public final void filterStreams(String query, List<VodStream> baseList) {
    query.getClass();
    baseList.getClass();
     List<VodStream> searchResult = baseList;
          if (query.length() != 0) {
            List<VodStream> destination = new ArrayList<>();
            for(VodStream element : baseList) {
                    String title = element.getTitle();
                    if (title == null) {
                      title = "";
                  }
                    String name = element.getName();
                    if (name == null) {
                      name = "";
                  }

                    if (StringsKt.contains(title, query, true) || StringsKt.contains(name, query, true)) {
                       destination.add(element);
                    }
            }
            searchResult = destination;
          }
     // Going through submitStreams keeps the selection by id and lets the diff update only the
     // rows that changed.
     this.submitStreams(searchResult);
  }

  /**
 * Reloads icons for the first `count` items.
 * Safe no-op if recyclerView is not attached.
 */
 private final void prefetchVisibleIcons(int count) {
     // The count is capped at the list size; e.g. 12 with 5 streams reloads positions 0 to 4.
     final int n = Math.min(count, streams.size());
  if (n == 0) return;
  final RecyclerView rv = recyclerView;
  if (rv == null) return;
   // The reload is posted to the view's message queue, so it runs after the work already queued
   // there.
   rv.post( () -> reloadVisibleIcons(n, this));
 }

 /**
  * Asks each of the first count positions for its holder and skips positions with no laid-out
  * holder. loadIcon loads without the on-screen check that loadIconIfVisible makes.
  */
 private static void reloadVisibleIcons(int count, VodAdapter adapter) {
   for (int i = 0; i < count; i++) {
     RecyclerView rv = adapter.recyclerView;
     RecyclerView.ViewHolder vh = rv != null ? rv.findViewHolderForAdapterPosition(i) : null;
     if (vh instanceof VodViewHolder) {
       ((VodViewHolder) vh).loadIcon();
     }
   }
 }

  /**
   * Drops favorites, progress and the user key, so the next lookup calls keyProvider again and
   * asks both repositories afresh.
   */
  public final void clearAllCaches() {
    this.favoriteCache.clear();
    this.progressCache.clear();
    this.userKey=null;
   }

  /**
   * Same effect as clearAllCaches; the order does not matter because none of the three reads
   * another.
   */
  public final void resetCaches() {
      // Reset all caches to ensure fresh data
    this.userKey=null;
    this.progressCache.clear();
    this.favoriteCache.clear();
   }

   /**
    * The resolved user key stays; only favorite answers are asked for again.
    */
   public final void clearFavoriteCache() {
    this.favoriteCache.clear();
   }

   /**
    * Bound rows are not redrawn here; new progress shows only when a row is bound again.
    */
   public final void clearProgressCache() {
    try {
    this.progressCache.clear();
   } catch (Exception ignored){}
  }

   /**
    * Reads the selected stream's id from the old list, diffs by id (same item) and by equality
    * (same contents), swaps in the new list, finds the selection again by id, dispatches the diff,
    * then posts poster loading and auto-selection.
    */
   public final void submitStreams(List<VodStream> newStreams) {
    newStreams.getClass();
    newStreams.size();
    List<VodStream> oldList = this.streams;
    int oldSize = oldList.size();
     // E.g. position 3 holds id 77: if id 77 moves to index 5 in the new list the selection
     // becomes 5, and if it is gone the selection becomes -1.
     final Long idSel = (this.selectedPosition>=0 && this.selectedPosition<oldSize)? oldList.get(this.selectedPosition).getStreamId():null;
     // Cleared so rows bound from the new list read their progress again.
     this.progressCache.clear();
     DiffUtil.Callback callback=new DiffUtil.Callback() {
       @Override
        public int getNewListSize() {
         return newStreams.size();
         }

       @Override
        public int getOldListSize() {
         return oldList.size();
         }

       @Override
       public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
         // Contents count as unchanged only when Intrinsics.areEqual holds for the two
         // streams. Any other difference rebinds the row.
         return Intrinsics.areEqual(oldList.get(oldItemPosition), newStreams.get(newItemPosition));
        }

       @Override
       public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
         return oldList.get(oldItemPosition).getStreamId()==newStreams.get(newItemPosition).getStreamId();
         }
       };

       // With detectMoves set to true, DiffUtil reports a reordered row as a move rather than a
       // removal plus an insertion.
       DiffUtil.DiffResult diff=DiffUtil.calculateDiff(callback, true);
       // Must happen before dispatchUpdatesTo, because the notifications make RecyclerView read
       // the new list through getItemCount and onBindViewHolder.
       this.streams=newStreams;
      // Map selection by id
       int newSelection = -1;
       if (idSel != null) {
         long targetId=idSel.longValue();
         int index = 0;
         for (VodStream stream : newStreams) {
           if (stream.getStreamId()==targetId) {
             newSelection = index;
             break;
           }
           index++;
         }
       }
       this.selectedPosition=newSelection;

       diff.dispatchUpdatesTo(this);
       // Lists above 1500 items, or animateChanges false, skip the auto-selection in
       // afterListUpdate; the poster loading still runs.
       final boolean animate = newStreams.size() <= 1500 && this.animateChanges;

     RecyclerView rv = recyclerView;
     if (rv != null) {
        // While detached nothing is posted, so neither the poster loading nor the auto-selection
        // happens for this update.
        rv.post( () -> dispatchUpdate(this, animate, newStreams));
     }
     }

   /**
    * Posts a second time, so afterListUpdate runs one queue pass after the post made in
    * submitStreams, and only if the adapter is still attached.
    */
   private static void dispatchUpdate(VodAdapter adapter, boolean animate, List<VodStream> list) {
     RecyclerView rv = adapter.recyclerView;
     if (rv != null) {
       rv.post(() -> afterListUpdate(adapter, animate, list));
     }
   }

   /**
    * Loads posters of visible rows. Then, when animate holds and the list is not empty, it selects
    * row 0, redraws the previously selected row, loads row 0's poster, redraws row 0 and reports
    * the first stream. It ends by reloading the posters of the first 12 positions.
    */
   private static void afterListUpdate(VodAdapter adapter, boolean animate, List<VodStream> list) {
     adapter.loadVisibleIcons();
     // Small lists select their first item automatically
     if (animate && !list.isEmpty()) {
       int previous = adapter.selectedPosition;
       adapter.selectedPosition = 0;
       // -1 and 0 are both skipped: -1 has no row, and row 0 is redrawn below anyway.
       if (previous > 0 && previous < adapter.streams.size()) {
         adapter.notifyItemChanged(previous);
       }
       RecyclerView rv = adapter.recyclerView;
       RecyclerView.ViewHolder vh = rv != null ? rv.findViewHolderForAdapterPosition(0) : null;
       if (vh instanceof VodViewHolder) {
         ((VodViewHolder) vh).loadIcon();
       }
       adapter.notifyItemChanged(0);
       Function1<VodStream, Unit> callback = adapter.onSelectionChanged;
       if (callback != null) {
         callback.invoke(list.get(0));
       }
     }
     adapter.prefetchVisibleIcons(12);
   }

   /**
    * Reloads only the poster of a laid-out holder; text, badge and progress are not bound again.
    */
   public final void refreshItemAt(int position) {
    if (position >= 0 && position < this.streams.size()) {
      RecyclerView rv = recyclerView;
      if (rv == null) return;
     final RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
     if (vh instanceof VodViewHolder) {
     ((VodViewHolder) vh).loadIcon();
    }
   }
  }

   /**
    * Redraws only when the id changes. It finds the first row holding the old id and the first
    * holding the new one, and notifies each one found. Ids not in the list change nothing on
    * screen.
    */
   public final void setSelectedStreamId(Long streamId) {
    Long oldSelectedId = this.selectedStreamId;
    this.selectedStreamId = streamId;
     if (!Intrinsics.areEqual(oldSelectedId, streamId)) {
    // old selection
      int oldPos = -1;
      int index = 0;
      for (VodStream stream : this.streams) {
        if (oldSelectedId != null && stream.getStreamId()==oldSelectedId.longValue()) {
          oldPos = index;
          break;
        }
        index++;
      }

     // new selection
      int newPos = -1;
      index = 0;
      for (VodStream stream : this.streams) {
        if (streamId != null && stream.getStreamId()==streamId.longValue()) {
          newPos = index;
          break;
        }
        index++;
      }

       if (oldPos != -1) {
       notifyItemChanged(oldPos);
        }
       if (newPos != -1) {
       notifyItemChanged(newPos);
        }
    }
   }

   @Override
   public int getItemCount() {
    return this.streams.size();
   }

   /**
    * Stream ids act as stable ids; positions outside the list give -1.
    */
   @Override
   public long getItemId(int position) {
    return position >= 0 && position < this.streams.size() ? this.streams.get(position).getStreamId():-1L;
   }

   private final void setSelectedPosition(int position) {
    try {
       this.selectedPosition = (position >= 0 && position < this.streams.size()) ? position : -1;
    } catch (Exception e){
      e.getMessage();
   }
  }

   public final int getSelectedPosition() {
    return this.selectedPosition;
   }

   /**
    * Keeps a reference to the list view and adds one scroll listener that asks for more items near
    * the end and loads posters once scrolling stops; onDetachedFromRecyclerView removes it.
    */
   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    recyclerView.getClass();
     super.onAttachedToRecyclerView(recyclerView);
      this.recyclerView=recyclerView;

    this.scrollListener = new RecyclerView.OnScrollListener() {
       @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        recyclerView.getClass();
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         GridLayoutManager manager;
        if (layoutManager instanceof GridLayoutManager) {
          manager=(GridLayoutManager)layoutManager;
         } else {
          manager=null;
         }

        // Ask for more items when within 20 of the end
        if (manager!=null && VodAdapter.this.onScrollEnd !=null) {
         // Only a GridLayoutManager is handled. With 100 items, a last visible position of 80 or
         // more calls onScrollEnd on every scroll event in that range, so the callback must cope
         // with repeated calls.
         int itemCount=manager.getItemCount();
          int lastVisible=manager.findLastVisibleItemPosition();
        if (itemCount > 0 && lastVisible >= itemCount - 20) {
        VodAdapter.this.onScrollEnd.invoke();
      }
   }
      }

       @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        recyclerView.getClass();
       super.onScrollStateChanged(recyclerView, newState);
        // Icons skipped during the scroll are loaded once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
         loadVisibleIcons();
      }
      }
      };
    recyclerView.addOnScrollListener(this.scrollListener);
     }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
       recyclerView.getClass();
       // The listener is removed from the same view it was added to, and the reference is dropped,
       // so later posts and lookups see null and do nothing.
       super.onDetachedFromRecyclerView(recyclerView);
       if (this.scrollListener != null) {
         recyclerView.removeOnScrollListener(this.scrollListener);
         this.scrollListener = null;
       }
       this.recyclerView=null;
    }

    /**
     * Full bind: marks the row selected by position, by id, or both. Exceptions are swallowed, so
     * a failed bind leaves the holder's previous content.
     */
    @Override
    public void onBindViewHolder(VodViewHolder holder, int position) {
       holder.getClass();
       if (position >= 0) {
       try {
          if (position < this.streams.size()) {
          VodStream stream = this.streams.get(position);
               long streamId = stream.getStreamId();
      // Null-safe compare
          Long selectedId = this.selectedStreamId;
          boolean isStreamSelected = selectedId != null && streamId==selectedId.longValue();
           holder.bind(stream, position==this.selectedPosition, isStreamSelected);
              }
          } catch (Exception e){
              e.getMessage();
         }
        }
    }

    /**
     * Only the favorite payload gets a partial update, reading the favorite state through the
     * cache that updateFavoriteAt has just written. Any other payload, or none, does a full bind.
     */
    @Override
    public void onBindViewHolder(VodViewHolder holder, int position, List<Object> payloads) {
        holder.getClass();
        payloads.getClass();
        if (!payloads.isEmpty() && payloads.contains("favorite_update")) {
            boolean isFavorite = this.isFavoriteStream(this.streams.get(position));
            if (isFavorite) {
                holder.getFavoriteBadge().setVisibility(View.VISIBLE);
                holder.getFavoriteBadge().setImageResource(R.drawable.ic_favorite);
                holder.getFavoriteBadge().setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
            } else {
                holder.getFavoriteBadge().setVisibility(View.GONE);
            }
        } else {
            VodStream stream = this.streams.get(position);
            long streamId = stream.getStreamId();
            // Null-safe
            boolean isStreamSelected = this.selectedStreamId!=null && streamId==this.selectedStreamId.longValue();
            holder.bind(stream, position==this.selectedPosition, isStreamSelected);
        }
    }

   /**
    * Inflates the card layout without attaching it; RecyclerView attaches the view itself.
    */
   @Override
   public VodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    parent.getClass();
     View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vod_card, parent, false);
    view.getClass();
    return new VodViewHolder(view);
   }

   /**
    * Walks from the first to the last visible position, both included, and loads posters only for
    * holders whose view overlaps the padded list area.
    */
   private final void loadVisibleIcons() {
    RecyclerView rv = this.recyclerView;
    if (rv!=null) {
       RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
      if (layoutManager!=null) {
       GridLayoutManager manager;
        if (layoutManager instanceof GridLayoutManager) {
          manager= (GridLayoutManager)layoutManager;
        } else {
          manager=null;
        }

        int first;
        // Without a GridLayoutManager both bounds are 0, so only position 0 is tried.
        if (manager!=null) {
          first = manager.findFirstVisibleItemPosition();
        } else {
          first = 0;
        }

        int last;
        if (manager!=null) {
          last = manager.findLastVisibleItemPosition();
        } else {
          last = 0;
        }

        if (first <= last) {

            while(true) {
          RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(first);
           VodViewHolder holder;
          if (vh instanceof VodViewHolder) {
              holder = (VodViewHolder) vh;
          } else {
            holder = null;
          }

            if (holder!=null) {
              holder.loadIconIfVisible();
            }

            if (first == last) {
              break;
            }

            ++first;
            }
          }
       }
        }
  }

   /**
    * These static accessors let the inner holder and its listeners read adapter state; they add no
    * logic of their own.
    */
   public static final List access$getStreams(VodAdapter adapter) {
    return adapter.streams;
   }

   public static final Function1 access$getOnItemClick(VodAdapter adapter) {
    return adapter.onItemClick;
   }

   public static final Function1 access$getOnSelectionChanged(VodAdapter adapter) {
    return adapter.onSelectionChanged;
   }

   public static final Function1 access$getOnItemEnter(VodAdapter adapter) {
    return adapter.onItemEnter;
   }

   /**
    * The progress and favorite accessors go through the caching lookups, not straight to the
    * repositories.
    */
   public static final VodProgress access$getProgress(VodAdapter adapter, VodStream stream) {
    return adapter.loadProgress(stream);
   }

   public static final boolean access$isFavorite(VodAdapter adapter, VodStream stream) {
    return adapter.isFavoriteStream(stream);
}

   public static final Function1 access$getOnItemLongClick(VodAdapter adapter) {
    return adapter.onItemLongClick;
   }

   public static final Function0 access$getOnScrollEnd(VodAdapter adapter) {
    return adapter.onScrollEnd;
   }

 /**
  * Holds the card's six views, looked up once. Binding and poster loading use the poster view's
  * tag to record which icon URL it currently shows; a null tag means the error image is shown.
  */
 public final class VodViewHolder extends RecyclerView.ViewHolder {
       private final ImageView posterView;
       private final ImageView favoriteBadge;
       private final TextView titleView;
       private final TextView ratingView;
       private final TextView yearView;
       private final ProgressBar progressBar;

    /**
     * Each lookup is null-checked through getClass, so a layout missing any of the ids fails when
     * the holder is created.
     */
    public VodViewHolder(View view) {
           super(view);
           view.getClass();
           View found = view.findViewById(R.id.posterImageView);
          found.getClass();
          this.posterView=(ImageView)found;
           found = view.findViewById(R.id.favoriteIndicator);
          found.getClass();
          this.favoriteBadge=(ImageView)found;
           found = view.findViewById(R.id.titleTextView);
          found.getClass();
          this.titleView=(TextView)found;
           found = view.findViewById(R.id.ratingTextView);
          found.getClass();
          this.ratingView=(TextView)found;
           found = view.findViewById(R.id.yearTextView);
          found.getClass();
          this.yearView=(TextView)found;
           found = view.findViewById(R.id.progressBar);
          found.getClass();
          this.progressBar=(ProgressBar)found;
          }

       public static final ImageView access$getPosterView(VodViewHolder holder) {
            return holder.posterView;
       }

       /**
        * -1 is RecyclerView.NO_POSITION, which is returned while the holder has no valid adapter
        * position.
        */
       private final Integer getPositionOrNull() {
            int position = this.getBindingAdapterPosition();
           return position!=-1? position :null;
          }

           /**
            * Sets the title, poster, badge, rating, year, progress and title colour, then replaces
            * the listeners so that they capture this stream.
            */
           public final void bind(VodStream stream, boolean isSelected, boolean isStreamSelected) {
            stream.getClass();
            stream.getTitle();
            this.getBindingAdapterPosition();

            CharSequence title = stream.getTitle();
            // Unlike buildStreamPath, a blank but non-empty title is shown as it is; only a null
            // or empty title falls back to the name, and then to "Unknown".
            if (title == null || title.length() == 0) {
              title = stream.getName();
              if (title == null) {
                title = "Unknown";
              }
            }
            this.titleView.setText(title);

             Object tag = this.posterView.getTag();
             String icon;
             // A load starts only when the tag differs from the stream's icon and the icon is
             // non-empty, so binding the same stream again keeps the current image. E.g. a
             // recycled holder tagged with another URL clears its image and loads the new one.
             if (!Intrinsics.areEqual(tag instanceof String ? (String) tag : null, stream.getStreamIcon()) && (icon = stream.getStreamIcon()) != null && icon.length() != 0) {
              this.posterView.setImageDrawable((Drawable)null);
              this.posterView.setAlpha(1.0F);
              this.posterView.setTag(stream.getStreamIcon());

              // Off-screen cards get the new tag but no request. Once scrolling stops,
              // loadVisibleIcons loads them without checking the tag.
              if (this.isVisibleOnScreen()) {
                stream.getTitle();
                stream.getStreamIcon();
                Glide.with(this.itemView.getContext()).load(stream.getStreamIcon()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).listener(new RequestListener<Drawable>() {
                 @Override
                 public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                  target.getClass();
                  // On failure the error image is shown and the tag cleared, so a later bind
                  // retries the load. Returning true tells Glide the failure is handled, so Glide
                  // does not set an error drawable of its own.
                  access$getPosterView(VodViewHolder.this).setImageResource(R.drawable.ic_error);
                  access$getPosterView(VodViewHolder.this).setAlpha(1.0F);
                  access$getPosterView(VodViewHolder.this).setTag((Object)null);
                   return true;
                 }

                 @Override
                 public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                   resource.getClass();
                   model.getClass();
                     target.getClass();
                   dataSource.getClass();
                   stream.getTitle();
                   dataSource.toString();
                 access$getPosterView(VodViewHolder.this).setAlpha(1.0F);
                 // Returning false lets Glide put the drawable into the view itself.
                 return false;
               }
             }).centerCrop().into(this.posterView);
            }
        } else if (stream.getStreamIcon() == null || stream.getStreamIcon().length() == 0) {
        Glide.with(this.itemView.getContext()).clear(this.posterView);
        this.posterView.setImageResource(R.drawable.ic_error);
           this.posterView.setAlpha(1.0F);
           this.posterView.setTag((Object)null);
        }

           // Visibility 0 and 8 are View.VISIBLE and View.GONE.
           if (VodAdapter.access$isFavorite(VodAdapter.this, stream)) {
            this.favoriteBadge.setVisibility(0);
             this.favoriteBadge.setImageResource(R.drawable.ic_favorite);
             this.favoriteBadge.setColorFilter(ContextCompat.getColor(this.itemView.getContext(), R.color.colorAccent));
         } else {
            this.favoriteBadge.setVisibility(8);
        }

          Double rating=stream.getRating();
        if (rating!=null && rating > 0.0) {
            // A star followed by one decimal in the default locale, so 8.46 shows as 8.5, or 8,5
            // in locales that use a decimal comma.
            this.ratingView.setText("\u2605 " + String.format("%.1f", rating));
            this.ratingView.setVisibility(0);
        } else {
            this.ratingView.setVisibility(8);
        }

        String year = stream.getYear();
        // The string "0" counts as no year and hides the field.
        if (year != null && year.length() != 0 && !Intrinsics.areEqual(stream.getYear(), "0")) {
            this.yearView.setText((CharSequence)stream.getYear());
           this.yearView.setVisibility(0);
        } else {
            this.yearView.setVisibility(8);
        }

        // Progress comes from the cache, so each stream id costs at most one repository lookup
        // between clears. The bar shows only when hasSignificantProgress holds.
        VodProgress progress=VodAdapter.access$getProgress(VodAdapter.this, stream);
           if (progress != null && progress.hasSignificantProgress()) {
            this.progressBar.setVisibility(0);
             this.progressBar.setProgress(progress.getPercentageInt());
             stream.getTitle();
              progress.getPercentageInt();
         } else {
            this.progressBar.setVisibility(8);
         }

           // An id match and a position match both give the accent colour; only a row with neither
           // gets the default colour.
           if (isStreamSelected) {
            this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.colorAccent));
         } else if (isSelected && !isStreamSelected) {
            this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.colorAccent));
         } else {
            this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.textDefault));
         }

           final VodAdapter adapter = VodAdapter.this;
           // Listeners are replaced on every bind, so a recycled card never reports the stream it
           // showed before.
           this.itemView.setOnClickListener(view -> onItemClicked(stream, adapter, view));

           this.itemView.setOnKeyListener((view, keyCode, event) -> onItemKey(stream, adapter, view, keyCode, event));

           // onItemLongClick is fixed at construction, so either every card gets a long-click
           // listener or none does.
           Function1 longClickCallback = VodAdapter.access$getOnItemLongClick(adapter);
          if (longClickCallback != null) {
            this.itemView.setOnLongClickListener(view -> onItemLongClicked(stream, longClickCallback, view));
         }

           // The focus listener captures the selection flags as they were at this bind.
           this.itemView.setOnFocusChangeListener((view, hasFocus) -> onItemFocusChanged(stream, this, adapter, isSelected, isStreamSelected, view, hasFocus));
        }

            /**
             * Reloads the poster for the holder's current position without the tag or on-screen
             * checks. Holders with no position, or whose position is past the end of the list, do
             * nothing.
             */
            public final void loadIcon() {
             Integer pos = this.getPositionOrNull();
         if (pos==null) return;

             VodStream stream=(VodStream)CollectionsKt.getOrNull(VodAdapter.access$getStreams(VodAdapter.this), pos);
         // guard reused/invalid holder
         if (stream==null) return;

             String icon=stream.getStreamIcon();

          if (icon == null || icon.length() == 0) {
         stream.getTitle();
                this.posterView.setImageResource(R.drawable.ic_error);
            this.posterView.setAlpha(1.0F);
            this.posterView.setTag((Object)null);
         } else {
                stream.getTitle();
                this.posterView.setImageDrawable((Drawable) null);
            this.posterView.setAlpha(1.0F);
            this.posterView.setTag(stream.getStreamIcon());

            Glide.with(this.itemView.getContext()).load(stream.getStreamIcon()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).listener(new RequestListener<Drawable>() {
                  @Override
                  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                     target.getClass();
                     stream.getTitle();

               if (e !=null) {
                  e.getMessage();
            }

               access$getPosterView(VodViewHolder.this).setImageResource(R.drawable.ic_error);
               access$getPosterView(VodViewHolder.this).setAlpha(1.0F);
               access$getPosterView(VodViewHolder.this).setTag((Object)null);
                  return true;
            }

                  @Override
                  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                     resource.getClass();
                     model.getClass();
                     target.getClass();
                     dataSource.getClass();
                     stream.getTitle();
                     access$getPosterView(VodViewHolder.this).setAlpha(1.0F);
                  return false;
            }
                    }).centerCrop().into(this.posterView).getClass();
            }
        }

            /**
             * Same as loadIcon, but first requires the card to overlap the list's padded area.
             */
            public final void loadIconIfVisible() {
         if (!this.isVisibleOnScreen()) return;
             Integer pos = this.getPositionOrNull();
         if (pos == null) return;

             VodStream stream=(VodStream)CollectionsKt.getOrNull(VodAdapter.access$getStreams(VodAdapter.this), pos);
         // guard reused/invalid holder
         if (stream==null) return;

             String icon=stream.getStreamIcon();

          if (icon == null || icon.length() == 0) {
         stream.getTitle();
            this.posterView.setImageResource(R.drawable.ic_error);
            this.posterView.setAlpha(1.0F);
            this.posterView.setTag((Object)null);
         } else {
                stream.getTitle();
                stream.getStreamIcon();
                this.posterView.setImageDrawable((Drawable) null);
            this.posterView.setAlpha(1.0F);
            this.posterView.setTag(stream.getStreamIcon());

            Glide.with(this.itemView.getContext()).load(stream.getStreamIcon()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).listener(new RequestListener<Drawable>() {
                  @Override
                  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                     target.getClass();
                     stream.getTitle();

               if (e !=null) {
                  e.getMessage();
            }

               access$getPosterView(VodViewHolder.this).setImageResource(R.drawable.ic_error);
               access$getPosterView(VodViewHolder.this).setAlpha(1.0F);
               access$getPosterView(VodViewHolder.this).setTag((Object)null);
                  return true;
            }

                  @Override
                  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                     resource.getClass();
                     model.getClass();
                     target.getClass();
                     dataSource.getClass();
                     stream.getTitle();
                     access$getPosterView(VodViewHolder.this).setAlpha(1.0F);
                  return false;
            }
                    }).centerCrop().into(this.posterView).getClass();
            }
        }

           public final ImageView getFavoriteBadge() {
            return this.favoriteBadge;
        }

       /**
        * Gaining focus accent-colours the title and reports the stream as the selection. Losing
        * focus restores the default colour only when neither selection flag was set at the last
        * bind.
        */
       public static void onItemFocusChanged(VodStream stream, VodViewHolder holder, VodAdapter adapter, boolean isSelected, boolean isStreamSelected, View view, boolean hasFocus) {
            if (hasFocus) {
                stream.getTitle();
                holder.titleView.setTextColor(holder.itemView.getContext().getColor(R.color.colorAccent));
                Function1 callback = VodAdapter.access$getOnSelectionChanged(adapter);
                if (callback != null) {
                    callback.invoke(stream);
                }
            } else if (!isSelected && !isStreamSelected) {
                holder.titleView.setTextColor(holder.itemView.getContext().getColor(R.color.textDefault));
            }
        }

       /**
        * onItemClick is called with no null check, so it must be non-null when the adapter is
        * built.
        */
       public static void onItemClicked(VodStream stream, VodAdapter adapter, View it) {
        stream.getTitle();

           VodAdapter.access$getOnItemClick(adapter).invoke(stream);
        }

            /**
             * Returning true consumes the long press.
             */
            public static final boolean onItemLongClicked(VodStream stream, Function1 it, View v) {
                stream.getTitle();
            it.invoke(stream);
            return true;
        }

       // ACTION_DOWN with DPAD_CENTER (23) or ENTER (66)
       public static boolean onItemKey(VodStream stream, VodAdapter adapter, View view, int keyCode, KeyEvent event) {
            if (event.getAction() == 0 && (keyCode == 23 || keyCode == 66)) {
                stream.getTitle();
                Function1 callback = VodAdapter.access$getOnItemEnter(adapter);
                if (callback != null) {
                    callback.invoke(stream);
                }
                // Returning true consumes the key-down event; other keys and actions return false
                // and go on to the view's own handling.
                return true;
            }
            return false;
        }

       /**
        * Tests vertical overlap with the list's area between its top and bottom padding. A card
        * that is not attached to a RecyclerView, or whose list has no layout manager, counts as
        * not visible.
        */
       private final boolean isVisibleOnScreen() {
         ViewParent parent = this.itemView.getParent();

           RecyclerView parentRv;
          if (parent instanceof RecyclerView) {
            parentRv=(RecyclerView)parent;
          } else {
            parentRv=null;
          }

           if (parentRv ==null) return false;
           if (parentRv.getLayoutManager()==null) return false;

             int top=this.itemView.getTop();
             int bottom=this.itemView.getBottom();
            int parentTop=parentRv.getPaddingTop();
             int parentBottom=parentRv.getHeight()-parentRv.getPaddingBottom();
         // E.g. height 1000 with 20 padding at the bottom gives 980, so a card whose top is 970
         // counts as visible while one whose top is 985 does not.
         return bottom > parentTop && top < parentBottom;
        }
     }
 }
