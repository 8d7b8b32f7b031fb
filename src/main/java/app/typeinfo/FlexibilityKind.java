/*
 * Lists three flexibility kinds and stores yh.b_2.a(values()) once, in a static field.
 */
package app.typeinfo;

public enum FlexibilityKind {
   INFLEXIBLE,
   FLEXIBLE_UPPER_BOUND,
   FLEXIBLE_LOWER_BOUND;

   private static final yh.a_2 $ENTRIES;

   static {
      $ENTRIES = yh.b_2.a(values());
   }
}
