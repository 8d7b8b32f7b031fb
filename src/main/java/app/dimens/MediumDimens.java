/*
 * Item decoration passing the medium start, top, end and bottom sizes, in that order, to the base.
 */
package app.dimens;

import app.di2.Dimens;

import app.decoration.BaseItemDecoration;

public final class MediumDimens extends BaseItemDecoration {

    public MediumDimens() {
        super(
            Dimens.mediumStart,
            Dimens.mediumTop,
            Dimens.mediumEnd,
            Dimens.mediumBottom
        );
    }
}
