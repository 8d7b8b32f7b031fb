/*
 * Abstract binding for a layout that shows one TakeAwayOrder with two images and title and
 * subtitle texts. Callers inflate it through the static pair, which loads
 * LayoutResources.takeAwayOrder. They then pass the order to setOrder, which the generated
 * subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder;
import app.di2.LayoutResources;

public abstract class TakeAwayOrderBinding extends ViewDataBinding {

	@NonNull
	public final ImageView leftImage;

	@NonNull
	public final ImageView rightImage;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	/**
	 * Protected and null until assigned; setOrder is the only public entry declared for it.
	 */
	@Bindable
	protected TakeAwayOrder order;

	protected TakeAwayOrderBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			ImageView leftImage,
			ImageView rightImage,
			TextView titleView,
			TextView subtitleView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	@NonNull
	public static TakeAwayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is queried but not passed on
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	public static TakeAwayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The component is null on the three-argument path; the cast throws if the binding created
		// for this layout is not a TakeAwayOrderBinding.
		return (TakeAwayOrderBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.takeAwayOrder, root, attachToRoot, component);
	}

	/**
	 * Marked Nullable, so implementations must accept a null order.
	 */
	public abstract void setOrder(@Nullable TakeAwayOrder order);
}
