package app.store.choose;

/**
 * Sets the name of the ChooseStoreViewModel class
 */
public abstract class ChooseStoreViewModelName {
    /**
     * Gets the name of the ChooseStoreViewModel class
     */
    public static String getClassName() {
        // Must match ChooseStoreViewModel's fully qualified name, kept in step on any move.
        return "pt.bravitra.app.presentation.home.choosestore.ChooseStoreViewModel";
    }
}
