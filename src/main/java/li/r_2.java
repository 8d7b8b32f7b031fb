package li;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum of INVARIANT, IN and OUT, whose EnumEntries list is built once in the static initializer.
 */
public enum r_2 {
	INVARIANT, IN, OUT;

	private static final EnumEntries ENTRIES;

	public static EnumEntries getEntries() {
		return ENTRIES;
	}

	static {
		ENTRIES = EnumEntriesKt.enumEntries(values());
	}
}
