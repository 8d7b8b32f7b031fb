package app.tortenia;

import yh.b_2;

/**
 * Per-item actions; getEntries exposes a list built once from values().
 */
public enum ItemAction {
   EDIT,
   DELETE;

   private static final yh.a_2 $ENTRIES;

   static {
      $ENTRIES = b_2.a(values());
   }

   public static yh.a_2 getEntries() {
      return $ENTRIES;
   }
}
