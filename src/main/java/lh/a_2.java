/*
 * Builder: a() takes an Activity and returns the builder for chaining, then build() returns an
 * ih.a_2.
 */
package lh;

import android.app.Activity;

public interface a_2 {
	a_2 a(Activity activity);

	ih.a_2 build();
}
