/*
 * Subtype of a_2 that adds an isReady query.
 */
package app.effects;

import ei.a_2;

public interface ReadyFlag extends a_2 {
    public boolean isReady();
}
