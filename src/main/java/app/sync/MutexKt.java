/*
 * Creates MutexImpl instances and holds owner marker symbols. Mutex$default forces locked to false
 * when bit 0 of the mask is set, so mask 1 with locked true still yields an unlocked mutex.
 */
package app.sync;

import kotlinx.coroutines.internal.Symbol;

public abstract class MutexKt {
   private static final Symbol NO_OWNER = new Symbol("NO_OWNER");
   private static final Symbol ALREADY_LOCKED_BY_OWNER = new Symbol("ALREADY_LOCKED_BY_OWNER");

   public static final Mutex Mutex(boolean locked) {
      return new MutexImpl(locked);
   }

   public static Mutex Mutex$default(boolean locked, int mask, Object marker) {
      if ((mask & 1) != 0) {
         locked = false;
      }

      return Mutex(locked);
   }

   public static final Symbol getNoOwner() {
      return NO_OWNER;
   }
}
