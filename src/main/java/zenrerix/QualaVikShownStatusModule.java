package zenrerix;

import di.Injectable;

public abstract class QualaVikShownStatusModule implements Injectable {
    /**
     * Returns a new instance on every call; nothing here keeps it.
     */
    public static QualaVikShownStatusType provideShownStatusType() {
        return new QualaVikShownStatusType();
    }
}
