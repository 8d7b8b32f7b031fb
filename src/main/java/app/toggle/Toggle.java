/*
 * Two-state enum whose getEntries returns On then Off as a Kotlin entries list, built once when
 * the class loads.
 */
package app.toggle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Toggle {

    On,

    Off;

    private static final /* synthetic */ EnumEntries<Toggle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Toggle> getEntries() {
        return $ENTRIES;
    }
}
