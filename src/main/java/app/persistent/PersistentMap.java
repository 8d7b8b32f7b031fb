/*
 * A Map that yields a builder, whose build() gives back a PersistentMap.
 */
package app.persistent;

import java.util.Map;

public interface PersistentMap<K, V> extends Map<K, V>, fi.a_2 {
  PersistentMapBuilder<K, V> builder();

  public interface PersistentMapBuilder<K, V> extends Map<K, V>, fi.e_2 {
    PersistentMap<K, V> build();
  }
}
