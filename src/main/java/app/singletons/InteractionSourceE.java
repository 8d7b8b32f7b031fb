/*
 * Stateless InteractionSource with one shared INSTANCE; the private constructor blocks outside
 * construction.
 */
package app.singletons;

public final class InteractionSourceE implements InteractionSource {
    public static final InteractionSourceE INSTANCE = new InteractionSourceE();

    private InteractionSourceE() {
    }
}
