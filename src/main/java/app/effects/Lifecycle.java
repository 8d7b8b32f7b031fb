/*
 * Declares start and stop callbacks, plus a singleton factory, reached through HELPER, that builds
 * lifecycle handles from an attach and a detach callback.
 */
package app.effects;

import ei.l_2;

public interface Lifecycle {
    /**
     * Shared factory instance, so callers reach create without needing a constructor.
     */
    LifecycleFactory HELPER = LifecycleFactory.INSTANCE;

    public void onStart();

    public void onStop();

    public final static class LifecycleFactory {
        static final LifecycleFactory INSTANCE;

        private LifecycleFactory() {
        }

        // Falls back to an empty handle when either callback is missing.
        public final LifecycleHandle create(Runnable attach, l_2 detach) {
            // A RunnableLifecycleHandle is built only when both callbacks are non-null.
            if (attach != null && detach != null) return new RunnableLifecycleHandle(attach, detach);
            return new LifecycleHandle(null, 1, null);
        }

        static {
            INSTANCE = new LifecycleFactory();
        }
    }
}
