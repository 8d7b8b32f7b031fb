package tortenia;

import pt.bravitra.app.presentation.clubs.baby.success.TorteNiaSuccessActivity;

public interface TorteNiaSuccessActivityInjector {
    /**
     * Injects dependencies into a TorteNiaSuccessActivity that already exists.
     */
    void injectActivity(TorteNiaSuccessActivity target);
}
