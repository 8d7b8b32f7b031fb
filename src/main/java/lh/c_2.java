/*
 * Builder: a() takes a Fragment and returns the builder, then build() returns an ih.c_2.
 */
package lh;

import androidx.fragment.app.Fragment;

public interface c_2 {
	c_2 a(Fragment fragment);

	ih.c_2 build();
}
