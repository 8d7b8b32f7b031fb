/*
 * Item decoration built with zero for all four size arguments of the base class.
 */
package app.dimens;

import app.decoration.BaseItemDecoration;

/**
 * Zero dimensions class
 */
public final class ZeroDimens extends BaseItemDecoration {
    public ZeroDimens() {
        super(0, 0, 0, 0);
    }
}
