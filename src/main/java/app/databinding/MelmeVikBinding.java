/*
 * Abstract binding that exposes a confirm button, a divider, and title and subtitle texts. It also
 * holds two included layouts as nested bindings: a ToolbarBinding header and an
 * OnboardingResumeBinding summary. It holds a bindable MelmeVikViewModel, and no setter or inflate
 * helper is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikViewModel;

public abstract class MelmeVikBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton confirmButton;

	/**
	 * An included layout; its views are reached through this nested binding.
	 */
	@NonNull
	public final OnboardingResumeBinding summaryBinding;

	@NonNull
	public final View divider;

	@NonNull
	public final ToolbarBinding headerBinding;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	/**
	 * Protected and null until assigned; no public setter is declared in this class.
	 */
	@Bindable
	protected MelmeVikViewModel viewModel;

	protected MelmeVikBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			MaterialButton confirmButton,
			OnboardingResumeBinding summaryBinding,
			View divider,
			ToolbarBinding headerBinding,
			TextView titleView,
			TextView subtitleView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.confirmButton = confirmButton;
		// Both nested bindings come from the constructor and are final, so the same objects serve
		// for the whole life of this binding.
		this.summaryBinding = summaryBinding;
		this.divider = divider;
		this.headerBinding = headerBinding;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}
}
