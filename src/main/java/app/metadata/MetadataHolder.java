/*
 * Creates two static values once at class load: a new Object used as an identity sentinel, and the
 * Kotlin Metadata annotation class. Callers comparing against the sentinel must use identity,
 * since no other object equals it.
 */
package app.metadata;

import kotlin.Metadata;

public abstract class MetadataHolder {
   private static final Class metadataClass;
   private static final Object sentinel;

   static {
      sentinel = new Object();
      metadataClass = Metadata.class;
   }

   public static final Object getSentinel() {
      return sentinel;
   }

   public static final Class getMetadataClass() {
      return metadataClass;
   }
}
