/*
 * Helpers for testing whether a packed offset lies inside a rectangle, and for building a
 * rectangle from a density object's item bounds.
 */
package app.selection;

import t1.p_2;
import t1.q_2;

public abstract class TextLayoutUtils {
   private static final f1.h_2 INFINITE_RECT = new f1.h_2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

   public static final boolean containsOffset(f1.h_2 widget, long offset) {
      // All four bounds are inclusive, so a point lying exactly on an edge counts as inside.
      return widget.i() <= f1.f_2.o(offset)
         && f1.f_2.o(offset) <= widget.j()
         && widget.l() <= f1.f_2.p(offset)
         && f1.f_2.p(offset) <= widget.e();
   }

   public static final f1.h_2 getBoundingRect(p_2 density) {
      f1.h_2 itemRect = q_2.c(density);
      // Both corners of itemRect pass through density.E before the new rectangle is formed.
      return f1.i_2.a(density.E(itemRect.m()), density.E(itemRect.f()));
   }
}
