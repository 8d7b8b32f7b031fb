/*
 * Declares one method that injects dependencies into a given ChooseStoreFragment.
 */
package app.home.choosestore;

public interface FragmentInjector {
   void inject(ChooseStoreFragment fragment);
}
