package app.date;

/**
 * Null Slot
 */
public final class NullSlot extends Utils {
	/**
	 * Null Slot for Utils
	 */
	public static final NullSlot instance = new NullSlot();

	private NullSlot(){
		// Utils receives null; the one shared instance is created at class load.
		super( null);
	}
}
