/*
 * Stateless InteractionSource with one shared INSTANCE; the private constructor blocks outside
 * construction.
 */
package app.singletons;

public final class InteractionSourceH implements InteractionSource {
    public static final InteractionSourceH INSTANCE = new InteractionSourceH();

    private InteractionSourceH() {
    }
}
