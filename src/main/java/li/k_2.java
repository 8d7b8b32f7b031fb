/*
 * A c_2 whose u() returns a nested b_2; the nested a_2 returns a k_2 through b().
 */
package li;

public interface k_2 extends c_2 {

	b_2 u();

	interface b_2 extends a_2, g_2 {
	}

	interface a_2 {
		k_2 b();
	}
}
