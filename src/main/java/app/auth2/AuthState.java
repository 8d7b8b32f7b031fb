/*
 * Declares the three authentication states and exposes them as one entries list, built once from
 * values() when the class loads.
 */
package app.auth2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthState {
    Undefined,
    InvalidAuthentication,
    Authenticated;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
