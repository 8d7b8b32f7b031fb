package li;

/**
 * A k_2 with a no-argument get(), and with u() narrowed to its own nested a_2.
 */
public interface l_2 extends k_2, ei.a_2 {

	l_2.a_2 u();
	Object get();

	interface a_2 extends k_2.b_2, ei.a_2 {
	}
}
