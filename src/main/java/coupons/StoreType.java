/*
 * Two store kinds with fixed integer ids 1 and 2, read through getId; getEntries returns the
 * entries list built once from values().
 */
package coupons;

public enum StoreType {
	PINGO_DOCE(1),

	PARTNERS(2);

	public static kotlin.enums.EnumEntries<StoreType> getEntries() {
		return $ENTRIES;
	}

	private StoreType(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}

	private final int id;

	private static final /* synthetic */ kotlin.enums.EnumEntries<StoreType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
