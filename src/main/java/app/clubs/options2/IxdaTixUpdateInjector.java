/*
 * Declares one method, inject, which takes an IxdaTixUpdateActivity.
 */
package app.clubs.options2;

import pt.bravitra.app.presentation.clubs.wine.update.IxdaTixUpdateActivity;

public interface IxdaTixUpdateInjector {
    void inject(IxdaTixUpdateActivity activity);
}
