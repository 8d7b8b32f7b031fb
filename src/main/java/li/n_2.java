package li;

/**
 * A k_2 with a two-argument y(first, second), and with u() narrowed to its own nested a_2.
 */
public interface n_2
		extends k_2, ei.p_2 {

	n_2.a_2 u();
	Object y(Object first, Object second);

	interface a_2 extends k_2.b_2, ei.p_2 {
	}
}
