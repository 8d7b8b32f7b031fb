package lj;

/**
 * Conversion contract: it produces objects from text, from ri.h_2 values or from other objects,
 * and b() turns a value into a String.
 */
public interface o_2 {
	Object f();
	Object c(String text);
	Object d(String text);

	Object a(ri.h_2 value);
	Object e(Object value);
	String b(Object value);
}
