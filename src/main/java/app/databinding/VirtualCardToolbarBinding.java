/*
 * Connects a ResumeViewModel to a coordinator layout that holds text views, buttons, an
 * input-views container and one included toolbar. Observed LiveData fields report through
 * onFieldChange, which sets a bit per field. executeBindings snapshots those bits, re-reads the
 * affected LiveData and updates just the views those bits cover. Click listeners and the action
 * button's visibility come from plain view model getters, so they refresh only when a view model
 * is set or everything is invalidated. The toolbar include shares the lifecycle owner,
 * pending-binding check, invalidation and execution pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;
import app.di2.LayoutResources;
import app.loyaltycard.resume.ResumeViewModel;
import adapters.TextBindingAdapter;
import images.ImageSource;
import buttons.ButtonStyler;

/**
 * Binds a ResumeViewModel to the virtual card toolbar layout and one included toolbar layout.
 * Each bit in dirtyFlags selects which views the next pass refreshes.
 */
public class VirtualCardToolbarBinding extends ViewDataBindingBase {
    /**
     * Tells mapBindings to inflate the toolbar layout into slot 8 as a child of the view in slot
     * 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 9 to 11 to views that have ids but no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorRoot;
    private final MaterialButton actionButton;
    private final ConstraintLayout constraintRoot;

    // One bit per observed field (0x1..0x80), 0x100 for the view model, 0x200 for invalidateAll
    private long dirtyFlags;

    public VirtualCardToolbarBinding(
        @Nullable final DataBindingComponent root,
        @NonNull final View view
    ) {
        // Twelve slots: 0 and 1 are the layouts held here, 2 is the action button, 3 to 11 are
        // also passed to the superclass, and 8 is the include.
        this(root, view, ViewDataBinding.mapBindings(root, view, 12, VirtualCardToolbarBinding.sIncludes, VirtualCardToolbarBinding.sViewsWithIds));
    }

    private VirtualCardToolbarBinding(@Nullable final DataBindingComponent root, @NonNull final View view, final Object[] array) {
        // Eight observed local fields, with ids 0 to 7 as listed in onFieldChange.
        super(root, view, 8, (LinearLayout) array[4], (MaterialButton) array[7], (TextView) array[5], (TextView) array[11], (TextView) array[3], (ToolbarWithImageBinding) array[8], (AppBarLayout) array[9], (RecyclerView) array[10], (MaterialButton) array[6]);
        // invalidateAll overwrites this straight away with 0x200.
        this.dirtyFlags = -1L;
        // Tags from the layout are cleared once mapBindings has used them to find the views.
        this.inputViewsContainer.setTag(null);
        this.enableStampCard.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.coordinatorRoot = (CoordinatorLayout) array[0];
        (this.coordinatorRoot).setTag(null);
        this.constraintRoot = (ConstraintLayout) array[1];
        (this.constraintRoot).setTag(null);
        this.actionButton = (MaterialButton) array[2];
        this.actionButton.setTag(null);
        this.imageButton.setTag(null);
        this.setRootTag(view);
        // Schedules a first pass that binds every view.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include's LiveData observers on this binding's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock first, then the include; pending work in either makes
        // the answer true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Ids: 0 button image (0x1), 1 enable stamp card visibility (0x2), 2 button drawable
        // (0x4), 3 button enabled (0x8), 4 toolbar include (0x10), 5 title (0x20), 6 subtitle
        // (0x40), 7 input views visibility (0x80). Unknown ids return false and cause no rebind.
        switch (n) {
            case 7: {
                return this.onChangeInputViewsVisible((LiveData) o, n2);
            }
            case 6: {
                return this.onChangeSubtitle((LiveData) o, n2);
            }
            case 5: {
                return this.onChangeTitle((LiveData) o, n2);
            }
            case 4: {
                return this.onChangeToolbar((ToolbarWithImageBinding) o, n2);
            }
            case 3: {
                return this.onChangeButtonEnabled((LiveData) o, n2);
            }
            case 2: {
                return this.onChangeButtonDrawable((LiveData) o, n2);
            }
            case 1: {
                return this.onChangeEnableStampCardVisible((LiveData) o, n2);
            }
            case 0: {
                return this.onChangeButtonImage((LiveData) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbar(ToolbarWithImageBinding toolbarWithImageBinding, int n) {
        // Only field id 0 marks the field dirty. The toolbar bit 0x10 is outside every mask, so it
        // leads only to the include's own pass.
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeButtonDrawable(LiveData<Drawable> liveData, int n) {
        // The button image, drawable and enabled bits share mask 0x30D, so a change to any one of
        // them restyles the button from all three.
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(LiveData<String> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInputViewsVisible(LiveData<Boolean> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeButtonImage(LiveData<ImageSource> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeButtonEnabled(LiveData<Boolean> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnableStampCardVisible(LiveData<Boolean> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only id 75 sets the view model; any other id returns false.
        if (75 == n) {
            this.setViewModel((ResumeViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setViewModel(final ResumeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 is in every field mask, so a new view model re-reads and re-registers all
            // seven LiveData fields and re-reads the listeners.
            dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long n = 0L;
        synchronized (this) {
            // Snapshots and clears under the lock, so bits set during the pass start another pass.
            n = dirtyFlags;
            dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = null;
        View.OnClickListener onClickListener2 = null;
        View.OnClickListener onClickListener3 = null;
        Boolean b = null;
        String s = null;
        String s2 = null;
        boolean b2 = false;

        Drawable drawable = null;
        ImageSource imageSource = null;
        boolean b3 = false;
        Boolean b4 = null;
        // 0x3EF is every bit except the toolbar bit 0x10.
        if ((n & 0x3EFL) != 0L) {
            if ((n & 0x30DL) != 0L) {
                LiveData<ImageSource> imageData = null;
                LiveData<Drawable> loadingData = null;
                LiveData<Boolean> enabledData = null;
                if (viewModel != null) {
                    imageData = viewModel.getButtonImage();
                    loadingData = viewModel.getButtonDrawable();
                    enabledData = viewModel.getButtonEnabled();
                }
                // All three registrations are refreshed together; a null view model leaves each
                // slot registered with null, which removes any earlier observer.
                updateLiveDataRegistration(0, imageData);
                updateLiveDataRegistration(2, loadingData);
                updateLiveDataRegistration(3, enabledData);
                if (imageData != null) {
                    imageSource = imageData.getValue();
                }
                if (loadingData != null) {
                    drawable = loadingData.getValue();
                }
                // A missing or null enabled value becomes false through safeUnbox.
                b3 = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            }
            // Example: after setViewModel, n is 0x100, and 0x100 & 0x300 is nonzero, so all four
            // getters run as long as the view model is non-null.
            if ((n & 0x300L) != 0L && viewModel != null) {
                onClickListener = viewModel.getActionClickListener();
                // This is a plain boolean, not LiveData, so the button's visibility follows it
                // only when bit 0x100 or 0x200 is set.
                b2 = viewModel.isActionButtonVisible();
                onClickListener2 = viewModel.getEnableStampCardClickListener();
                onClickListener3 = viewModel.getImageButtonClickListener();
            }
            if ((n & 0x302L) != 0L) {
                LiveData<Boolean> checked = null;
                if (viewModel != null) {
                    checked = viewModel.getEnableStampCardVisible();
                }
                updateLiveDataRegistration(1, checked);
                // Kept boxed, so a null value reaches setVisible as null.
                b4 = checked != null ? checked.getValue() : null;
            }
            if ((n & 0x320L) != 0) {
                LiveData<String> titleData = null;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                }
                updateLiveDataRegistration(5, titleData);
                s = titleData != null ? titleData.getValue() : null;
            }
            if ((n & 0x340L) != 0) {
                LiveData<String> subtitleData = null;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(6, subtitleData);
                s2 = subtitleData != null ? subtitleData.getValue() : null;
            }
            if ((n & 0x380L) != 0) {
                LiveData<Boolean> visData = null;
                if (viewModel != null) {
                    visData = viewModel.getInputViewsVisible();
                }
                updateLiveDataRegistration(7, visData);
                b = visData != null ? visData.getValue() : null;
            }
        }
        // Example: only the input-views field changed, so n is 0x80; this test and the read above
        // pass, and every other view update is skipped.
        if ((n & 0x380L) != 0x0L) {
            ViewBindingAdapter.setVisible(inputViewsContainer, b, Boolean.TRUE);
        }
        if ((n & 0x300L) != 0x0L) {
            super.enableStampCard.setOnClickListener(onClickListener2);
            this.actionButton.setOnClickListener(onClickListener);
            // The action button passes null as the third argument, where the other two visibility
            // calls pass Boolean.TRUE.
            ViewBindingAdapter.setVisible(this.actionButton, b2, null);
            this.imageButton.setOnClickListener(onClickListener3);
        }
        if ((n & 0x302L) != 0x0L) {
            ViewBindingAdapter.setVisible(super.enableStampCard, b4, Boolean.TRUE);
        }
        if ((n & 0x340L) != 0x0L) {
            TextBindingAdapter.setText(subtitleText, s2);
        }
        if ((n & 0x320L) != 0x0L) {
            TextBindingAdapter.setText(titleText, s);
        }
        if ((n & 0x30DL) != 0L) {
            // The drawable, image source and enabled flag are read together above, so the style
            // always uses all three from the current view model.
            ButtonStyler.style(imageButton, drawable, imageSource, b3, true);
        }
        // The include runs its own pending bindings after this binding's views are updated.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(12)).setIncludes(1, new String[] { "view_toolbar_with_image" }, new int[] { 8 }, new int[] { LayoutResources.view_toolbar_with_image });
        (sViewsWithIds = new SparseIntArray()).put(IdResources.appBarLayout, 9);
        // Slots 9 to 11 match the array entries given to the superclass as an AppBarLayout, a
        // RecyclerView and a TextView.
        VirtualCardToolbarBinding.sViewsWithIds.put(IdResources.cardList, 10);
        VirtualCardToolbarBinding.sViewsWithIds.put(IdResources.enableStampCard, 11);
    }
}
