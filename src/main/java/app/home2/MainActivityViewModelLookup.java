package app.home2;

import kotlin.jvm.internal.Reflection;
import inject.Injectable;

public abstract class MainActivityViewModelLookup implements Injectable {
    public static String lookupClassName() {
        // Throws ClassCastException if the lookup result is not a String.
        return (String) Reflection.lookup(MainActivityViewModelName.getClassName());
   }
}
