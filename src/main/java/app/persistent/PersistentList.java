/*
 * Lists of this type can give a view over an index range of themselves. The nested sub-list holds
 * the source, a start offset and a size, passes bounds to v0.d_2 before use, and reads element i
 * at offset plus i.
 */
package app.persistent;

import java.util.List;

public interface PersistentList<E> extends List<E>, PersistentCollection<E>, fi.a_2 {
  default PersistentList<E> persistentSubList(int fromIndex, int toIndex) {
    return new PersistentSubList<>(this, fromIndex, toIndex);
  }

  static final class PersistentSubList<E> extends th.c_2<E> implements PersistentList<E> {
    private final PersistentList<E> source;
    private final int fromIndex;
    private final int toIndex;
    private int size;

    // Size accessor of the base list
    @Override
    public int a() {
      return this.size;
    }

    @Override
    public E get(int index) {
      v0.d_2.a(index, this.size);
      return this.source.get(this.fromIndex + index);
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
      return persistentSubList(fromIndex, toIndex);
    }

    @Override
    public PersistentList<E> persistentSubList(int fromIndex, int toIndex) {
      v0.d_2.c(fromIndex, toIndex, this.size);
      // Offsets are added, so sub-list 1..3 of a sub-list starting at 2 points straight at source
      // range 3..5.
      return new PersistentList.PersistentSubList<>(this.source, this.fromIndex + fromIndex, this.fromIndex + toIndex);
    }

    public PersistentSubList(PersistentList<E> source, int fromIndex, int toIndex) {
      super();
      this.source = source;
      this.fromIndex = fromIndex;
      this.toIndex = toIndex;
      v0.d_2.c(this.fromIndex, this.toIndex, this.source.size());
      // Size is fixed here; for example range 2..5 gives size 3.
      this.size = this.toIndex - this.fromIndex;
    }
  }
}
