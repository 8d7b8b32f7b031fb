package app.invoice;

public abstract class MelmeVikViewModelKey implements rh.a_2 {
    public static String getKey() {
        // The key is derived from the class name string returned by getClassName.
        return (String) qh.b_2.c(MelmeVikViewModelName.getClassName());
    }
}
