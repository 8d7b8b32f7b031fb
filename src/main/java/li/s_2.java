package li;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum of four visibility levels, PUBLIC through PRIVATE, whose EnumEntries list is built once
 * when the class is initialized.
 */
public enum s_2 {

	PUBLIC, PROTECTED, INTERNAL, PRIVATE;

	private static final EnumEntries ENTRIES;

	public static EnumEntries getEntries() {
		return ENTRIES;
	}

	static {
		ENTRIES = EnumEntriesKt.enumEntries(values());
	}
}
