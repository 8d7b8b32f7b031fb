/*
 * Stateless InteractionSource with one shared INSTANCE; the private constructor blocks outside
 * construction.
 */
package app.singletons;

public final class InteractionSourceA implements InteractionSource {
    public static final InteractionSourceA INSTANCE = new InteractionSourceA();

    private InteractionSourceA() {
    }
}
