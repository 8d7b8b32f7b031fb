/*
 * Turns a text offset into a cursor position for a selection handle. The offset's line is checked
 * against the layout's line count. In range, a horizontal value from getLineOffset is combined
 * with a value for that line; out of range, a fixed value is returned.
 */
package app.selection;

public abstract class SelectionOffsetUtils {
   public static final float getLineOffset(b2.b0_2 layoutResult, int offset, boolean startHandle, boolean endHandle) {
      // When exactly one of startHandle and endHandle is set, the offset is used as is. When both
      // or neither are set, it steps back one, floored at 0, so 7 becomes 6 and 0 stays 0.
      int offsetBoundary = startHandle && !endHandle || !startHandle && endHandle ? offset : Math.max(offset - 1, 0);
      boolean relativeOffset = layoutResult.c(offsetBoundary) == layoutResult.y(offset);
      return layoutResult.j(offset, relativeOffset);
   }

   public static final long getCursorOffset(b2.b0_2 layoutResult, int offset, boolean startHandle, boolean endHandle) {
      int line = layoutResult.q(offset);
      // A line index at or beyond layoutResult.n() returns the f1.f_2.b.b() value instead of a
      // computed position.
      if (line >= layoutResult.n()) {
         return f1.f_2.b.b();
      } else {
         float xOffset = getLineOffset(layoutResult, offset, startHandle, endHandle);
         float yOffset = layoutResult.m(line);
         return f1.g_2.a(xOffset, yOffset);
      }
   }
}
