/*
 * Declares a host that exposes a scope and an EffectRunner, plus factory calls that wrap a_2 or
 * l_2 blocks into ReadyFlag, Marker, Predicate and Deferred objects.
 */
package app.effects;

import ei.a_2;
import ei.l_2;

public interface EffectHost {
    public EffectScope getScope();

    public EffectRunner getDispatcher();

    public ReadyFlag createMarker(a_2 block);

    public Marker createFlag(a_2 block);

    public ReadyFlag createPair(a_2 key, l_2 values, l_2 block);

    public Object getValue(a_2 block);

    public ReadyFlag createKeyed(a_2 key, Object values);

    public Predicate createPredicate(l_2 block);

    public Deferred createHandle(l_2 block);
}
