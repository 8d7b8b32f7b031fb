/*
 * A Sequence that also declares skip, which takes an int and returns a Sequence.
 */
package app.sequence;

public interface IndexedSequence extends Sequence {
  Sequence skip(int count);
}
