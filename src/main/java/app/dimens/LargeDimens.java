/*
 * Item decoration from the large start and bottom sizes, with the shared inset as both middle
 * arguments.
 */
package app.dimens;

import app.di2.Dimens;

import app.decoration.BaseItemDecoration;

public final class LargeDimens extends BaseItemDecoration {

    public LargeDimens() {
        super(
            Dimens.largeStart,
            Dimens.sharedInset,
            Dimens.sharedInset,
            Dimens.largeBottom
        );
    }
}
