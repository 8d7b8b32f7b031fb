/*
 * Static factory that builds a new UserKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class UserKeyFactory implements Factory {
    public static UserKey create() {
        return new UserKey();
    }
}
