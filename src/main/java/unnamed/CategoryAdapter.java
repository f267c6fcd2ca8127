/*
 * Supplies a RecyclerView with category rows: four fixed rows (search, all, favorites, recent)
 * placed ahead of the caller's own categories, each showing a count taken from a provider
 * function. setCategories builds visibleCategories and rebinds every row, while updateSearchQuery
 * stores the selected id and rebinds only the rows whose id matches the old or new value.
 * onBindViewHolder passes each row's selection state and count to CategoryViewHolder.bind. bind
 * sets colors, click and key handlers, and a title marquee that scrolls text wider than its view
 * while the row is selected or focused.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriren.zyon.R;
import com.fenriren.zyon.models.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nCategoryAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CategoryAdapter.kt\ncom/fenriren/zyon/adapters/CategoryAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,313:1\n827#2:314\n855#2,2:315\n1878#2,3:317\n*S KotlinDebug\n*F\n+ 1 CategoryAdapter.kt\ncom/fenriren/zyon/adapters/CategoryAdapter\n*L\n69#1:314\n69#1:315,2\n97#1:317,3\n*E\n"})
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public static final int $stable = 8;

    @NonNull
    private final Function1<Category, Unit> onCategoryClick;
    @NonNull
    private final Function1<String, Integer> categoryCountProvider;
    @NonNull
    private List<Category> allCategories;
    // The list that getItemCount and onBindViewHolder read; it stays empty until a setCategories
    // call replaces it.
    @NonNull
    private List<Category> visibleCategories;
    // Holds the id of the selected row rather than free text; it is null until updateSearchQuery
    // runs, so no row starts out selected.
    @Nullable
    private String searchQuery;
    // Fixed rows put first when keepCustom is set and no other default list is passed; each is
    // built with a count field of 0.
    @NonNull
    private final List<Category> defaultCategories;

    public CategoryAdapter(@NonNull Function1<? super Category, Unit> onCategoryClick, @NonNull Function1<? super String, Integer> categoryCountProvider) {
        super();
        this.onCategoryClick = (Function1<Category, Unit>) onCategoryClick;
        this.categoryCountProvider = (Function1<String, Integer>) categoryCountProvider;
        this.allCategories = (List) EmptyList.INSTANCE;
        this.visibleCategories = this.allCategories;
        this.defaultCategories = (List) CollectionsKt.listOf(
                new Category[]{
                        new Category("search", "Pesquisar", 0),
                        new Category("all", "Todos", 0),
                        new Category("favorites", "Favoritos", 0),
                        new Category("recent", "Recentes", 0)
                }
        );



    }

    // Constructor used when the count provider is left out: bit 2 of mask swaps in
    // defaultCategoryCount, so every row shows 0.
    public CategoryAdapter(Function1 onCategoryClick, Function1 categoryCountProvider, int mask, DefaultConstructorMarker marker) {
        this(onCategoryClick, (mask & 2) != 0 ? (Function1<String, Integer>) CategoryAdapter::defaultCategoryCount : categoryCountProvider);
    }

    // Count used when no count provider is given
    public static int defaultCategoryCount(String categoryId) {
        return 0;
    }

    // Fills left-out arguments from mask: bit 2 sets keepCustom to true, and bit 4 sets
    // defaultCategories to null, which makes setCategories fall back to the field list.
    public static void setCategories$default(CategoryAdapter adapter, List categories, boolean keepCustom, List defaultCategories, int mask, Object marker) {
        if ((mask & 2) != 0) {
            keepCustom = true;
        }

        if ((mask & 4) != 0) {
            defaultCategories = null;
        }



        adapter.setCategories(categories, keepCustom, defaultCategories);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.CategoryViewHolder holder, int position) {
        Category category = (Category)this.visibleCategories.get(position);
        // The provider is asked again on every bind, so a row shows the count as of its latest
        // rebind; a null return would fail at the Number cast.
        int count = ((Number)this.categoryCountProvider.invoke(category.getCategoryId())).intValue();
        // A row is selected only when its id equals searchQuery exactly, so while searchQuery is
        // null no row with a non-null id matches.
        boolean isSelected = Intrinsics.areEqual(category.getCategoryId(), this.searchQuery);
        holder.bind(category, isSelected, count);

    }


    @Override
    @NonNull
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType
    ) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(Objects.requireNonNull(view));
    }

    public final void updateSearchQuery(@NonNull String query) {
        // The old id is kept so the row losing its selection is redrawn along with the row gaining
        // it.
        String previousQuery = this.searchQuery;
        this.searchQuery = query;

        Iterator<Category> iterator = this.visibleCategories.iterator();

        int index = 0;

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index turns negative only after passing Integer.MAX_VALUE, so this guard stops the
            // loop instead of notifying a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Category category = (Category)item;
            // Only the affected rows rebind; for example, moving from "all" to "favorites" with
            // the four default rows first notifies positions 1 and 2.
            if (Intrinsics.areEqual(category.getCategoryId(), previousQuery) || Intrinsics.areEqual(category.getCategoryId(), query)) {
                this.notifyItemChanged(index);
            }

            index = nextIndex;
        }

    }

    // The other names callers use for setCategories and updateSearchQuery, with the defaults of
    // setCategories$default.
    public final void setCategories(@NonNull List<Category> categories) { setCategories(categories, true, null); }
    public final void submitCategories(@NonNull List<Category> categories) { setCategories(categories, true, null); }
    public final void submitCategories(@NonNull List<Category> categories, boolean keepCustom) { setCategories(categories, keepCustom, null); }
    public final void updateCategories(@NonNull List<Category> categories, boolean keepCustom) { setCategories(categories, keepCustom, null); }
    public final void setSelectedCategory(String categoryId) { updateSearchQuery(categoryId); }

    // With keepCustom set, rows whose id is one of the four reserved ids are dropped from
    // categories and the rest are appended after the default list; otherwise categories becomes
    // the visible list as given. For example, [all, movies, favorites, news] becomes [search, all,
    // favorites, recent, movies, news], so no reserved row appears twice.
    public final void setCategories(@NonNull List<Category> categories, boolean keepCustom, @Nullable List<Category> defaultCategories) {

        if (keepCustom) {
            Iterable<Category> source = categories;
            Collection<Category> custom = new ArrayList<>();
            Iterator<Category> iterator = source.iterator();

            while(true) {
                while(iterator.hasNext()) {
                    Category element = iterator.next();
                    Category cat = element;
                    // Matching is by id only, so a caller's own category that reuses a reserved id
                    // is dropped as well.
                    if (!ArraysKt.toSet(new String[]{ "search", "all", "favorites", "recent" }).contains(cat.getCategoryId())) {
                        custom.add(element);
                    }
                }

                source = custom;
                break;
            }

            // CollectionsKt.plus builds a new list, so on this path later changes to the caller's
            // list do not reach visibleCategories.
            this.visibleCategories = CollectionsKt.plus(defaultCategories != null ? defaultCategories : this.defaultCategories, source);
        } else {
            this.visibleCategories = categories;
        }

        // Every row rebinds, since positions can shift when the whole list is replaced.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.visibleCategories.size();
    }


    // Inner rather than static so its handlers can reach the adapter's onCategoryClick.
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final TextView titleView;
        @NonNull
        private final TextView countView;
        @NonNull
        private final ImageView iconView;
        /**
         * The running marquee animator, or null when none runs; stopMarquee clears it.
         */
        @Nullable
        private ObjectAnimator focusAnimator;
        /**
         * A single shared Runnable, so removeCallbacks in stopMarquee can find and drop a start
         * that was posted but has not yet run.
         */
        @NonNull
        private final Runnable marqueeStarter = this::startTitleMarquee;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            View title = itemView.findViewById(R.id.category_name);

            this.titleView = (TextView) title;
            this.countView = (TextView) itemView.findViewById(R.id.category_count);
            this.iconView = (ImageView)itemView.findViewById(R.id.category_icon);

        }

        public final void bind(@NonNull Category category, boolean isSelected, int count) {

            // The search row shows an icon and no count; every other row hides the icon and shows
            // the provider's count.
            if (Intrinsics.areEqual(category.getCategoryId(), "search")) {
                this.titleView.setText((CharSequence)category.getCategoryName());

                this.iconView.setVisibility(View.VISIBLE);
                this.countView.setVisibility(View.GONE);
            } else {
                this.titleView.setText((CharSequence)category.getCategoryName());
                this.iconView.setVisibility(View.GONE);
                this.countView.setText((CharSequence)String.valueOf(count));
                this.countView.setVisibility(View.VISIBLE);
            }

            this.itemView.setFocusable(true);
            this.itemView.setFocusableInTouchMode(false);
            // Selected styling is applied first, and the focus handling below may replace it.
            if (isSelected ) {
                this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_selected));
                this.countView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_selected));
                this.iconView.setColorFilter(this.itemView.getContext().getColor(R.color.category_text_selected));
                this.itemView.setBackgroundResource(R.drawable.category_bg_selected);
                this.restartMarquee();
            } else {
                this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_normal));
                this.countView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_normal));
                this.iconView.setColorFilter(this.itemView.getContext().getColor(R.color.category_text_normal));
                this.itemView.setBackgroundResource(R.drawable.category_bg_normal);
                this.stopMarquee();
            }

            this.itemView.setFocusable(true);
            this.itemView.setClickable(true);
            // Each bind replaces these listeners, so on a recycled view they always hold the
            // category and isSelected of the latest bind.
            this.itemView.setOnClickListener((view) -> {
                CategoryAdapter.this.onCategoryClick.invoke(category);
            });
            this.itemView.setOnKeyListener((view, keyCode, event) -> {
                boolean handled = false;
                // Only action value 0 with key code 23 or 66 fires the click and is consumed; any
                // other key returns false and goes on to default handling.
                if (event.getAction() == 0 && (keyCode == 23 || keyCode == 66)) {
                    CategoryAdapter.this.onCategoryClick.invoke(category);
                    handled = true;
                }

                return handled;
            });
            // On losing focus, the row returns to selected or normal styling according to the
            // isSelected captured at this bind.
            this.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {

                    this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_selected));
                    this.countView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_selected));

                    this.itemView.setBackgroundResource(R.drawable.category_bg_focused);
                    this.restartMarquee();

                } else if (isSelected) {

                    this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_selected));
                    this.countView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_selected));
                    this.itemView.setBackgroundResource(R.drawable.category_bg_selected);
                    this.restartMarquee();

                } else {

                    this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_normal));
                    this.countView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_normal));
                    this.itemView.setBackgroundResource(R.drawable.category_bg_normal);
                    this.stopMarquee();
                }
            });



            // A row that already holds focus when it is rebound gets no focus-change callback, so
            // the focused styling is applied here directly.
            if (this.itemView.hasFocus()) {
                this.titleView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_selected));
                this.countView.setTextColor(this.itemView.getContext().getColor(R.color.category_text_selected));
                this.itemView.setBackgroundResource(R.drawable.category_bg_focused);
                this.restartMarquee();
            }

        }

        private final void restartMarquee() {
            // Stopping first keeps each row to at most one animator and one pending start.
            this.stopMarquee();
            // post runs the start later on the view's message queue, after bind returns, and the
            // title's width is read at that point.
            this.titleView.post(this.marqueeStarter);
        }

        private final void stopMarquee() {
            this.titleView.removeCallbacks(this.marqueeStarter);
            if (this.focusAnimator != null) {
                this.focusAnimator.cancel();
            }

            this.focusAnimator = null;

            // Returns the title to its start, because a cancelled animator leaves scrollX wherever
            // it stopped.
            this.titleView.setScrollX(0);

        }

        // Scrolls a title that does not fit back and forth
        private final  void startTitleMarquee() {
            TextPaint paint = this.titleView.getPaint();
            float textWidth = paint.measureText(this.titleView.getText().toString());
            float availableWidth = (float)(this.titleView.getWidth() - this.titleView.getPaddingStart() - this.titleView.getPaddingEnd());
            // Titles that fit are left still; if the view still has zero width, availableWidth is
            // at most zero, so any non-empty title animates.
            if (textWidth > availableWidth) {
                float overflow = textWidth - availableWidth;
                // Scrolls 50 px past the overflow; for example, 300 px of text in 200 px of room
                // gives an overflow of 100 and a scrollEnd of 150.
                int scrollEnd = (int)(overflow + (float)50);
                ObjectAnimator animator = ObjectAnimator.ofInt((Object)this.titleView, "scrollX", new int[]{0, scrollEnd});
                // Duration grows with text width at 100 px per second, so 300 px of text runs 3000
                // ms per cycle.
                animator.setDuration((long)(textWidth / (float)100 * (float)1000));
                animator.setRepeatCount(-1);
                animator.setRepeatMode(1);
                // The 800 ms delay shows the start of the title before scrolling begins.
                animator.setStartDelay(800L);
                animator.start();
                // Stored so that stopMarquee can cancel it.
                this.focusAnimator = animator;
            }

        }

    }


}
