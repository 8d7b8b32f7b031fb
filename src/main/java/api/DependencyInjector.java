/*
 * Assigns the given TrackerDispatcher to an ApiService's trackerDispatcher field, replacing any
 * earlier value.
 */
package api;

import app.session.TrackerDispatcher;

public abstract class DependencyInjector {

    public static void injectDependency(ApiService instance, TrackerDispatcher trackerDispatcher) {
        instance.trackerDispatcher = trackerDispatcher;
    }

}
