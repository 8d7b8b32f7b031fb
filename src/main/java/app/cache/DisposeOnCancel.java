/*
 * Callback that, when invoked, casts its argument to Throwable, ignores the cause, calls a() on
 * the held object, and returns Unit.
 */
package app.cache;

import kotlin.Unit;

final class DisposeOnCancel extends m_2 {
    private final y0_2 d;

    public DisposeOnCancel(y0_2 d) {
        this.d = d;
    }

    @Override
    public Object invoke(Object obj) {
        a((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void a(Throwable cause) {
        this.d.a();
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + this.d + "]";
    }
}
