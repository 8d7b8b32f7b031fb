/*
 * Hands out empty persistent list, map and set values, each taken from a static factory or field
 * in another package rather than built here.
 */
package app.persistent;

import s0.l_2;

/**
 * Function to instantiate empty collections of various kinds.
 */

public abstract class PersistentCollections {
  
  public static final PersistentListBuilderBase emptyPersistentList() {
    PersistentListBuilderBase persistentList = l_2.b();
    return persistentList;
  }

  public static final PersistentMap emptyPersistentMap() {
    return t0.d_2.g.a();
  }

  public static final PersistentSetBase emptyPersistentSet() {
    return u0.b_2.h.a();
  }
}
