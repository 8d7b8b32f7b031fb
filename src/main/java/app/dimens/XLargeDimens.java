/*
 * Item decoration reusing the large start and bottom sizes, with the extra-large top and end sizes
 * between them.
 */
package app.dimens;

import app.di2.Dimens;

import app.decoration.BaseItemDecoration;

public final class XLargeDimens extends BaseItemDecoration {

    public XLargeDimens() {
        super(
            Dimens.largeStart,
            Dimens.extraLargeTop,
            Dimens.extraLargeEnd,
            Dimens.largeBottom
        );
    }
}
