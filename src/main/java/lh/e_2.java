/*
 * Builder that takes a SavedStateHandle through b() and an hh.c_2 through a(), both chainable,
 * before build() returns an ih.e_2.
 */
package lh;

import androidx.lifecycle.SavedStateHandle;

public interface e_2 {
	e_2 b(SavedStateHandle savedStateHandle);
	e_2 a(hh.c_2 instance);

	ih.e_2 build();
}
