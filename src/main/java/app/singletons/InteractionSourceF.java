/*
 * Stateless InteractionSource with one shared INSTANCE, plus nested NestedA and NestedB, each a
 * separate InteractionSource singleton with its own INSTANCE; private constructors block outside
 * construction of all three types.
 */
package app.singletons;

public final class InteractionSourceF implements InteractionSource {
    public static final InteractionSourceF INSTANCE = new InteractionSourceF();

    private InteractionSourceF() {
    }

    public static final class NestedA implements InteractionSource {
        public static final NestedA INSTANCE = new NestedA();

        private NestedA() {
        }
    }

    public static final class NestedB implements InteractionSource {
        public static final NestedB INSTANCE = new NestedB();

        private NestedB() {
        }
    }
}
