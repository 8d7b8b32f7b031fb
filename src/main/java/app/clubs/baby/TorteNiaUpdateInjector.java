package app.clubs.baby;

import pt.bravitra.app.presentation.clubs.baby.update.TorteNiaUpdateActivity;

public interface TorteNiaUpdateInjector {
    /**
     * Component contract for injecting a TorteNiaUpdateActivity's dependencies.
     */
    void inject(TorteNiaUpdateActivity activity);
}
