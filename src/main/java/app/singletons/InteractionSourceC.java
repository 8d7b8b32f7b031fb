/*
 * Stateless InteractionSource with one shared INSTANCE; the private constructor blocks outside
 * construction.
 */
package app.singletons;

public final class InteractionSourceC implements InteractionSource {
    public static final InteractionSourceC INSTANCE = new InteractionSourceC();

    private InteractionSourceC() {
    }
}
