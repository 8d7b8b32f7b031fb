/*
 * Abstract binding for a layout of text views, guidelines, a group, an info layout and an add
 * button, plus two included layouts held as nested bindings. Its bindable variables are a
 * TimeInterpolator and an Animation. Callers inflate through the static pair, which loads
 * LayoutResources.interpolated. They then set variables through the abstract setters that the
 * generated subclass implements.
 */
package app.databinding;

import android.animation.TimeInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.LayoutResources;
import app.takeaway.Animation;

public abstract class InterpolatedBinding extends ViewDataBinding {

	@NonNull
	public final Guideline topGuideline;

	/**
	 * An included layout bound on its own; its views are reached through this nested binding, not
	 * through fields here.
	 */
	@NonNull
	public final CounterBindingBase priceInclude;

	/**
	 * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
	 */
	@NonNull
	public final Group detailsGroup;

	@NonNull
	public final Guideline bottomGuideline;

	@NonNull
	public final TextView nameView;

	@NonNull
	public final TextView codeView;

	@NonNull
	public final TextView brandView;

	@NonNull
	public final ConstraintLayout infoLayout;

	@NonNull
	public final TextView oldPriceView;

	@NonNull
	public final TextView unitView;

	@NonNull
	public final TextView discountView;

	@NonNull
	public final TextView validityView;

	@NonNull
	public final MaterialButton addButton;

	/**
	 * Also an included layout, held as its own binding object.
	 */
	@NonNull
	public final HighlightBinding headerInclude;

	@NonNull
	public final TextView footerText;

	@Bindable
	protected TimeInterpolator interpolator;

	@Bindable
	protected Animation animation;

	/**
	 * Views are matched to fields only by position, and several parameters share the TextView
	 * type, so a reordered argument would compile but wire the wrong view.
	 */
	protected InterpolatedBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			Guideline topGuideline,
			CounterBindingBase priceInclude,
			Group detailsGroup,
			Guideline bottomGuideline,
			TextView nameView,
			TextView codeView,
			TextView brandView,
			ConstraintLayout infoLayout,
			TextView oldPriceView,
			TextView unitView,
			TextView discountView,
			TextView validityView,
			MaterialButton addButton,
			HighlightBinding headerInclude,
			TextView footerText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.topGuideline = topGuideline;
		this.priceInclude = priceInclude;
		this.detailsGroup = detailsGroup;
		this.bottomGuideline = bottomGuideline;
		this.nameView = nameView;
		this.codeView = codeView;
		this.brandView = brandView;
		this.infoLayout = infoLayout;
		this.oldPriceView = oldPriceView;
		this.unitView = unitView;
		this.discountView = discountView;
		this.validityView = validityView;
		this.addButton = addButton;
		this.headerInclude = headerInclude;
		this.footerText = footerText;
	}

	@NonNull
	public static InterpolatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is queried but not passed on
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	public static InterpolatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast throws if the binding created for this layout is not an InterpolatedBinding;
		// the component is null on the three-argument path.
		return (InterpolatedBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.interpolated, root, attachToRoot, component);
	}

	/**
	 * Returns the field directly, so it is null until the field is assigned.
	 */
	public TimeInterpolator getInterpolator() {
		return interpolator;
	}

	public abstract void setInterpolator(@Nullable TimeInterpolator interpolator);

	/**
	 * Takes an Animation, the same type that getAnimation reads from the animation field; the
	 * subclass supplies the body.
	 */
	public abstract void setViewModel(@Nullable Animation animation);

	/**
	 * Null until the animation field is assigned.
	 */
	@Nullable
	public Animation getAnimation() { return animation; }
}
