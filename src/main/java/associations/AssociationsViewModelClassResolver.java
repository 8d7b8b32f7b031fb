package associations;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AssociationsViewModelClassResolver implements Factory {
    public static String resolveClassName() {
        // Routes className() through Preconditions.checkNotNull and casts the result back to String.
        return (String) Preconditions.checkNotNull(AssociationsViewModelClassName.className());
    }
}
