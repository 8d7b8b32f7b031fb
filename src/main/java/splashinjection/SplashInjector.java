package splashinjection;

import pt.bravitra.app.presentation.landing.splash.SplashActivity;

public interface SplashInjector {
    void inject(SplashActivity activity);
}
