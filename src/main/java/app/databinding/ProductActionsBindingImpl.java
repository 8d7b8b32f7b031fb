/*
 * Binds a screen with three action buttons, an image and two included layouts (a toolbar with
 * image and a loading view) to a ProductActionsViewModel. setViewModel stores the model and sets
 * bit 0x80; executeBindings registers six of the model's LiveData under local field ids 0 to 4 and
 * 6, with the toolbar binding at id 5, and each change arrives in onFieldChange, which sets the
 * matching dirty bit. The next executeBindings re-reads only the groups whose bits are set,
 * applies listeners, button styling, visibility, the image and the loading flag, and then runs the
 * pending work of both included layouts.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import adapters.ImageBindingAdapter;
import buttons.ButtonStyler;
import views.VisibilityBindingAdapter;
import images.ImageSource;
import app.di2.IdResources;
import app.di2.LayoutResources;
import app.screens.ProductActionsViewModel;

public class ProductActionsBindingImpl extends ActionButtonsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final LoadingViewBinding toolbarBinding;

    static {
        // Both layouts are included into the root at index 0 and land in binding slots 5 and 6;
        // slots 7 to 9 hold views found by id.
        sIncludes.setIncludes(0, new String[]{"view_toolbar_with_image", "view_loading"}, new int[]{5, 6},
                new int[]{LayoutResources.viewToolbarWithImage, LayoutResources.viewLoading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.titleText, 7);
        sViewsWithIds.put(IdResources.subtitleText, 8);
        sViewsWithIds.put(IdResources.backgroundImage, 9);
    }

    public ProductActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed local fields, matching the cases 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[3]
            , (ToolbarWithImageBinding) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        // Marks the included binding as contained in this one, so its rebind requests are routed
        // through this binding and its work is run by executeBindingsOn at the end of
        // executeBindings.
        setContainedBinding(this.toolbar);
        this.firstImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 6 holds the binding of the included view_loading layout; executeBindings drives its
        // setLoading.
        this.toolbarBinding = (LoadingViewBinding) bindings[6];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides setting the full-rebind bit, invalidates both included bindings so they
                // also rebind completely.
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 75 is handled; anything else returns false and leaves the view model
        // unchanged.
        if (75 == variableId) {
            setViewModel((ProductActionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ProductActionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every mask in executeBindings, so a new view model re-reads and
            // re-registers all its LiveData and listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData bindings need a lifecycle owner to be observed, so the owner is forwarded to
        // both included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, or 5 for
        // the toolbar binding; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSubtitleLiveData((LiveData<ImageSource>) object, fieldId);
            case 2 :
                return onChangePriceLiveData((LiveData<Drawable>) object, fieldId);
            case 3 :
                return onChangeShowLiveData((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeEnabledLiveData((LiveData<Drawable>) object, fieldId);
            case 5 :
                return onChangeToolbarBinding((ToolbarWithImageBinding) object, fieldId);
            case 6 :
                return onChangeActionLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(LiveData<Boolean> LoadingLiveData, int fieldId) {
        // Only fieldId 0 is acted on; any other id leaves the flags alone and returns false, as in
        // each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLiveData(LiveData<ImageSource> SubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceLiveData(LiveData<Drawable> PriceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLiveData(LiveData<Boolean> ShowLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(LiveData<Drawable> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarWithImageBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionLiveData(LiveData<Boolean> ActionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a LiveData change during the bind sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loadingLiveDataValue = null;
        Drawable iconLiveDataValue = null;
        Boolean secondVisibleValue = null;
        ImageSource imageLiveDataValue = null;
        boolean iconEnabledLiveDataValueSafeUnbox = false;
        Boolean iconEnabledLiveDataValue = null;
        Drawable imageDrawableLiveDataValue = null;
        LiveData<Boolean> loading = null;
        LiveData<Drawable> icon = null;
        View.OnClickListener viewModelSecondClickListener = null;
        LiveData<ImageSource> image = null;
        LiveData<Drawable> imageDrawableLiveData = null;
        View.OnClickListener viewModelFirstClickListener = null;
        LiveData<Boolean> iconEnabled = null;
        ProductActionsViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelSecondVisibleLiveData = null;
        View.OnClickListener viewModelThirdClickListener = null;

        // the contained toolbar binding (bit 0x20) needs no rebind here
        if ((dirtyFlags & 0x1dfL) != 0) {

            // Example: a change in the loading LiveData alone gives dirty 0x1, which passes 0x1df
            // and 0x181 but fails 0x18e, 0x180, 0x190 and 0x1c0, so only setLoading runs below.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        loading = viewModel.getLoading();
                    }
                    // Re-registering with the current LiveData, or null without a view model,
                    // moves observation to that object, so a replaced view model's LiveData stops
                    // driving this binding.
                    updateLiveDataRegistration(0, loading);

                if (loading != null) {
                    loadingLiveDataValue = loading.getValue();
                }
            }
            // Image, icon and iconEnabled share one mask, so a change in any of bits 0x2, 0x4 or
            // 0x8 re-reads all three, since the button styling needs all three values.
            if ((dirtyFlags & 0x18eL) != 0) {

                    if (viewModel != null) {
                        image = viewModel.getImage();
                        icon = viewModel.getIcon();
                        iconEnabled = viewModel.getIconEnabled();
                    }
                    updateLiveDataRegistration(1, image);
                    updateLiveDataRegistration(2, icon);
                    updateLiveDataRegistration(3, iconEnabled);

                if (image != null) {
                    imageLiveDataValue = image.getValue();
                }
                if (icon != null) {
                    iconLiveDataValue = icon.getValue();
                }
                if (iconEnabled != null) {
                    iconEnabledLiveDataValue = iconEnabled.getValue();
                }

                // A null iconEnabled value, or no LiveData at all, unboxes to false.
                iconEnabledLiveDataValueSafeUnbox = ViewDataBinding.safeUnbox(iconEnabledLiveDataValue);
            }
            // Click listeners come from plain getters, not LiveData, so they refresh only on a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // Per the calls below, the edit listener goes to thirdButton, verify to
                        // firstButton and resend to secondButton.
                        viewModelThirdClickListener = viewModel.getEditClickListener();
                        viewModelFirstClickListener = viewModel.getVerifyClickListener();
                        viewModelSecondClickListener = viewModel.getResendClickListener();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        imageDrawableLiveData = viewModel.getImageDrawable();
                    }
                    updateLiveDataRegistration(4, imageDrawableLiveData);

                if (imageDrawableLiveData != null) {
                    imageDrawableLiveDataValue = imageDrawableLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        viewModelSecondVisibleLiveData = viewModel.getSecondVisible();
                    }
                    updateLiveDataRegistration(6, viewModelSecondVisibleLiveData);

                if (viewModelSecondVisibleLiveData != null) {
                    secondVisibleValue = viewModelSecondVisibleLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.firstButton.setOnClickListener(viewModelFirstClickListener);
            this.secondButton.setOnClickListener(viewModelSecondClickListener);
            this.thirdButton.setOnClickListener(viewModelThirdClickListener);
        }
        if ((dirtyFlags & 0x18eL) != 0) {
            // firstButton and thirdButton get identical styling from the same icon, image and
            // enabled values; secondButton is not styled here.
            ButtonStyler.apply(this.firstButton, iconLiveDataValue, imageLiveDataValue, iconEnabledLiveDataValueSafeUnbox, true);
            ButtonStyler.apply(this.thirdButton, iconLiveDataValue, imageLiveDataValue, iconEnabledLiveDataValueSafeUnbox, true);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // secondButton's visibility follows the second-visible LiveData, whose value may be
            // null before it is set.
            VisibilityBindingAdapter.setVisible(this.secondButton, secondVisibleValue, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.firstImage, imageDrawableLiveDataValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Pushes the loading value into the included loading layout's variable; it takes
            // effect when executeBindingsOn runs that binding just below.
            this.toolbarBinding.setLoading(loadingLiveDataValue);
        }
        // The included bindings run on every pass, after this binding's own work, so values set on
        // them above are applied in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(toolbarBinding);
    }
    // bits 0-6: observed fields, bit 7: view model changed, bit 8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
