package lj;

import ik.e0_2;

import java.util.Collection;

/**
 * Operations over ik.e0_2 types and ui.e_2 descriptors, including one that maps a Collection of
 * types to a single e0_2.
 */
public interface a0_2 {

	Object e(ui.e_2 descriptor);

	e0_2 c(e0_2 type);

	void a(e0_2 type, ui.e_2 descriptor);

	String b(ui.e_2 descriptor);

	e0_2 d(Collection types);

	String f(ui.e_2 descriptor);

}
