package ixdatix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class IxdaTixHomeViewModelKey implements Factory {
	// View model class name, passed through the provider null check
	public static String key() {
		// The cast back to String is needed because c does not return String.
		return (String) Preconditions.checkNotNullFromProvides(IxdaTixHomeViewModelClassName.className());
	}
}
