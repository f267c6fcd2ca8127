/*
 * Backs a RecyclerView that shows one row per Playlist followed by a trailing "add" row, picking
 * the row type by position and inflating a matching layout for each. Clicks on either row go to
 * one two-argument listener: the playlist with false from a playlist row, or null with true from
 * the add row. Two independent highlights are kept: selectedPosition, an index set by
 * setSelectedPosition or clearSelection, and selectedId, a playlist id set by setSelectedId. Each
 * setter calls notifyItemChanged only for the affected rows, so onBindViewHolder re-runs for them
 * and restyles the badge and title colour.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenriren.zyon.ResourceIds;
import com.fenriren.zyon.models.Playlist;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nPortalAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PortalAdapter.kt\ncom/fenriren/zyon/adapters/PortalAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,347:1\n1878#2,3:348\n*S KotlinDebug\n*F\n+ 1 PortalAdapter.kt\ncom/fenriren/zyon/adapters/PortalAdapter\n*L\n165#1:348,3\n*E\n"})
public final class PortalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Code 1 marks the trailing add row and 0 a playlist row; getItemViewType and
    // onCreateViewHolder write these same values as literals.
    private static final int VIEW_TYPE_ADD = 1;
    private static final int VIEW_TYPE_ITEM = 0;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final int SPAN_COUNT = 8;

    // Held under the invariant type through the unchecked cast in the constructor; it is only
    // invoked with a Playlist or null and a Boolean, and its return value is ignored.
    @NotNull
    private final Function2<Playlist, Boolean, kotlin.Unit> listener;

    // The constructor keeps the caller's list itself, not a copy, and setPlaylists clears and
    // refills this same object, so the caller's list changes too and must support clear and
    // addAll.
    @NotNull
    private List<Playlist> playlists;

    // Id of the playlist marked current, null for none; onBindViewHolder matches it against
    // Playlist.getId(), so the mark follows the playlist even if its index changes.
    @Nullable
    private Long selectedId;
    // Adapter index of the selected row, -1 when nothing is selected; setSelectedPosition skips
    // the refresh for any negative value.
    private int selectedPosition;

    // Inner rather than static so that bind can reach the enclosing adapter and its listener.
    public final class AddViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final ImageView iconView;

        @NotNull
        private final TextView titleView;

        /**
         * The casts assume the add-row layout has an ImageView and a TextView with these ids; a
         * missing id fails later, when bind dereferences the field.
         */
        public AddViewHolder(View itemView) {
            super(itemView);

            View foundIcon = itemView.findViewById(ResourceIds.Layout.addIcon);
            this.iconView = (ImageView) foundIcon;

            View foundTitle = itemView.findViewById(ResourceIds.Layout.addTitle);
            this.titleView = (TextView) foundTitle;
        }

        public static void onAddClick(PortalAdapter adapter, View view) {
            // A null playlist tells the listener that the "add" entry was clicked
            adapter.listener.invoke(null, Boolean.TRUE);
        }

        /**
         * The scale is set to 0.9 in both branches, so focus only swaps the background drawable
         * and never changes the icon's size.
         */
        public static void onAddFocusChange(AddViewHolder holder, View view, boolean hasFocus) {
            if (hasFocus) {
                holder.iconView.setBackgroundResource(ResourceIds.Drawable2.focusedBackground);
                holder.iconView.setScaleX(0.9F);
                holder.iconView.setScaleY(0.9F);
                return;
            }
            holder.iconView.setBackgroundResource(ResourceIds.Drawable2.defaultBackground);
            holder.iconView.setScaleX(0.9F);
            holder.iconView.setScaleY(0.9F);
        }

        /**
         * Focusable for key navigation but not in touch mode, so a tap fires the click at once
         * instead of first taking focus.
         */
        private final void bindFocus() {
            this.itemView.setFocusable(true);
            this.itemView.setFocusableInTouchMode(false);
            this.itemView.setOnFocusChangeListener((v, hasFocus) -> onAddFocusChange(this, v, hasFocus));
        }

        /**
         * Each bind reinstalls the click and focus listeners, replacing any left on this recycled
         * holder from an earlier bind.
         */
        public final void bind() {
            this.iconView.setImageResource(ResourceIds.Drawable2.icAdd);
            this.titleView.setText("Adicionar");
            View itemView = this.itemView;
            PortalAdapter portalAdapter = PortalAdapter.this;
            itemView.setOnClickListener(v -> onAddClick(portalAdapter, v));
            bindFocus();
        }
    }

    // badgeView is nullable because findViewById may return null for it, and every use of it is
    // null-checked, while icon and title are used directly.
    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final ImageView iconView;

        @Nullable
        private final ImageView badgeView;

        @NotNull
        private final TextView titleView;

        /**
         * Icon and title are cast with no null check; only the badge is tolerated as absent.
         */
        public PlaylistViewHolder(View itemView) {
            super(itemView);

            View foundIcon = itemView.findViewById(ResourceIds.Layout.playlistIcon);
            this.iconView = (ImageView) foundIcon;

            View foundTitle = itemView.findViewById(ResourceIds.Layout.playlistName);
            this.titleView = (TextView) foundTitle;

            this.badgeView = (ImageView) itemView.findViewById(ResourceIds.Layout.playlistBadge);
        }

        /**
         * The FALSE flag is what separates a playlist click from the add-row click, which sends
         * TRUE.
         */
        public static void onItemClick(PortalAdapter adapter, Playlist playlist, View view) {
            adapter.listener.invoke(playlist, Boolean.FALSE);
        }

        /**
         * Unlike the add row, only the background changes with focus; no scale is applied.
         */
        public static void onItemFocusChange(PlaylistViewHolder holder, View view, boolean hasFocus) {
            if (hasFocus) {
                holder.iconView.setBackgroundResource(ResourceIds.Drawable2.focusedBackground);
                return;
            }
            holder.iconView.setBackgroundResource(ResourceIds.Drawable2.defaultBackground);
        }

        /**
         * Same focus setup as the add row: focusable by keys, not in touch mode, with the
         * background swapped by onItemFocusChange.
         */
        private final void bindFocus(boolean isSelected) {
            this.itemView.setFocusable(true);
            this.itemView.setFocusableInTouchMode(false);
            this.itemView.setOnFocusChangeListener((v, hasFocus) -> onItemFocusChange(this, v, hasFocus));
        }

        /**
         * For an empty URL, clearing the Glide request on this recycled view comes before setting
         * the placeholder, so an earlier load for another playlist cannot finish later and
         * overwrite it.
         */
        private final void loadIcon(Playlist playlist) {
            if (playlist.getIconUrl().length() > 0) {
                View view = this.itemView;
                // With DiskCacheStrategy.ALL both source and decoded images go to disk, memory
                // caching stays on, and the placeholder shows while loading and again if the load
                // fails.
                Glide.with(view.getContext()).load(playlist.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false).placeholder(ResourceIds.Drawable2.playlistPlaceholder).error(ResourceIds.Drawable2.playlistPlaceholder).into(this.iconView);
                return;
            }
            Glide.with(this.itemView.getContext()).clear(this.iconView);
            this.iconView.setImageResource(ResourceIds.Drawable2.playlistPlaceholder);
        }

        /**
         * Cases are checked in order, with isCurrent taking precedence over isSelected; current or
         * selected both show selectedBadge and a white title, otherwise the badge is hidden and
         * the title takes unselectedText. Example: a row whose id is current but whose position is
         * not selected still gets the badge.
         */
        private final void updateBadge(boolean isSelected, boolean isCurrent) {
            if (isCurrent) {
                ImageView badge = this.badgeView;
                if (badge != null) {
                    badge.setVisibility(View.VISIBLE);
                }
                ImageView sameBadge = this.badgeView;
                if (sameBadge != null) {
                    sameBadge.setImageResource(ResourceIds.Drawable2.selectedBadge);
                }
                this.titleView.setTextColor(this.itemView.getContext().getColor(android.R.color.white));
                return;
            }

            ImageView badge = this.badgeView;
            if (isSelected) {
                if (badge != null) {
                    badge.setVisibility(View.VISIBLE);
                }

                ImageView sameBadge = this.badgeView;
                if (sameBadge != null) {
                    sameBadge.setImageResource(ResourceIds.Drawable2.selectedBadge);
                }

                this.titleView.setTextColor(this.itemView.getContext().getColor(android.R.color.white));
                return;
            }

            if (badge != null) {
                // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
                badge.setVisibility(View.GONE);
            }

            this.titleView.setTextColor(this.itemView.getContext().getColor(ResourceIds.Attr.unselectedText));
        }

        /**
         * Sets the title, icon, badge and both listeners on every call, so a recycled holder keeps
         * nothing visible from its previous playlist; the click lambda captures this call's
         * playlist.
         */
        public final void bind(@NotNull Playlist playlist, boolean isSelected, boolean isCurrent) {

            this.titleView.setText(playlist.getName());
            loadIcon(playlist);
            updateBadge(isSelected, isCurrent);

            View itemView = this.itemView;
            PortalAdapter portalAdapter = PortalAdapter.this;
            itemView.setOnClickListener((v) -> onItemClick(portalAdapter, playlist, v));
            bindFocus(isSelected);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // The list is stored as given and the selection starts empty (-1, null id); the cast narrows
    // the listener's wildcard type so it can be invoked directly.
    @SuppressWarnings("unchecked")
    public PortalAdapter(@NotNull List<Playlist> list, @NotNull Function2<? super Playlist, ? super Boolean, kotlin.Unit> listener) {
        this.playlists = list;
        this.listener = (Function2<Playlist, Boolean, kotlin.Unit>) listener;
        this.selectedPosition = -1;
    }

    public final void clearSelection() {
        setSelectedPosition(-1);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the trailing "add" entry
        return this.playlists.size() + 1;
    }

    // The add row is the index equal to the playlist count. Example: with 3 playlists, positions 0
    // to 2 return 0 and position 3 returns 1.
    @Override
    public int getItemViewType(int position) {
        return position == this.playlists.size() ? 1 : 0;
    }

    // Playlist rows are matched in two ways, isSelected by position against selectedPosition and
    // isCurrent by id against selectedId; a playlist holder asked to bind at an index past the
    // list is left untouched.
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaylistViewHolder) {
            if (position < this.playlists.size()) {
                Playlist playlist = this.playlists.get(position);
                boolean isSelected = position == this.selectedPosition;
                // The null check runs before longValue(), so a null selectedId is never unboxed.
                Long currentId = this.selectedId;
                ((PlaylistViewHolder) holder).bind(playlist, isSelected, currentId != null && playlist.getId() == currentId.longValue());
                return;
            }
            return;
        }
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).bind();
        }
    }

    // viewType comes from getItemViewType; the layouts are inflated with attachToRoot false
    // because RecyclerView attaches them itself, and any other value throws
    // IllegalArgumentException.
    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;

        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.Menu.playlistItem, parent, false);
            return new PlaylistViewHolder(Objects.requireNonNull(view));
        }
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.Menu.addItem, parent, false);
            return new AddViewHolder(Objects.requireNonNull(view));
        }

        throw new IllegalArgumentException("Tipo de view desconhecido: " + viewType);
    }

    // Copying is skipped when given the adapter's own list, since clearing it first would also
    // empty the source; in either case every row is redrawn, and selectedPosition is not adjusted,
    // so it may now point at a different playlist.
    public final void setPlaylists(@NotNull List<Playlist> playlists) {
        if (this.playlists != playlists) {
            this.playlists.clear();

            this.playlists.addAll(playlists);
        }
        notifyDataSetChanged();
    }

    // Refreshes every row whose id equals either the old or the new selectedId. Example: switching
    // from id 5 to id 9 refreshes the row holding 5 and the row holding 9; with both null nothing
    // is refreshed, and duplicate ids are each refreshed.
    public final void setSelectedId(@Nullable Long id) {
        Long previousId = this.selectedId;
        this.selectedId = id;

        // Refresh the rows of both the previously and the newly selected playlist
        Iterator<Playlist> iterator = this.playlists.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Playlist playlist = iterator.next();
            int nextIndex = index + 1;
            // index turns negative only after passing Integer.MAX_VALUE; throwIndexOverflow then
            // throws, so the throw null that follows is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // First branch: the row did not hold the old id and is refreshed only if it holds the
            // new one; else branch: the row held the old id and is always refreshed.
            if (previousId == null || playlist.getId() != previousId.longValue()) {
                Long currentId = this.selectedId;
                if (currentId != null && playlist.getId() == currentId.longValue()) {
                    notifyItemChanged(index);
                }
            } else {
                notifyItemChanged(index);
            }
            index = nextIndex;
        }
    }

    // Example: moving from 2 to 5 refreshes rows 2 and 5, and moving from 2 to -1 refreshes only
    // row 2; setting the same position again refreshes that row twice.
    public final void setSelectedPosition(int position) {
        int previousPosition = this.selectedPosition;
        this.selectedPosition = position;

        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition);
        }

        int currentPosition = this.selectedPosition;
        if (currentPosition >= 0) {
            notifyItemChanged(currentPosition);
        }
    }
}
