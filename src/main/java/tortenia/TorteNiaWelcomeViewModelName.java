/*
 * Returns a fixed fully qualified class name; TorteNiaWelcomeViewModelKey null-checks it.
 */
package tortenia;

public abstract class TorteNiaWelcomeViewModelName {

    public static String getViewModelName() {
        return "pt.bravitra.app.presentation.clubs.baby.success.TorteNiaWelcomeViewModel";
    }

}
