package app.cache;

public abstract class z_2 {
    public static final x_2 a(t1_2 parent) {
        return new y_2(parent);
    }

    // Default-argument variant: bit 0 of the mask means no parent was given.
    public static x_2 b(t1_2 parent, int mask, Object marker) {
        return a((mask & 1) != 0 ? null : parent);
    }

    /**
     * Completes with the failure if sh.q_2.c finds one in result, otherwise with result itself.
     */
    public static final boolean c(x_2 deferred, Object result) {
        Throwable exception = sh.q_2.c(result);
        return exception == null ? deferred.o(result) : deferred.h(exception);
    }
}
