/*
 * Holds a fixed handle width and height, both built from 25.0 through the same n2.h_2.k call, and
 * a debug tag named SelectionHandleInfo, each exposed through a static getter.
 */
package app.selection;

public abstract class SelectionHandleDefaults {
   private static final float HANDLE_WIDTH = n2.h_2.k(25.0F);
   private static final float HANDLE_HEIGHT;
   private static final z1.u_2 DEBUG_TAG;

   public static final long offsetUp(long offset) {
      // Rebuilds the packed offset from its two components, keeping the first and lowering the
      // second by 1.0.
      return f1.g_2.a(f1.f_2.o(offset), f1.f_2.p(offset) - 1.0F);
   }

   public static final float getHandleHeight() {
      return HANDLE_HEIGHT;
   }

   public static final float getHandleWidth() {
      return HANDLE_WIDTH;
   }

   public static final z1.u_2 getDebugTag() {
      return DEBUG_TAG;
   }

   static {
      HANDLE_HEIGHT = n2.h_2.k(25.0F);
      DEBUG_TAG = new z1.u_2("SelectionHandleInfo", null, 2, null);
   }
}
