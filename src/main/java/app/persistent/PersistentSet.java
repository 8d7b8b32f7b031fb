/*
 * Combines the standard Set contract with PersistentCollection and interface a_2.
 */
package app.persistent;

import java.util.Set;

public interface PersistentSet<E> extends Set<E>, PersistentCollection<E>, fi.a_2 {}
