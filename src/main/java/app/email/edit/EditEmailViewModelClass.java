/*
 * Returns the EditEmailViewModel class name from EditEmailViewModelName, passing it through
 * Preconditions.checkNotNull, which throws on null.
 */
package app.email.edit;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class EditEmailViewModelClass implements Factory {
	public static String getViewModelClass() {
		String className = (String) Preconditions.checkNotNull(EditEmailViewModelName.getClassName());

		return className;
	}
}
