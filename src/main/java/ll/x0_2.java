package ll;

public abstract class x0_2 {
    // Uses position + 1 as the capacity when bit 0 of the mask marks it as defaulted
    public static void ensureCapacity$default(x0_2 builder, int requiredCapacity, int mask, Object handler) {
        // A non-null handler means a super call with defaults; only null reaches ensureCapacity.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        builder.ensureCapacity((mask & 1) != 0 ? builder.d() + 1 : requiredCapacity);
    }

    public abstract Object a();
    public abstract void ensureCapacity(int requiredCapacity);
    public abstract int d();
}
