/*
 * Six constants kept in a fixed declaration order.
 */
package app.ui.placeholder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShoppingListAction {
    SEARCH,
    ITEM_UPDATE,
    QUANTITY_UPDATE,
    QUANTITY_VALUE_UPDATE_REQUEST,
    CHECKED_UPDATE,
    BADGE_DISCLAIMER;

    /**
     * Built once at class initialization from values(), so getEntries returns the same object on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
