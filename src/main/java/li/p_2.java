package li;

import java.util.List;

/**
 * An e_2 with a name, a list of upper bounds, and an r_2 returned by o().
 */
public interface p_2 extends e_2 {

	r_2 o();
	List getUpperBounds();

	String getName();
}
