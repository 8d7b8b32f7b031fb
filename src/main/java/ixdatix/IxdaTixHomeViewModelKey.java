package ixdatix;

public abstract class IxdaTixHomeViewModelKey implements rh.a_2 {
	// View model class name, passed through the provider null check
	public static String key() {
		// The cast back to String is needed because c does not return String.
		return (String) qh.b_2.c(IxdaTixHomeViewModelClassName.className());
	}
}
