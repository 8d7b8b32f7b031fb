/*
 * Lists the SMS, Email and UNDEFINED channels, and caches a Kotlin EnumEntries list, built once
 * from values(), that getEntries returns.
 */
package app.notify;

public enum NotificationChannel {
   SMS,
   Email,
   UNDEFINED;

   private static final kotlin.enums.EnumEntries<NotificationChannel> $ENTRIES;

   static {
      $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   }

   public static kotlin.enums.EnumEntries<NotificationChannel> getEntries() {
      return $ENTRIES;
   }
}
