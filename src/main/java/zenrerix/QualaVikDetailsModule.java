package zenrerix;

import di.Injectable;

public abstract class QualaVikDetailsModule implements Injectable {
    /**
     * Returns a new instance on every call; nothing here keeps it.
     */
    public static QualaVikDetailsType provideDetailsType() {
        return new QualaVikDetailsType();
    }
}
