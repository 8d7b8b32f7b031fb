package app.store.choose;

import pt.bravitra.app.presentation.home.choosestore.ChooseStoreActivity;

/**
 * Injector for {@link ChooseStoreActivity}
 */
public interface ChooseStoreInjector {
    /**
     * Injects the ChooseStoreActivity
     *
     * @param activity the ChooseStoreActivity
     */
    void inject(ChooseStoreActivity activity);
}
