/*
 * Abstract binding for a layout with an action button, an icon, and title and subtitle texts. It
 * holds two bindable variables, a VersionControlViewModel and a primitive updateRequired flag. No
 * setter or inflate helper is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pt.bravitra.app.presentation.common.versioncontrol.VersionControlViewModel;

public abstract class VersionControlBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final TextView subtitleView;

	/**
	 * A primitive boolean, so unlike the boxed flags in sibling bindings it cannot be null and
	 * starts as false.
	 */
	@Bindable
	protected boolean updateRequired;

	/**
	 * Protected and null until assigned.
	 */
	@Bindable
	protected VersionControlViewModel viewModel;

	protected VersionControlBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			MaterialButton actionButton,
			TextView titleView,
			ImageView iconView,
			TextView subtitleView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.titleView = titleView;
		this.iconView = iconView;
		this.subtitleView = subtitleView;
	}
}
