/*
 * Contract for a component that fills a FlyerActivity's dependencies through inject.
 */
package app.flyer.di;

import pt.bravitra.app.presentation.flyer.FlyerActivity;

public interface FlyerActivityInjector {
    void inject(FlyerActivity target);
}
