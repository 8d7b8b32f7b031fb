/*
 * Joins java.util.Collection with fi.CollectionMarker and declares no methods of its own.
 */
package uk;

import java.util.Collection;

public interface MutableCollectionView extends Collection, fi.CollectionMarker {
}
