package app.sync;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Holds one segment of a semaphore queue, with its slots kept in an AtomicReferenceArray. The
 * array length and the value n() returns both come from SemaphoreKt.getSegmentSize(), so the two
 * stay equal. Cancellation writes the taken symbol into the slot before calling the base class.
 */
final class SemaphoreSegment extends Segment {
   private final AtomicReferenceArray slots;

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
      this.slots = new AtomicReferenceArray(SemaphoreKt.getSegmentSize());
   }

   @Override
   public int n() {
      return SemaphoreKt.getSegmentSize();
   }

   // Marks the cancelled slot and reports it as cleaned.
   @Override
   public void onCancellation(int index, Throwable cause, CoroutineContext context) {
      Symbol symbol = SemaphoreKt.getTaken();
      // The write is atomic and visible to other threads reading the same slot; index must lie
      // between zero and the segment size minus one, or set throws IndexOutOfBoundsException.
      this.getSlots().set(index, symbol);
      this.p();
   }

   public final AtomicReferenceArray getSlots() {
      return this.slots;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append("SemaphoreSegment[id=").append(this.id).append(", hashCode=").append(this.hashCode()).append(']').toString();
   }
}
