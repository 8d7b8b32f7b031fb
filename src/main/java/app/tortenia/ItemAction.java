/*
 * Lists the EDIT and DELETE actions, and caches a Kotlin EnumEntries list, built once from
 * values(), that getEntries returns.
 */
package app.tortenia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemAction {
   EDIT,
   DELETE;

   private static final EnumEntries $ENTRIES;

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
