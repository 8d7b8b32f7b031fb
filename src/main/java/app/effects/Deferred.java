/*
 * Subtype of l_2 that declares no members of its own.
 */
package app.effects;

import ei.l_2;

public interface Deferred extends l_2 {
}
