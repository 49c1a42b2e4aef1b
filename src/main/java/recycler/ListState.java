package recycler;

/**
 * The state of a list: how many items its adapter holds.
 */
public final class ListState {
    public int itemCount;

    public int getItemCount() {
        return itemCount;
    }
}
