/*
 * Interface with a single inject method that takes an IxdaTixSuccessActivity.
 */
package app.ixdatix;

import pt.bravitra.app.presentation.clubs.wine.success.IxdaTixSuccessActivity;

public interface IxdaTixSuccessInjector {
    void inject(IxdaTixSuccessActivity ixdaTixSuccessActivity);
}
