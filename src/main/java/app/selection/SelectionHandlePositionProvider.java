/*
 * Computes where a selection handle popup goes. It reads the selection position and falls back to
 * the last accepted one when f1.g_2.c rejects the current value. Depending on the anchor, it
 * subtracts none, half or all of the popup content size's first dimension. It then adds the
 * rounded position to two values taken from the anchor bounds.
 */
package app.selection;

import kotlin.NoWhenBranchMatchedException;

import n2.n_2;
import n2.o_2;
import n2.p_2;

public final class SelectionHandlePositionProvider implements androidx.compose.ui.window.j_2 {
   private final HandleAnchor handleAnchor;
   private final PositionProvider selectionProvider;
   /**
    * Last position accepted by a; it starts from f1.f_2.b.c() and is rewritten on every call.
    */
   private long lastOffset;

   public SelectionHandlePositionProvider(HandleAnchor handleAnchor, PositionProvider selectionProvider) {
      super();
      this.handleAnchor = handleAnchor;
      this.selectionProvider = selectionProvider;
      this.lastOffset = f1.f_2.b.c();
   }

   @Override
   public long a(p_2 anchorBounds, long windowSize, n2.t_2 layoutDirection, long popupContentSize) {
      long selectionOffset = this.selectionProvider.getPosition();
      // Reuse the last known offset while the current one is unspecified.
      if (!f1.g_2.c(selectionOffset)) {
         selectionOffset = this.lastOffset;
      }

      // Stored even when it was just copied from lastOffset, so in that case the value stays the
      // same.
      this.lastOffset = selectionOffset;
      int xOffset;
      // If n2.r_2.g(popupContentSize) is 40, TopLeft gives 0, TopMiddle gives 20 and TopRight
      // gives 40. Integer division means a value of 41 also gives 20 for TopMiddle.
      switch (this.handleAnchor) {
         case TopLeft:
            xOffset = 0;
            break;
         case TopMiddle:
            xOffset = n2.r_2.g(popupContentSize) / 2;
            break;
         case TopRight:
            xOffset = n2.r_2.g(popupContentSize);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // Both components are converted to ints by gi.a_2.d before being packed, so the result adds
      // whole values to the anchor bounds.
      long roundedOffset = o_2.a(gi.a_2.d(f1.f_2.o(selectionOffset)), gi.a_2.d(f1.f_2.p(selectionOffset)));
      return o_2.a(anchorBounds.b() + n_2.j(roundedOffset) - xOffset, anchorBounds.c() + n_2.k(roundedOffset));
   }
}
