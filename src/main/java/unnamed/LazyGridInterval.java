/*
 * Bundles the four per-index callbacks that one grid interval needs: the key, the content type,
 * the span and the composable content. getKey and getContentType satisfy IntervalList.Interval,
 * while getSpan and getItemContent give access to the other two. Each field is final and set once
 * by the constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LazyGridInterval implements IntervalList.Interval {
    public static final int stable = 0;

    /**
     * 给定索引的键
     */
    @NonNullReturn
    public final Function1<Integer, Object> keyProvider;

    /**
     * 给定索引的内容类型
     */
    @NotNull
    public final Function1<Integer, Object> contentTypeProvider;

    /**
     * 每个索引的项目跨度。
     */
    @NonNullReturn
    public final Function1<Integer, ItemSpan> span;

    /**
     * 内容回调。
     */
    @NotNull
    public final Function4<GridItemScope, Integer, Composer, Integer, Unit> itemContent;

    /**
     * @param key 给出键的回调
     * @param contentTypeProvider 返回给定索引的类型
     * @param span 给定索引的项目跨度
     * @param itemContent 该间隔的内容
     */
    public LazyGridInterval(
            @NonNullReturn Function1<? super Integer, ? extends Object> key,
            @NotNull Function1<? super Integer, ? extends Object> contentTypeProvider,
            @NonNullReturn Function1<? super Integer, ItemSpan> span,
            @NotNull Function4<? super GridItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> itemContent
    ) {
        // These casts are unchecked and do nothing at run time because of erasure; for example, a
        // Function1<Number, String> passed in is stored as Function1<Integer, Object> and still
        // accepts Integer arguments, because its real bounds are wider than the stored type.
        this.keyProvider = (Function1<Integer, Object>) key;
        this.contentTypeProvider = (Function1<Integer, Object>) contentTypeProvider;
        this.span = (Function1<Integer, ItemSpan>) span;
        this.itemContent = (Function4<GridItemScope, Integer, Composer, Integer, Unit>) itemContent;
    }

    @Override
    @NotNull
    public Function1<Integer, Object> getContentType() {
        return this.contentTypeProvider;
    }

    @NotNull
    public final Function4<GridItemScope, Integer, Composer, Integer, Unit> getItemContent() {
        return this.itemContent;
    }

    @NonNullReturn
    public final Function1<Integer, ItemSpan> getSpan() {
        return this.span;
    }

    @Override
    @NonNullReturn
    public Function1<Integer, Object> getKey() {
        return this.keyProvider;
    }
}
