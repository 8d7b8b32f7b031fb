/*
 * Abstract binding for a status layout with title and subtitle texts, a divider, and primary and
 * secondary buttons. It declares no bindable variable, so nothing here feeds data into those
 * views, and callers work with them through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class StatusBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleView;

	@NonNull
	public final View divider;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final MaterialButton primaryButton;

	@NonNull
	public final MaterialButton secondaryButton;

	protected StatusBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			TextView titleView,
			View divider,
			TextView subtitleView,
			MaterialButton primaryButton,
			MaterialButton secondaryButton
	) {
		// Each view is stored once; the fields are final, so they keep pointing at the views
		// passed in here.
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.divider = divider;
		this.subtitleView = subtitleView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}
}
