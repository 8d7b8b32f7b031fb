/*
 * List item decoration built from the shared dimensions, passing the vertical spacing as both
 * second and third arguments.
 */
package app.ui.decoration;

import app.decoration.BaseItemDecoration;
import app.di2.Dimens;

public final class DefaultItemDecoration extends BaseItemDecoration {
    public DefaultItemDecoration() {
        super(Dimens.horizontalSpacing, Dimens.verticalSpacing, Dimens.verticalSpacing, Dimens.bottomSpacing);
    }
}
