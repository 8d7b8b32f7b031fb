package zenrerix;

import di.Injectable;

public abstract class QualaVikStatusModule implements Injectable {
    /**
     * Returns a new instance on every call; nothing here keeps it.
     */
    public static QualaVikStatusType provideStatusType() {
        return new QualaVikStatusType();
    }
}
