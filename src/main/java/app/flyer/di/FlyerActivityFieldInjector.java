/*
 * Writes a HomeLoader and a TrackerDispatcher straight into a FlyerActivity's fields; each method
 * sets one independent field, so they may run in either order.
 */
package app.flyer.di;

import app.session.HomeLoader;
import app.session.TrackerDispatcher;

import pt.bravitra.app.presentation.flyer.FlyerActivity;

public abstract class FlyerActivityFieldInjector {
    public static void injectHomeLoader(FlyerActivity activity, HomeLoader homeLoader) {
        activity.homeLoader = homeLoader;
    }
    public static void injectTrackerDispatcher(FlyerActivity activity, TrackerDispatcher dispatcher) {
        activity.trackerDispatcher = dispatcher;
    }
}
