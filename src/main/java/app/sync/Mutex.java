/*
 * Declares a coroutine mutex with owner-aware lock, tryLock and unlock, plus static helpers that
 * fill in a default owner before delegating. lock takes a Continuation and returns Object, the
 * shape a Kotlin suspend function has when called from Java. Each helper rejects a non-null marker
 * and otherwise forwards to the same-named method on the given mutex.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public interface Mutex {
   boolean isLocked();

   Object lock(Object owner, Continuation continuation);

   boolean tryLock(Object owner);

   void unlock(Object owner);

   // Bit 0 of the mask means the owner argument was left out and defaults to null.
   public abstract static class MutexDefaults {
      public static Object lockWithDefaults(Mutex mutex, Object owner, Continuation continuation, int mask, Object marker) {
         // A non-null marker means a super call with default arguments, which is rejected with
         // UnsupportedOperationException before the mutex is touched.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
         } else {
            // Example: mask 1 with owner X sends null to lock, mask 0 keeps X, and mask 2 also
            // keeps X, because only bit 0 is tested.
            if ((mask & 1) != 0) {
               owner = null;
            }

            return mutex.lock(owner, continuation);
         }
      }

      public static boolean tryLockWithDefaults(Mutex mutex, Object owner, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
         } else {
            if ((mask & 1) != 0) {
               owner = null;
            }

            return mutex.tryLock(owner);
         }
      }

      public static void unlockWithDefaults(Mutex mutex, Object owner, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
         } else {
            if ((mask & 1) != 0) {
               owner = null;
            }

            mutex.unlock(owner);
         }
      }
   }
}
