package li;

import java.util.List;

/**
 * A b_2 that adds a list from f(), an e_2 from h() and a boolean from d().
 */
public interface o_2 extends b_2 {
	List f();
	e_2 h();
	boolean d();
}
