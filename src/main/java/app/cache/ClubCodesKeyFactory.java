/*
 * Static factory that builds a new ClubCodesKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class ClubCodesKeyFactory implements Factory {
    public static ClubCodesKey create() {
        return new ClubCodesKey();
    }
}
