/*
 * Singleton Lifecycle whose start and stop callbacks do nothing; the constructor is private, so
 * callers use INSTANCE.
 */
package app.effects;

public final class NoOpLifecycle implements Lifecycle {
   public static final NoOpLifecycle INSTANCE;

   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }

   private NoOpLifecycle() {
   }

   static {
      INSTANCE = new NoOpLifecycle();
   }
}
