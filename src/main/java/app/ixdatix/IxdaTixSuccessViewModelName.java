/*
 * Returns a constant fully qualified class name string for IxdaTixSuccessViewModel.
 */
package app.ixdatix;

public abstract class IxdaTixSuccessViewModelName {

    public static String getClassName() {
        return "pt.bravitra.app.presentation.clubs.wine.success.IxdaTixSuccessViewModel";
    }
}
