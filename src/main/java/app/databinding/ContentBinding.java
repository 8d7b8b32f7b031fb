/*
 * Inflates the content layout and returns it as a ContentBinding, which declares no views or
 * variables of its own. The three-argument inflate forwards a null component to the four-argument
 * one, which calls inflateInternal with LayoutResources.content and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.LayoutResources;

public abstract class ContentBinding extends ViewDataBinding {

	protected ContentBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@NonNull
	public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is queried but not passed on
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast throws if the binding created for this layout is not a ContentBinding.
		return (ContentBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.content, root, attachToRoot, component);
	}
}
