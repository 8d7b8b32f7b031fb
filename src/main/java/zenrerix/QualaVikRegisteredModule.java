package zenrerix;

import di.Injectable;

public abstract class QualaVikRegisteredModule implements Injectable {
    /**
     * Returns a new instance on every call; nothing here keeps it.
     */
    public static QualaVikIsRegisteredType provideIsRegisteredType() {
        return new QualaVikIsRegisteredType();
    }
}
