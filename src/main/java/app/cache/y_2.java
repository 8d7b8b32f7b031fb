/*
 * Implements x_2 on a2_2: the constructor passes true to super and hands the parent to o0; o
 * passes a value to t0, h passes t0 a c0_2 built from the cause, J returns a0(), and i0 returns
 * A's result.
 */
package app.cache;

final class y_2 extends a2_2 implements x_2 {

    public y_2(t1_2 parent) {
        super(true);
        o0(parent);
    }

    @Override
    public Object J() {
        return a0();
    }

    @Override
    public boolean f0() {
        return true;
    }

    @Override
    public boolean h(Throwable cause) {
        return t0(new c0_2(cause, false, 2, null));
    }

    @Override
    public Object i0(wh.d_2 continuation) {
        Object result = A(continuation);
        xh.b_2.f();
        return result;
    }

    @Override
    public boolean o(Object value) {
        return t0(value);
    }
}
