/*
 * Adds an update call, taking the old value, the property and the new value, to the Transformer
 * contract.
 */
package app.callback;

import lh.k_2;

public interface MutableTransformer extends Transformer {
    @Override
    public Object transform(Object value, k_2 property);

    public void update(Object oldValue, k_2 property, Object newValue);
}
