/*
 * Describes a callable member by name, parameters, return type, type parameters, modifiers and
 * visibility, and invokes it through call or callBy.
 */
package li;

import java.util.List;
import java.util.Map;

public interface c_2 extends b_2 {


	List getParameters();
	o_2 getReturnType();
	List getTypeParameters();
	String getName();
	Object call(Object... args);

	/**
	 * Takes its arguments as a Map, while call takes them by position.
	 */
	Object callBy(Map args);

	boolean isSuspend();

	boolean isAbstract();
	boolean isOpen();
	boolean isFinal();
	s_2 getVisibility();

}
