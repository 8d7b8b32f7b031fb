package li;

/**
 * Combines f_2, b_2 and e_2, and adds an isAbstract check and several single-letter queries.
 */
public interface d_2 extends f_2, b_2, e_2 {

	Object s();

	boolean isAbstract();
	boolean m();
	boolean n();
	boolean p();
	String q();
	String r();

	boolean t(Object value);
}
