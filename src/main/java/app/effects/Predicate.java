/*
 * Subtype of l_2 that adds a boolean test on a state object.
 */
package app.effects;

import ei.l_2;

public interface Predicate extends l_2 {
    public boolean test(Object state);
}
