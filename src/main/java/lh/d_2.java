/*
 * Builder: a() takes a Service and returns the builder, then build() returns an ih.d_2.
 */
package lh;

import android.app.Service;

public interface d_2 {
	d_2 a(Service service);

	ih.d_2 build();
}
