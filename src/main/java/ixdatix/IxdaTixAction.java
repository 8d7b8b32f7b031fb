/*
 * Two-value enum, ADD or REMOVE, whose constants are also exposed as a Kotlin EnumEntries list.
 */
package ixdatix;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum  IxdaTixAction {
	ADD,
	REMOVE;

	public static EnumEntries getEntries() {
		return ENTRIES;
	}

	/**
	 * This field is declared after the constants, so values() already holds ADD and REMOVE when
	 * the list is built.
	 */
	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(IxdaTixAction.values());
}
