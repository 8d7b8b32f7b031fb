/*
 * Singleton that holds two fixed dimensions, 80 and 56, each turned once through Dimension.of and
 * read through getters.
 */
package ui.theme.dimens;

import unit.Dimension;

public final class Dimens {
    public static final Dimens INSTANCE = new Dimens();
    private static final float largeSize = Dimension.of(80);
    private static final float smallSize = Dimension.of(56);

    public final float getLargeSize() {
        return Dimens.largeSize;
    }

    public final float getSmallSize() {
        return Dimens.smallSize;
    }

    private Dimens() {
    }
}
