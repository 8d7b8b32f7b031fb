/*
 * Static factory that builds a new ClubListKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class ClubListKeyFactory implements Factory {
    public static ClubListKey create() {
        return new ClubListKey();
    }
}
