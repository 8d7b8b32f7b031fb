/*
 * Assigns the given AppCache to a ComponentFragment's appCache field.
 */
package cydeto;

import app.session.AppCache;

public abstract class FragmentFieldSetter {

    public static void setDelegate(ComponentFragment instance, AppCache appCache) {
        instance.appCache = appCache;
    }

}
