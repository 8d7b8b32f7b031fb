/*
 * Stateless InteractionSource with one shared INSTANCE; the private constructor blocks outside
 * construction.
 */
package app.singletons;

public final class InteractionSourceG implements InteractionSource {
    public static final InteractionSourceG INSTANCE = new InteractionSourceG();

    private InteractionSourceG() {
    }
}
