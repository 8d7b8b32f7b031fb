/*
 * Minimal contract: anything that can supply a raw, untyped Iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
  Iterator iterator();
}
