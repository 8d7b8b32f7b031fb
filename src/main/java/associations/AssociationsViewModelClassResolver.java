package associations;

import util.NullChecks;

import inject.Injectable;

public abstract class AssociationsViewModelClassResolver implements Injectable {
    public static String resolveClassName() {
        // Routes className() through NullChecks.checkNotNull and casts the result back to String.
        return (String) NullChecks.checkNotNull(AssociationsViewModelClassName.className());
    }
}
