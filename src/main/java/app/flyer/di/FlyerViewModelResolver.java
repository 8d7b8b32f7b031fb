package app.flyer.di;

import rh.a_2;

public abstract class FlyerViewModelResolver implements a_2 {
    // Returns the view model's class name after a non-null check.
    public static String resolveViewModel() {
        // The cast shows c's declared return type is wider than String.
        return (String) qh.b_2.c(FlyerViewModelClassName.getClassName());
    }
}
