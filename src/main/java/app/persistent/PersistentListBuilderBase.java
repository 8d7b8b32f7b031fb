package app.persistent;

import ei.l_2;

import java.util.Collection;
import java.util.List;

/**
 * Every modifier returns the resulting list; callers should keep the returned value rather than
 * relying on the receiver.
 */
public interface PersistentListBuilderBase<E> extends PersistentList<E>, PersistentCollection<E> {
  /**
   * Appends the specified element to the end of this list.
   *
   * @return the persistent list containing all original elements and the appended one.
   */
  PersistentListBuilderBase<E> append(E element);
  
  PersistentListBuilderBase<E> addAt(int index, E element);

  PersistentListBuilderBase<E> appendAll(Collection<? extends E> elements);
  
  PersistentListBuilderBase<E> removeItem(E element);

  PersistentListBuilderBase<E> removeAllItems(Collection<? extends E> elements);

  PersistentListBuilderBase<E> removeAt(int index);

  PersistentListBuilderBase<E> setAt(int index, E element);
  
  PersistentListBuilderBase<E> removeIf(l_2 matches);

  /**
   * Builder side exposes the standard List interface; build() turns it back into a persistent
   * list.
   */
  interface PersistentListBuilder<E> extends List<E>, Collection<E>, fi.b_2, fi.d_2 {
    PersistentListBuilderBase<E> build();
  }

  /**
   * Returns a builder for batching many changes before a single build().
   */
  PersistentListBuilder<E> builder();
}
