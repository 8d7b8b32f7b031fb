/*
 * Stateless InteractionSource with one shared INSTANCE and a nested NestedA, itself a separate
 * InteractionSource singleton; private constructors block outside construction of either.
 */
package app.singletons;

public final class InteractionSourceD implements InteractionSource {
    public static final InteractionSourceD INSTANCE = new InteractionSourceD();

    private InteractionSourceD() {
    }

    public static final class NestedA implements InteractionSource {
        public static final NestedA INSTANCE = new NestedA();

        private NestedA() {
        }
    }
}
