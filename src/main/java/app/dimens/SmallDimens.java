/*
 * Item decoration from the small start and bottom sizes, with the shared inset as both middle
 * arguments.
 */
package app.dimens;

import app.di2.Dimens;

import app.decoration.BaseItemDecoration;

public final class SmallDimens extends BaseItemDecoration {

    public SmallDimens() {
        super(
            Dimens.smallStart,
            Dimens.sharedInset,
            Dimens.sharedInset,
            Dimens.smallBottom
        );
    }
}
