/*
 * Declares one transform call that maps a value and a k_2 property to a result.
 */
package app.callback;

import lh.k_2;

public interface Transformer {
    public Object transform(Object value, k_2 property);
}
