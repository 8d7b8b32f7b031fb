package adapters;

import app.decoration.BaseItemDecoration;
import app.di2.Dimens;

/**
 * The default screen transition, for screens that ask for none of their own.
 */
public class BaseAdapter extends BaseItemDecoration {

    public BaseAdapter() {
        super(Dimens.horizontalSpacing, Dimens.verticalSpacing, Dimens.verticalSpacing, Dimens.bottomSpacing);
    }
}
