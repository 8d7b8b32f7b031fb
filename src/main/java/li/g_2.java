package li;

/**
 * Adds external, infix, inline and operator flags to a c_2 callable and redeclares isSuspend.
 */
public interface g_2 extends c_2, sh.g_2 {

	boolean isExternal();
	boolean isInfix();
	boolean isInline();
	boolean isOperator();
	@Override
	boolean isSuspend();
}
