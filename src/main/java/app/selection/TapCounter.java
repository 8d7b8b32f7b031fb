/*
 * Counts consecutive taps. Each pointer event's first change is compared with the one stored from
 * the previous event. The count grows when the gap fits the configured time limit and the distance
 * is under 100.0; otherwise it restarts at 1.
 */
package app.selection;

import androidx.compose.ui.platform.s4_2;

import q1.o_2;

final class TapCounter {
   private final s4_2 viewConfiguration;
   private q1.z_2 lastPosition;
   /**
    * Zero before the first event, and at least 1 afterwards.
    */
   private int tapCount;

   public TapCounter(s4_2 viewConfiguration) {
      super();
      this.viewConfiguration = viewConfiguration;
   }

   public final int getTapCount() {
      return this.tapCount;
   }

   public final boolean isNear(q1.z_2 firstUpEvent, q1.z_2 secondUpEvent) {
      long moveDistance = f1.f_2.s(secondUpEvent.j(), firstUpEvent.j());
      // Strictly less than 100.0, so a move of exactly 100.0 starts a new count.
      return f1.f_2.m(moveDistance) < 100.0;
   }

   public final boolean isWithinTime(q1.z_2 firstUpEvent, q1.z_2 secondUpEvent) {
      long secondUpTime = secondUpEvent.q();
      long firstUpTime = firstUpEvent.q();
      // The comparison is strict, so a gap equal to viewConfiguration.a() resets the count.
      return secondUpTime - firstUpTime < this.viewConfiguration.a();
   }

   // Counts consecutive taps that are close in both time and position.
   public final void onPointerEvent(o_2 pointerEvent) {
      q1.z_2 lastUp = this.lastPosition;
      // Only the first entry of c() is read, so the list must hold at least one item or get
      // throws.
      q1.z_2 currentUp = (q1.z_2)pointerEvent.c().get(0);
      if (lastUp != null && this.isWithinTime(lastUp, currentUp) && this.isNear(lastUp, currentUp)) {
         ++this.tapCount;
      } else {
         // Example: with a limit of 300 and taps close together at times 0 and 200, the count is
         // 2; a third tap at 600 resets it to 1.
         this.tapCount = 1;
      }

      // Stored on every event, so after a reset the next tap is still compared with this one.
      this.lastPosition = currentUp;
   }
}
