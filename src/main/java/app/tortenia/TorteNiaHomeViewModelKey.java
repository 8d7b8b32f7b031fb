package app.tortenia;

import qh.b_2;

public abstract class TorteNiaHomeViewModelKey implements rh.a_2 {
    public static String getKey() {
        // The key is derived from the class name string returned by getClassName.
        return (String)b_2.c(TorteNiaHomeViewModelName.getClassName());
    }
}
