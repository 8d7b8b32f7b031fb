/*
 * Process-wide holder for clipboard, text toolbar and haptic feedback objects, kept in static
 * fields behind the singleton INSTANCE. A setter replaces the shared value for every caller, and
 * each getter returns null until its setter has run.
 */
package app.selection;

import g1.j1_2;
import g1.v3_2;

final class SelectionServices {
   private static i1.a_2 clipboardManager;
   private static v3_2 textToolbar;
   private static j1_2 hapticFeedback;
   public static final SelectionServices INSTANCE;

   public final j1_2 getHapticFeedback() {
      return hapticFeedback;
   }

   public final i1.a_2 getClipboardManager() {
      return clipboardManager;
   }

   public final v3_2 getTextToolbar() {
      return textToolbar;
   }

   public final void setHapticFeedback(j1_2 value) {
      hapticFeedback = value;
   }

   public final void setClipboardManager(i1.a_2 value) {
      clipboardManager = value;
   }

   public final void setTextToolbar(v3_2 value) {
      textToolbar = value;
   }

   private SelectionServices() {
   }

   static {
      INSTANCE = new SelectionServices();
   }
}
