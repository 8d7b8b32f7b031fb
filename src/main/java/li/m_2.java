package li;

/**
 * A k_2 whose get takes a single receiver, and whose u() is narrowed to its own nested a_2.
 */
public interface m_2 extends k_2, ei.l_2 {

	m_2.a_2 u();
	Object get(Object receiver);

	interface a_2 extends k_2.b_2, ei.l_2 {
	}
}
