/*
 * Abstract binding for a form layout with title and subtitle texts, a text input and a submit
 * button, plus a NifViewModel variable. The header comes from an included layout. It is therefore
 * held as a nested ToolbarWithImageBinding rather than as a view, and callers reach the header's
 * views through that object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nif2.NifViewModel;

public abstract class FormBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final ToolbarWithImageBinding includedBinding;

	@NonNull
	public final TextInputEditText inputField;

	@NonNull
	public final MaterialButton submitButton;

	@Bindable
	protected NifViewModel viewModel;

	protected FormBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			TextView titleText,
			TextView subtitleText,
			ToolbarWithImageBinding includedBinding,
			TextInputEditText inputField,
			MaterialButton submitButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		// A binding object rather than a view, so it keeps its own variables and rebind cycle
		// apart from this one.
		this.includedBinding = includedBinding;
		this.inputField = inputField;
		this.submitButton = submitButton;
	}
}
