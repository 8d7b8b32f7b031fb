/*
 * Sets a fragment's cache field to the AppCache passed in, replacing any earlier value.
 */
package app.home.choosestore;

import app.session.AppCache;

public abstract class ViewFieldInjector {
   public static void injectCoordinator(ChooseStoreFragment receiver, AppCache injectedCache) {
      receiver.cache = injectedCache;
   }
}
