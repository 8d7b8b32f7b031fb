package app.tortenia;

import qh.b_2;
import dagger.internal.Factory;

public abstract class TorteNiaHomeViewModelKey implements Factory {
    public static String getKey() {
        // The key is derived from the class name string returned by getClassName.
        return (String)b_2.c(TorteNiaHomeViewModelName.getClassName());
    }
}
