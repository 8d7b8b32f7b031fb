package app.takeaway2;

public abstract class TakeAwayStoreDetailViewModelKey implements rh.a_2 {
    public static String getKey() {
        // The key is derived from the class name string returned by getClassName.
        return (String) qh.b_2.c(TakeAwayStoreDetailViewModelName.getClassName());
    }
}
