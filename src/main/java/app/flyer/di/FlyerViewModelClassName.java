/*
 * Supplies the fully qualified flyer view model class name as a constant string.
 */
package app.flyer.di;

public abstract class FlyerViewModelClassName {
    public static String getClassName() {
        return "pt.bravitra.app.presentation.flyer.FlyerViewModel";
    }
}
