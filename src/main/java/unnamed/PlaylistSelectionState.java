/*
 * Adapts a PlaylistViewModel to SelectionState by reading the item count, categories and selected
 * index from the owner on each call; nothing is cached here.
 */
package unnamed;

@Stability(parameters = 0)
public final class PlaylistSelectionState implements SelectionState {
    public static final int STABILITY = 8;

    @NotNull
    public final PlaylistViewModel owner;
    
    public PlaylistSelectionState(@NotNull PlaylistViewModel owner) {
        super();
    
        this.owner = owner;
    }
    
    @Override
    public int getItemCount() {
        return this.owner.getPlaylistState().getItemCount();
    }
    
    @Override
    public void release() {
        // Disposes the owner's disposable if one is set. The field is not cleared, so a later call
        // disposes the same object again.
        Disposable disposable = this.owner.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
    
    @Override
    public boolean hasItems() {
        return !this.owner.getPlaylistState().getCategories().isEmpty();
    }
    
    @Override
    public int getCurrentIndex() {
        return this.owner.getSelectedIndex();
    }
    
    @Override
    public int getFirstIndex() {
        // Returns the index of the first category; hasItems tells whether such a category exists.
        return CollectionsKt.first(this.owner.getPlaylistState().getCategories()).getIndex();
    }
    
    @NotNull
    public final PlaylistViewModel getOwner() {
        return this.owner;
    }
}
