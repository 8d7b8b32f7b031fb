package app;

/**
 * Data-binding variable ids, as the layouts' binding classes in the tree dispatch on them.
 */
public final class BR {
    public static final int viewModel = 75;

    private BR() {
    }
}
