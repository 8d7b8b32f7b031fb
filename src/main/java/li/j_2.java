/*
 * Describes a parameter by index, name and kind; the nested enum gives three kinds: instance,
 * extension receiver or value.
 */
package li;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface j_2 extends b_2 {

	int getIndex();
	a_2 getKind();
	o_2 a();
	String getName();

	boolean c();
	boolean z();

	enum a_2 {
		INSTANCE, EXTENSION_RECEIVER, VALUE;

		private static final EnumEntries ENTRIES;

		public static EnumEntries getEntries() {
			return ENTRIES;
		}

		static {
			// Built once when the enum is initialized, so getEntries always returns the same list.
			ENTRIES = EnumEntriesKt.enumEntries(values());
		}
	}
}
