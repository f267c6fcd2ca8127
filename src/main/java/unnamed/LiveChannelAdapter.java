/*
 * Shows LiveStream channels in a RecyclerView and tracks which stream is playing and which row has
 * focus. Lists come in through filter or submitChannels, are sorted by sortStreams under the
 * current SortMode, and are handed to an AsyncListDiffer, which owns the displayed list and tells
 * the adapter which rows changed. ViewHolder.bind reads the shared selectedStreamId and
 * focusedPosition to style each row. setPlayingStreamId and setFocusedPosition notify only the old
 * and new rows. Clicks, long presses and focus changes in a row are forwarded to the callbacks
 * given to the constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.fenriren.zyon.R;
import com.fenriren.zyon.models.LiveStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nChannelAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ChannelAdapter.kt\ncom/fenriren/zyon/adapters/ChannelAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,447:1\n1#2:448\n360#3,7:449\n360#3,7:456\n774#3:463\n865#3,2:464\n1056#3:466\n360#3,7:467\n360#3,7:474\n*S KotlinDebug\n*F\n+ 1 ChannelAdapter.kt\ncom/fenriren/zyon/adapters/ChannelAdapter\n*L\n106#1:449,7\n117#1:456,7\n137#1:463\n137#1:464,2\n153#1:466\n197#1:467,7\n199#1:474,7\n*E\n"})
public final class LiveChannelAdapter extends RecyclerView.Adapter<LiveChannelAdapter.ViewHolder> {
    public static final int $stable = 8;
    // Optional; when null, a long press still counts as handled but does nothing else.
    @Nullable
    private final Function1<LiveStream, Unit> onStreamLongClick;
    // Optional source of the SharedPreferences that hold favorite ids; when it is null or returns
    // null, bind falls back to the context's "favorites" preferences.
    @Nullable
    private final Function0<SharedPreferences> favoritesPrefsSupplier;
    @NotNull
    private final Function1<LiveStream, Unit> onStreamClick;
    // Receives the stream when its row gains focus, and null whenever a row loses focus.
    @Nullable
    private final Function1<LiveStream, Unit> onStreamFocus;
    @NotNull
    private final DiffCallback diffCallback;
    // Holds the list that is shown; every read goes through currentList, and only submitList
    // replaces it.
    @NotNull
    private final AsyncListDiffer<LiveStream> differ;
    // Id of the playing stream, or null when none is playing; it is compared by value with
    // getStreamId, so it survives re-sorting and new lists.
    @Nullable
    private Long selectedStreamId;
    // Index into the current list, with -1 meaning no row is focused; submitChannels resets it and
    // setSortMode moves it to follow the same stream.
    private int focusedPosition;
    @NotNull
    private SortMode sortMode;

    // Default-arguments constructor: bits 2, 4 and 8 of mask leave the optional callbacks null.
    public LiveChannelAdapter(Function1 onStreamClick, Function1 onStreamLongClick, Function1 onStreamFocus, Function0 favoritesPrefsSupplier, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested because onStreamClick has no default and is always passed through.
        this(onStreamClick, (mask & 2) != 0 ? null : onStreamLongClick, (mask & 4) != 0 ? null : onStreamFocus, (mask & 8) != 0 ? null : favoritesPrefsSupplier);
    }

    public LiveChannelAdapter(@NotNull Function1<? super LiveStream, Unit> onStreamClick, @Nullable Function1<? super LiveStream, Unit> onStreamLongClick, @Nullable Function1<? super LiveStream, Unit> onStreamFocus, @Nullable Function0<? extends SharedPreferences> favoritesPrefsSupplier) {
        super();
        // Throws NullPointerException for a missing click callback; the other three callbacks may
        // be null.
        onStreamClick.getClass();
        this.onStreamClick = (Function1<LiveStream, Unit>) onStreamClick;
        this.onStreamLongClick = (Function1<LiveStream, Unit>) onStreamLongClick;
        this.onStreamFocus = (Function1<LiveStream, Unit>) onStreamFocus;
        this.favoritesPrefsSupplier = (Function0<SharedPreferences>) favoritesPrefsSupplier;
        // getItemId returns the stream id, so RecyclerView keeps each view tied to a stream across
        // updates; it expects those ids to be unique within the list.
        this.setHasStableIds(true);
        this.diffCallback = new DiffCallback();
        // The differ is given this adapter so it can dispatch the insert, remove, move and change
        // notifications computed from each submitted list.
        this.differ = new AsyncListDiffer<>(this, this.diffCallback);
        this.focusedPosition = -1;
        this.sortMode = SortMode.DEFAULT;
    }

    private List<LiveStream> currentList() {
        List list = this.differ.getCurrentList();
        list.getClass();
        return list;
    }

    // Returns a new sorted list and leaves the input untouched. DEFAULT orders by num and then by
    // name, so (2, "b"), (1, "z") and (null, "a") become (1, "z"), (2, "b"), (null, "a").
    // ALPHABETICAL orders by name alone. The default locale is read on every call.
    private List<LiveStream> sortStreams(List<LiveStream> streams) {
        Locale locale = Locale.getDefault();
        switch (this.sortMode) {
            case DEFAULT:
                return CollectionsKt.sortedWith(streams, new ChainedNameComparator<>(new StreamNumberComparator<>(), locale));
            case ALPHABETICAL:
                return CollectionsKt.sortedWith(streams, new NameComparator<>(locale));
            default:
                WhenBranchErrors.noBranchMatched();
                return null;
        }
    }

    // An empty query passes every stream. Otherwise a stream is kept when its name contains the
    // query, ignoring case, and input order is kept. Either way the result goes through
    // submitChannels, which sorts it and clears focus.
    public final void filter(@NotNull String query, @NotNull List<LiveStream> streams) {
        query.getClass();
        streams.getClass();
        List<LiveStream> result;
        if (query.length() == 0) {
            // The caller's list is passed on as is; submitChannels sorts a copy of it.
            result = streams;
        } else {
            result = new ArrayList<>();

            for (LiveStream stream : streams) {
                String name = stream.getName();
                if (name == null) {
                    name = "";
                }

                // The third argument makes the match case-insensitive, so the query "news" keeps a
                // stream named "BBC News".
                if (StringsKt.contains(name, query, true)) {
                    result.add(stream);
                }
            }
        }

        this.submitChannels(result);
    }

    @Override
    public int getItemCount() {
        return this.currentList().size();
    }

    @Override
    public long getItemId(int position) {
        // getOrNull gives null for an out-of-range position, so such positions report -1 instead
        // of throwing.
        LiveStream stream = CollectionsKt.getOrNull(this.currentList(), position);
        long id;
        if (stream != null) {
            id = stream.getStreamId();
        } else {
            id = -1L;
        }

        return id;
    }

    // Linear scan of the displayed, already sorted list that returns the index of the first match,
    // or -1 when no stream has that id.
    public final int getPositionOfStream(long streamId) {
        int index = 0;

        for (LiveStream stream : this.currentList()) {
            if (stream.getStreamId() == streamId) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(@NotNull LiveChannelAdapter.ViewHolder holder, int position) {
        holder.getClass();

        // Negative or out-of-range positions are skipped, leaving the holder's earlier content in
        // place, and any exception thrown while binding is caught so the row is left as it was.
        if (position >= 0) {
            try {
                if (position < this.currentList().size()) {
                    LiveStream stream = this.currentList().get(position);
                    // When nothing is playing, no row counts as selected.
                    boolean isSelected = this.selectedStreamId != null && stream.getStreamId() == this.selectedStreamId;
                    holder.bind(stream, position == this.focusedPosition, isSelected);
                }
            } catch (Exception exception) {
                exception.getMessage();
            }
        }
    }

    @Override
    @NotNull
    public LiveChannelAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        parent.getClass();
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_channel, parent, false);
        return new ViewHolder(Objects.requireNonNull(view));
    }

    // Looks up the row of the old playing stream before selectedStreamId is overwritten, since the
    // old id is lost after the assignment. For example, if stream 7 sits at index 2 and stream 9
    // at index 5, setting 9 notifies rows 2 and 5. Passing null clears the highlight, so only the
    // old row is notified.
    public final void setPlayingStreamId(@Nullable Long streamId) {
        int oldSelectedIndex = -1;
        Iterable<LiveStream> currentList = this.currentList();
        int index = 0;
        for (LiveStream item : currentList) {
            if (this.selectedStreamId != null && item.getStreamId() == this.selectedStreamId) {
                oldSelectedIndex = index;
                break;
            }
            index++;
        }

        this.selectedStreamId = streamId;
        int newSelectedIndex = -1;
        index = 0;
        for (LiveStream item : this.currentList()) {
            if (streamId != null && item.getStreamId() == streamId) {
                newSelectedIndex = index;
                break;
            }
            index++;
        }

        // Choosing a stream drops the focus index, but that row is not notified here, so its style
        // changes on its next bind.
        if (streamId != null && this.focusedPosition != -1) {
            this.focusedPosition = -1;
        }

        if (oldSelectedIndex != -1) {
            this.notifyItemChanged(oldSelectedIndex);
        }
        if (newSelectedIndex != -1) {
            this.notifyItemChanged(newSelectedIndex);
        }
    }

    // Stores the new index and then rebinds both the previous and the new row. -1 clears focus,
    // and an index at or past the list size is stored without a notification. Exceptions are
    // caught so a bad index does not propagate.
    public final void setFocusedPosition(int position) {
        try {
            int previousPosition = this.focusedPosition;
            this.focusedPosition = position;
            if (previousPosition != -1 && previousPosition < this.currentList().size()) {
                this.notifyItemChanged(previousPosition);
            }
            if (position != -1 && position < this.currentList().size()) {
                this.notifyItemChanged(position);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
    }

    public final void setSortMode(@NotNull SortMode sortMode) {
        sortMode.getClass();
        // Setting the same mode again is a no-op. With an empty list, only the mode is recorded,
        // and it takes effect at the next submitChannels.
        if (this.sortMode != sortMode) {
            this.sortMode = sortMode;
            if (!this.currentList().isEmpty()) {
                int currentListSize = this.currentList().size();
                Number rememberedId = null;
                // Remembers the id of the focused stream so focus can follow it through the
                // re-sort. If stream 42 sits at index 0 and ends up at index 3 after sorting,
                // focusedPosition becomes 3.
                if (this.focusedPosition >= 0 && this.focusedPosition < currentListSize) {
                    rememberedId = this.currentList().get(this.focusedPosition).getStreamId();
                }
                List<LiveStream> sortedList = this.sortStreams(this.currentList());
                int newPosition = -1;
                if (rememberedId != null) {
                    long targetId = rememberedId.longValue();
                    int index = 0;
                    for (LiveStream item : sortedList) {
                        if (item.getStreamId() == targetId) {
                            newPosition = index;
                            break;
                        }
                        index++;
                    }
                }
                // Set before submitList, so rows rebound from the resulting diff compare against
                // an index into the sorted list; it stays -1 when nothing was focused.
                this.focusedPosition = newPosition;
                this.differ.submitList(sortedList);
            }
        }
    }

    // Sorts with the current mode and replaces the displayed list. Focus is reset because indices
    // from the old list do not carry over, while the playing highlight survives because it is kept
    // by id.
    public final void submitChannels(@NotNull List<LiveStream> list) {
        list.getClass();
        list.size();
        List<LiveStream> sortedList = this.sortStreams(list);
        this.focusedPosition = -1;
        differ.submitList(sortedList);
        sortedList.size();
        sortMode.toString();
    }

    // Inner class, so bind can read the adapter's favorites supplier and callbacks through
    // LiveChannelAdapter.this.
    public final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ImageView streamIcon;
        @NotNull
        private final ImageView favoriteIcon;
        @NotNull
        private final TextView nameText;
        /**
         * The running marquee animation, or null when none runs; stopMarquee cancels it and clears
         * it.
         */
        @Nullable
        private ObjectAnimator scrollAnimator;
        /**
         * A single Runnable instance, so removeCallbacks can cancel a posted start that has not
         * run yet.
         */
        private final Runnable marqueeStarter = this::startMarquee;

        public ViewHolder(View view) {
            super(view);
            view.getClass();
            View child = view.findViewById(R.id.channel_icon);
            // Throws NullPointerException if the inflated layout lacks this id.
            child.getClass();
            this.streamIcon = (ImageView)child;
            child = view.findViewById(R.id.favorite_icon);
            child.getClass();
            this.favoriteIcon = (ImageView)child;
            child = view.findViewById(R.id.channel_name);
            child.getClass();
            this.nameText = (TextView)child;
        }

        /**
         * Returns true whether or not a callback is set, reporting the long press as handled.
         */
        public static boolean handleLongClick(LiveChannelAdapter adapter, LiveStream stream, View view) {
            Function1<LiveStream, Unit> callback = adapter.onStreamLongClick;
            if (callback != null) {
                callback.invoke(stream);
            }
            return true;
        }

        // Scrolls a name that does not fit the text view back and forth.
        private void startMarquee() {
            String text = this.nameText.getText().toString();
            float textWidth = this.nameText.getPaint().measureText(text);
            // Only the width inside the padding is available to the text.
            float viewWidth = (float)this.nameText.getWidth() - this.nameText.getPaddingStart() - this.nameText.getPaddingEnd();
            if (textWidth > viewWidth) {
                // Scrolls 50 pixels past the overflow; text 600 wide in a 400-wide area gives a
                // distance of 250.
                int scrollDist = (int)(textWidth - viewWidth + 50.0F);

                scrollAnimator = ObjectAnimator.ofInt(this.nameText, "scrollX", new int[]{0, scrollDist});
                ObjectAnimator animator = scrollAnimator;
                // Duration grows with the text width at 100 pixels per second, so text 600 wide
                // takes 6000 ms per cycle.
                animator.setDuration((long)(textWidth / 100.0F * 1000.0F));
                animator.setRepeatCount(-1);
                // -1 repeats forever, and repeat mode 1 is RESTART, so each cycle jumps back to 0
                // and scrolls again after the first 800 ms delay.
                animator.setRepeatMode(1);
                animator.setStartDelay(800L);
                animator.start();
            }

        }

        /**
         * Gaining focus applies the focused background and reports the stream. Losing focus
         * restores the style from the isSelected and isFocused flags captured at bind time and
         * reports null.
         */
        public static void onFocusChanged(LiveStream stream, ViewHolder holder, LiveChannelAdapter adapter, boolean isSelected, boolean isFocused, View view, boolean hasFocus) {
            stream.getName();
            if (hasFocus) {
                holder.nameText.setTextColor(holder.itemView.getContext().getColor(R.color.channel_text_highlighted));
                holder.itemView.setBackgroundResource(R.drawable.channel_bg_focused);
                holder.restartMarquee();
                Function1<LiveStream, Unit> callback = adapter.onStreamFocus;
                if (callback != null) {
                    callback.invoke(stream);
                }
            } else {
                if (isSelected) {
                    holder.nameText.setTextColor(holder.itemView.getContext().getColor(R.color.channel_text_highlighted));
                    holder.itemView.setBackgroundResource(R.drawable.channel_bg_selected);
                    holder.restartMarquee();
                } else if (isFocused) {
                    holder.nameText.setTextColor(holder.itemView.getContext().getColor(R.color.channel_text_highlighted));
                    holder.itemView.setBackgroundResource(R.drawable.channel_bg_selected);
                    holder.restartMarquee();
                } else {
                    holder.nameText.setTextColor(holder.itemView.getContext().getColor(R.color.channel_text_normal));
                    holder.itemView.setBackgroundResource(R.drawable.channel_bg_normal);
                    holder.stopMarquee();
                }
                Function1<LiveStream, Unit> callback = adapter.onStreamFocus;
                if (callback != null) {
                    callback.invoke(null);
                }
            }
        }

        public static void onClick(LiveChannelAdapter adapter, LiveStream stream, View view) {
            adapter.onStreamClick.invoke(stream);
        }

        /**
         * Stops first so a holder never runs two animators, then posts the start so the text is
         * measured after the new name has been set.
         */
        private void restartMarquee() {
            stopMarquee();
            nameText.post(marqueeStarter);
        }

        /**
         * Resets the scroll to 0 so a recycled view shows the start of its new name.
         */
        private void stopMarquee() {
            this.nameText.removeCallbacks(marqueeStarter);
            Animator animator = this.scrollAnimator;
            if (animator != null) {
                animator.cancel();
            }

            this.scrollAnimator = null;
            this.nameText.setScrollX(0);
        }

        public void bind(@NotNull LiveStream stream, boolean isFocused, boolean isSelected) {
            stream.getClass();
            stream.getName();
            getBindingAdapterPosition();
            nameText.setText(stream.getName());
            // Clearing first stops an earlier load for this recycled view from landing on the new
            // stream's row.
            Glide.with(itemView.getContext()).clear(streamIcon);
            streamIcon.setImageResource(R.drawable.channel_placeholder);
            CharSequence iconUrl = stream.getStreamIcon();
            if (iconUrl != null && iconUrl.length() != 0) {
                Glide.with(itemView.getContext())
                        .load(stream.getStreamIcon())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.channel_placeholder)
                        .error(R.drawable.channel_placeholder).into(streamIcon);
            }

            Function0<SharedPreferences> prefsSupplier = LiveChannelAdapter.this.favoritesPrefsSupplier;
            SharedPreferences prefs;
            if (prefsSupplier != null) {
                prefs = prefsSupplier.invoke();
            } else {
                prefs = null;
            }

            if (prefs == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                prefs = itemView.getContext().getSharedPreferences("favorites",  0);
            }

            Set defaultSet = EmptySet.INSTANCE;
            defaultSet = prefs.getStringSet("favorite_channels", defaultSet);
            if (defaultSet == null) {
                defaultSet = EmptySet.INSTANCE;
            }

            // Favorite ids are stored as decimal strings, so stream 1234 matches the entry "1234".
            // Visibility 0 is VISIBLE and 8 is GONE.
            boolean isFavorite = defaultSet.contains(String.valueOf(stream.getStreamId()));
            favoriteIcon.setVisibility(isFavorite ? 0 : 8);

            // The playing stream wins over a focus index, though both use the same style; the
            // distinct focused background is used only for a view that holds focus.
            if (isSelected) {
                nameText.setTextColor(itemView.getContext().getColor(R.color.channel_text_highlighted));
                itemView.setBackgroundResource(R.drawable.channel_bg_selected);
                restartMarquee();
            } else if (isFocused && !isSelected) {
                nameText.setTextColor(itemView.getContext().getColor(R.color.channel_text_highlighted));
                itemView.setBackgroundResource(R.drawable.channel_bg_selected);
                restartMarquee();
            } else {
                nameText.setTextColor(itemView.getContext().getColor(R.color.channel_text_normal));
                itemView.setBackgroundResource(R.drawable.channel_bg_normal);
                stopMarquee();
            }

            itemView.setFocusable(true);
            // Focusable only outside touch mode, so focus moves by D-pad or keyboard rather than
            // by touch.
            itemView.setFocusableInTouchMode(false);
            itemView.setClickable(true);
            itemView.setOnClickListener(view -> onClick(LiveChannelAdapter.this, stream, view));
            itemView.setOnLongClickListener(new StreamLongClickListener(LiveChannelAdapter.this, stream));
            // The listener is replaced on every bind so the captured flags and stream match this
            // bind.
            itemView.setOnFocusChangeListener(null);
            itemView.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(stream, this, LiveChannelAdapter.this, isSelected, isFocused, view, hasFocus));
            // A recycled view that already holds focus fires no focus-change event, so the focused
            // style is applied directly here.
            if (itemView.hasFocus()) {
                nameText.setTextColor(itemView.getContext().getColor(R.color.channel_text_highlighted));
                itemView.setBackgroundResource(R.drawable.channel_bg_focused);
                restartMarquee();
            }
        }
    }

    // DEFAULT sorts by num and then by name; ALPHABETICAL sorts by name alone.
    public static enum SortMode {
        DEFAULT, ALPHABETICAL;

        private static final EnumEntries<LiveChannelAdapter.SortMode> ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<LiveChannelAdapter.SortMode> getEntries() {
            return ENTRIES;
        }
    }
}
