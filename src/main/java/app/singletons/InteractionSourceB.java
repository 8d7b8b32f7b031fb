/*
 * Stateless InteractionSource with one shared INSTANCE; the private constructor blocks outside
 * construction.
 */
package app.singletons;

public final class InteractionSourceB implements InteractionSource {
    public static final InteractionSourceB INSTANCE = new InteractionSourceB();

    private InteractionSourceB() {
    }
}
