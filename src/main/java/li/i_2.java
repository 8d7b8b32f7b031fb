package li;

/**
 * Combines m_2 and h_2, narrows v() to its own nested a_2, and adds a two-argument x(receiver,
 * value).
 */
public interface i_2 extends m_2, h_2 {

	i_2.a_2 v();
	void x(Object receiver, Object value);

	interface a_2 extends h_2.a_2, ei.p_2 {

	}
}
