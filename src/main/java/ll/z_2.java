package ll;

public interface z_2 extends hl.b_2 {
    /**
     * a and d return arrays; a_2.a supplies the shared empty default.
     */
    hl.b_2[] a();
    hl.b_2[] d();

    public static abstract class a_2 {
        // Default implementation: the shared empty array
        public static hl.b_2[] a(z_2 instance) {
            return w0_2.a;
        }
    }
}
