package unnamed;

/**
 * Supplies items by index. The range of valid indices is left to each implementation.
 */
public interface ItemProvider {
    /**
     * 返回 {@code index} 对应的 item。
     *
     * @param index item的索引
     * @return item
     */
    Item getItemAt(int index);
}
