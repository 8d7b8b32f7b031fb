package app.toggle;

import enums.EntryList;
import enums.EntryLists;

public enum Toggle {

    On,

    Off;

    /**
     * Built once from values(); getEntries always returns this same instance.
     */
    private static final /* synthetic */ EntryList $ENTRIES = EntryLists.of(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
