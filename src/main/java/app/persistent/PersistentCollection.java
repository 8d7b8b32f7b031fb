/*
 * Combines the standard Collection contract with interface a_2 from package fi.
 */
package app.persistent;

import java.util.Collection;

public interface PersistentCollection<E> extends Collection<E>, fi.a_2 {}
