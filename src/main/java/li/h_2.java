package li;

/**
 * A k_2 whose v() returns a nested type that is both a k_2.a_2 and a g_2.
 */
public interface h_2 extends k_2 {

	h_2.a_2 v();

	interface a_2 extends k_2.a_2, g_2 {
	}
}
