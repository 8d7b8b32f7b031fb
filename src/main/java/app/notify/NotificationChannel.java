package app.notify;

public enum NotificationChannel {
   SMS,
   Email,
   /**
    * UNDEFINED covers any channel that is neither SMS nor Email.
    */
   UNDEFINED;

   private static final yh.a_2 $ENTRIES;

   static {
      $ENTRIES = yh.b_2.a(values());
   }

   public static yh.a_2 getEntries() {
      return $ENTRIES;
   }
}
