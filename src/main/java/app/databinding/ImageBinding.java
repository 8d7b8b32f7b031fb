/*
 * Abstract binding that exposes one image view and holds two bindable variables, a String label
 * and a Boolean flag. The subclass implements setTitle and setActive, which take values of those
 * same types.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageView;

	@Bindable
	protected String label;

	/**
	 * A boxed Boolean, so it can be null as well as true or false.
	 */
	@Bindable
	protected Boolean flag;

	protected ImageBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			ImageView imageView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
	}

	public abstract void setTitle(@Nullable String label);
	public abstract void setActive(@Nullable Boolean flag);
}
