/*
 * Assigns the given AppCache directly to a TakeAwayStoreFragment's cache field.
 */
package app.hilt.fragment;

import app.session.AppCache;

public abstract class FragmentFieldInjector {
  public static void setInjectedFactory(TakeAwayStoreFragment instance, AppCache cache) {
    instance.cache = cache;
  }
}
