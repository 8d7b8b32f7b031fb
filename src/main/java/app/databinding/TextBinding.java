/*
 * Abstract binding for a layout that holds one text view and a bindable String. The three-argument
 * inflate forwards a null component to the four-argument one, which loads LayoutResources.text and
 * casts the result. setText is left to the generated subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.LayoutResources;

public abstract class TextBinding extends ViewDataBinding {

	@NonNull
	public final TextView textView;

	/**
	 * Protected and null until assigned; setText is the public entry declared for it.
	 */
	@Bindable
	protected String text;

	protected TextBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			TextView textView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}

	@NonNull
	public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is queried but not passed on
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast throws if the binding created for this layout is not a TextBinding.
		return (TextBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.text, root, attachToRoot, component);
	}

	/**
	 * Marked Nullable, so implementations must accept null text.
	 */
	public abstract void setText(@Nullable String text);
}
