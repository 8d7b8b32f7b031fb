/*
 * Binds one nullable Boolean, expanded, to the collapsed state of an image inside an app bar
 * layout. The setter records a dirty bit under the instance lock and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and pushes the negated value
 * to the image through ViewBindingAdapter.setCollapsed. The root app bar, the image and a toolbar
 * are found once at construction, when mapBindings fills a three-slot array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.di2.IdResources;
import app.binding.views.ViewBindingAdapter;

public class AppBarBinding extends ToolbarWithImageBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final SparseIntArray viewIdsWithTags;

	static {
		includes = null;
		viewIdsWithTags = new SparseIntArray();
		// The toolbar is found by its view id, not by a binding tag, and lands in slot 2 of the
		// mapped array, which the private constructor hands to the superclass.
		viewIdsWithTags.put(IdResources.toolbar, 2);
	}

	@NonNull
	private final AppBarLayout appBar;
	@NonNull
	private final ImageView imageView;

	/**
	 * Bit 1 marks expanded as changed and bit 2 is set by invalidateAll; the 0x3 mask in
	 * executeBindings covers both.
	 */
	private long mDirtyFlags = -1L;

	public AppBarBinding(
			@NonNull DataBindingComponent bindingComponent,
			@NonNull View root
	) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsWithTags));
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;

		// Only variable id 31 is handled and any other id returns false; a value for id 31 that is
		// not a Boolean fails the cast.
		if (31 == variableId) {
			setExpanded((Boolean)variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public void setExpanded(@Nullable Boolean expanded) {
		this.expanded = expanded;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}

		// Property id 31 is the same id that setVariable routes to this setter.
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// The flags are cleared under the same lock the setters use, so a change that arrives
			// during the rest of this method sets a fresh bit and triggers another pass.
			this.mDirtyFlags = 0L;
		}

		Boolean expandedValue = this.expanded;
		boolean expandedValueNot = false;
		long valote0 = 0x3L;

		if ((dirtyFlags & valote0) != 0L) {
			// A null value unboxes to false, so the image is collapsed
			expandedValueNot = !ViewDataBinding.safeUnbox(expandedValue);
		}

		if ((dirtyFlags & 0x3L) != 0L) {
			// Example: expanded null or false gives collapsed true, and expanded true gives
			// collapsed false.
			ViewBindingAdapter.setCollapsed(this.imageView, expandedValueNot, null);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so a pending bit 1 is replaced; bit 2 still falls
			// inside the 0x3 mask, so the next pass still applies the image state.
			mDirtyFlags = 2L;
		}

		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The superclass gets a local field count of 0, so no observable fields are tracked and
		// nothing rebinds from here.
		return false;
	}

	private AppBarBinding(
			@NonNull DataBindingComponent bindingComponent,
			@NonNull View root,
			Object[] bindings
	) {
		super(
				bindingComponent,
				root,
				0,
				(Toolbar)bindings[2]
		);
		// Slot 0 is the root app bar and slot 1 is the image; their tags are cleared after
		// mapping, and the root then gets this binding's tag through setRootTag.
		this.appBar = (AppBarLayout)bindings[0];
		this.appBar.setTag(null);
		this.imageView = (ImageView)bindings[1];
		this.imageView.setTag(null);
		setRootTag(root);
		// Sets dirty bits so the first executeBindings applies the image state even if setExpanded
		// is never called.
		this.invalidateAll();
	}
}
