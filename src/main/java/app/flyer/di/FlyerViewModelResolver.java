package app.flyer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FlyerViewModelResolver implements Factory {
    // Returns the view model's class name after a non-null check.
    public static String resolveViewModel() {
        // The cast shows c's declared return type is wider than String.
        return (String) Preconditions.checkNotNullFromProvides(FlyerViewModelClassName.getClassName());
    }
}
