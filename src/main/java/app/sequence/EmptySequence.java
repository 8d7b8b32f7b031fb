/*
 * A single shared sequence with no elements. skip returns this same instance for any amount,
 * negative included, and iteration uses a shared empty iterator.
 */
package app.sequence;

import java.util.Iterator;

import collections.EmptyIterator;

final class EmptySequence implements Sequence, IndexedSequence {
  public static final EmptySequence EMPTY = new EmptySequence();

  private EmptySequence() {
  }

  @Override
  public EmptySequence skip(int amount) {
    return EMPTY;
  }

  @Override
  public Iterator iterator() {
    return EmptyIterator.INSTANCE;
  }
}
