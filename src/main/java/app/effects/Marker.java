/*
 * Subtype of a_2 that declares no members of its own.
 */
package app.effects;

import ei.a_2;

public interface Marker extends a_2 {
}
