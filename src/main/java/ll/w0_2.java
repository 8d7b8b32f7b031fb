package ll;

/**
 * Holds one shared zero-length hl.b_2 array, which z_2.a_2.a returns as its default.
 */
public abstract class w0_2 {

    public static final hl.b_2[] a = new hl.b_2[0];

}
