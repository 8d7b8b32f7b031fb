/*
 * Declares one run call that takes a block and an a_2 completion callback.
 */
package app.effects;

import ei.a_2;

public interface EffectRunner {
    public Object run(Object block, a_2 onComplete);
}
