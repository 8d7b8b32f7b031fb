/*
 * Supplies the fully qualified class name of MainActivityViewModel.
 */
package app.home2;

public abstract class MainActivityViewModelName {
    public static String getClassName() {
        return "pt.bravitra.app.presentation.main.MainActivityViewModel";
    }
}
