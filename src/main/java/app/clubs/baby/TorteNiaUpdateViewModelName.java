/*
 * Returns the view model's fully qualified class name as a string key.
 */
package app.clubs.baby;

public abstract class TorteNiaUpdateViewModelName {
    public static String get() {
        return "pt.bravitra.app.presentation.clubs.baby.update.TorteNiaUpdateViewModel";
    }
}
