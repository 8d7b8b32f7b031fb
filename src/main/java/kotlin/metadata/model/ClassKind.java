/*
 * Two constants, SOURCE and BINARY, with an entry list built once from values().
 */
package kotlin.metadata.model;

import enums.EntryList;
import enums.EntryLists;

public enum ClassKind {

    SOURCE,

    BINARY;

    private static final /* synthetic */ EntryList $ENTRIES = EntryLists.of(values());
}
