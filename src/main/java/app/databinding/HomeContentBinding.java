/*
 * Binds an Animation view model's LiveData values (texts, item count, visibility, open, empty,
 * advice and checkout states) to a coordinator layout that holds three included bindings. Setters
 * and LiveData change callbacks each set one bit in mDirtyFlags. executeBindings takes those bits
 * and re-reads only the values they touch, re-registering each LiveData under its local slot, then
 * pushes the results to the views. Derived outcomes such as visible or not visible are recorded as
 * extra high bits on a local copy of the flags, so that dependent values are read only when
 * needed. invalidateAll, hasPendingBindings, setLifecycleOwner and each pass are all forwarded to
 * the three includes.
 */
package app.databinding;

import android.animation.TimeInterpolator;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;
import app.di2.LayoutResources;
import app.takeaway.Animation;
import androidx.lifecycle.MutableLiveData;

public class HomeContentBinding extends InterpolatedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapping uses eighteen slots: the layout in slot 1 hosts two included layouts at
        // slots 8 and 10, and the layout in slot 4 hosts one at slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"view_for_takeaway_orders_count", "view_for_no_connection"},
            new int[] {8, 10},
            new int[] {LayoutResources.view_for_takeaway_orders_count,
                LayoutResources.view_for_no_connection});
        sIncludes.setIncludes(4, 
            new String[] {"view_loading_small"},
            new int[] {9},
            new int[] {LayoutResources.view_loading_small});
        // Views found by id go into slots 11 to 17, after the tagged and included views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.topGuideline, 11);
        sViewsWithIds.put(IdResources.priceGuideline, 12);
        sViewsWithIds.put(IdResources.discountGuideline, 13);
        sViewsWithIds.put(IdResources.nameView, 14);
        sViewsWithIds.put(IdResources.moreView, 15);
        sViewsWithIds.put(IdResources.noticeView, 16);
        sViewsWithIds.put(IdResources.divider, 17);
    }
    /**
     * Low bits: 0x1 header text, 0x2 visibility, 0x4 and 0x8 the two include callbacks, 0x10
     * footer, 0x20 item count, 0x40 open, 0x80 empty, 0x100 advice, 0x200 title, 0x400 checkout,
     * 0x800 interpolator, 0x1000 view model, 0x2000 full rebind. Bits from 0x4000 upward are set
     * only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout coordinatorRoot;
    private final ConstraintLayout rootLayout;
    private final ActionButtonsBindingBase actionButtons;

    public HomeContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private HomeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 11 matches the local observed slots 0 to 10 that onFieldChange dispatches on.
        super(bindingComponent, root, 11, (Guideline) bindings[3]
            , (CounterBindingBase) bindings[8]
            , (Group) bindings[2]
            , (Guideline) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (MaterialButton) bindings[17]
            , (HighlightBinding) bindings[9]
            , (TextView) bindings[15]
            );
        this.topGuideline.setTag(null);
        // Each include is registered as a contained child binding of this one.
        setContainedBinding(this.priceInclude);
        this.detailsGroup.setTag(null);
        this.discountView.setTag(null);
        this.nameView.setTag(null);
        this.infoLayout.setTag(null);
        this.validityView.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.actionButtons = (ActionButtonsBindingBase) bindings[10];
        setContainedBinding(this.actionButtons);
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, folding any partial bits into the full rebind
                // bit 0x2000. Every view-update mask in executeBindings includes that bit.
                mDirtyFlags = 0x2000L;
        }
        // The includes are invalidated as well, so their own flags are set before the rebind is
        // requested.
        priceInclude.invalidateAll();
        headerInclude.invalidateAll();
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; otherwise any include with pending work makes the whole
        // binding pending.
        if (priceInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 35 sets the interpolator and id 75 sets the view model; any other id returns false.
        if (35 == variableId) {
            setInterpolator((TimeInterpolator) variable);
        }
        else if (75 == variableId) {
            setViewModel((Animation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(Animation Animation) {
        this.animation = Animation;
        synchronized(this) {
            // Bit 0x1000 is in every read mask, so a new view model re-reads and re-registers all
            // of its LiveData on the next pass.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to each include so that their LiveData observers follow
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        priceInclude.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        actionButtons.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setInterpolator(TimeInterpolator Interpolator) {
        this.interpolator = Interpolator;
        synchronized(this) {
            // Bit 0x800 appears only in the item count mask 0x3820. A new interpolator therefore
            // re-reads the item count and re-applies the guideline's animated alpha, and directly
            // touches nothing else.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot maps to one handler that sets one dirty bit; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderText((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeIsVisible((LiveData<?>) object, fieldId);
            case 2 :
                return onChangeTakeawayCount((CounterBindingBase) object, fieldId);
            case 3 :
                return onChangeNoConnection((HighlightBinding) object, fieldId);
            case 4 :
                return onChangeFooterText((LiveData<?>) object, fieldId);
            case 5 :
                return onChangeItemCount((LiveData<?>) object, fieldId);
            case 6 :
                return onChangeIsOpen((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeIsEmpty((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeAdvice((LiveData) object, fieldId);
            case 9 :
                return onChangeTitleText((LiveData<?>) object, fieldId);
            case 10 :
                return onChangeCanCheckout((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTakeawayCount(CounterBindingBase TakeawayCount, int fieldId) {
        // Like every handler below, only field id 0 counts as a change and sets the bit; any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeNoConnection(HighlightBinding NoConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeItemCount(LiveData<?> ItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeAdvice(LiveData Advice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeIsEmpty(MutableLiveData IsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeIsOpen(MutableLiveData IsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeCanCheckout(MutableLiveData CanCheckout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderText(LiveData<?> HeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeIsVisible(LiveData<?> IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleText(LiveData<?> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeFooterText(LiveData<?> FooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so changes arriving during the pass set
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TimeInterpolator interpolator = this.interpolator;
        Animation animation = this.animation;
        String headerText;
        boolean isVisible;
        boolean notVisible;
        float itemCountAlpha;
        Boolean isOpenValue;
        boolean isEmpty;
        boolean notEmpty;
        CharSequence titleText;
        boolean hasTitle;
        boolean canCheckout;
        View.OnClickListener clickListener;
        LiveData<?> isOpenData;
        Integer itemCount;
        float canCheckoutAlpha;
        Boolean canCheckoutValue;
        LiveData<?> canCheckoutData;
        boolean isOpen;
        String footerText;
        float isOpenAlpha;

        // Mask 0x3ff3 is every low bit except the include bits 0x4 and 0x8. If only those are
        // dirty, every value keeps its default, no view mask below matches, and only the include
        // passes at the end run.
        if ((0x3ff3L & dirtyFlags) != 0L) {
            // Header text is re-read when it changed, when the view model changed or on a full
            // rebind; a null view model or LiveData leaves it null.
            if ((dirtyFlags & 0x3001L) != 0L) {
                LiveData<?> headerTextData;
                if (animation != null) {
                    headerTextData = animation.getHeaderText();
                } else {
                    headerTextData = null;
                }
                // Re-registering slot 0 keeps it observing whichever LiveData the current view
                // model returns.
                updateLiveDataRegistration(0, headerTextData);
                if (headerTextData != null) {
                    headerText = (String) headerTextData.getValue();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            // Visibility is also needed by advice (0x100), open (0x40) and checkout (0x400), so
            // any of those bits causes it to be re-read.
            if ((dirtyFlags & 0x3542L) != 0L) {
                LiveData<?> isVisibleData;
                if (animation != null) {
                    isVisibleData = animation.getIsVisible();
                } else {
                    isVisibleData = null;
                }
                updateLiveDataRegistration(1, isVisibleData);
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // reads as not visible.
                isVisible = ViewDataBinding.safeUnbox(isVisibleData != null ? (Boolean) isVisibleData.getValue() : null);
                // Records the visibility outcome as 0x20000 (visible) or 0x10000 on the local
                // flags; 0x20000 later decides whether advice is read.
                if ((dirtyFlags & 0x3102L) != 0L) {
                    if (isVisible) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3442L) != 0L) {
                    notVisible = !isVisible;
                    // Records the not-visible outcome for the open state; 0x200000 later triggers
                    // a second read of isOpen.
                    if ((dirtyFlags & 0x3042L) != 0L) {
                        if (notVisible) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    // Records the same outcome for checkout; 0x800000 later triggers a second read
                    // of canCheckout.
                    if ((dirtyFlags & 0x3402L) != 0L) {
                        if (notVisible) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                } else {
                    notVisible = false;
                }
            } else {
                isVisible = false;
                notVisible = false;
            }
            // The click listener comes from a plain getter rather than LiveData, so only a new
            // view model or a full rebind refreshes it.
            if ((dirtyFlags & 0x3000L) != 0L && animation != null) {
                clickListener = animation.getClickListener();
            } else {
                clickListener = null;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                LiveData<?> footerTextData;
                if (animation != null) {
                    footerTextData = animation.getFooterText();
                } else {
                    footerTextData = null;
                }
                updateLiveDataRegistration(4, footerTextData);
                if (footerTextData != null) {
                    footerText = (String) footerTextData.getValue();
                } else {
                    footerText = null;
                }
            } else {
                footerText = null;
            }
            // Item count is read when it, the interpolator or the model changed, because the
            // guideline alpha depends on both the count and the interpolator.
            long itemCountFlags = dirtyFlags & 0x3820L;
            if (itemCountFlags != 0L) {
                LiveData<?> itemCountData;
                if (animation != null) {
                    itemCountData = animation.getItemCount();
                } else {
                    itemCountData = null;
                }
                updateLiveDataRegistration(5, itemCountData);
                if (itemCountData != null) {
                    itemCount = (Integer) itemCountData.getValue();
                } else {
                    itemCount = null;
                }
                // A null count unboxes to 0. For example, null or 0 gives alpha 1.0, and 3 gives
                // 0.85.
                boolean hasItems = ViewDataBinding.safeUnbox(itemCount) > 0;
                if (itemCountFlags != 0L) {
                    // Records the hasItems outcome as 0x80000 or 0x40000 on the local flags.
                    dirtyFlags |= hasItems ? 524288L : 262144L;
                }
                itemCountAlpha = hasItems ? 0.85F : 1.0F;
            } else {
                itemCountAlpha = 0.0F;
                itemCount = null;
            }
            long isOpenFlags = dirtyFlags & 0x3040L;
            if (isOpenFlags != 0L) {
                if (animation != null) {
                    isOpenData = animation.getIsOpen();
                } else {
                    isOpenData = null;
                }
                updateLiveDataRegistration(6, isOpenData);
                if (isOpenData != null) {
                    isOpenValue = (Boolean) isOpenData.getValue();
                } else {
                    isOpenValue = null;
                }
                // A null isOpen counts as closed and gives alpha 0.5; open gives 1.0.
                isOpen = ViewDataBinding.safeUnbox(isOpenValue);
                if (isOpenFlags != 0L) {
                    if (isOpen) {
                        // Records the open outcome as 0x2000000 or 0x1000000 on the local flags.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if (isOpen) {
                    isOpenAlpha = 1.0F;
                } else {
                    isOpenAlpha = 0.5F;
                }
            } else {
                isOpenAlpha = 0.0F;
                isOpenData = null;
                isOpenValue = null;
                isOpen = false;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                LiveData<?> isEmptyData;
                if (animation != null) {
                    isEmptyData = animation.getIsEmpty();
                } else {
                    isEmptyData = null;
                }
                updateLiveDataRegistration(7, isEmptyData);
                isEmpty = ViewDataBinding.safeUnbox(isEmptyData != null ? (Boolean) isEmptyData.getValue() : null);
                // The empty state drives two views in opposite ways: details are shown when not
                // empty, and the action buttons receive isEmpty.
                notEmpty = !isEmpty;
            } else {
                isEmpty = false;
                notEmpty = false;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                LiveData<?> titleTextData;
                if (animation != null) {
                    titleTextData = animation.getTitleText();
                } else {
                    titleTextData = null;
                }
                updateLiveDataRegistration(9, titleTextData);
                if (titleTextData != null) {
                    titleText = (Spanned) titleTextData.getValue();
                } else {
                    titleText = null;
                }
                // A title counts only when it is non-null with length above zero, so an empty
                // Spanned gives hasTitle false, just as null does.
                if ((titleText != null ? titleText.length() : 0) > 0) {
                    hasTitle = true;
                } else {
                    hasTitle = false;
                }
            } else {
                titleText = null;
                hasTitle = false;
            }
            long canCheckoutFlags = dirtyFlags & 0x3400L;
            if (canCheckoutFlags != 0L) {
                if (animation != null) {
                    canCheckoutData = animation.getCanCheckout();
                } else {
                    canCheckoutData = null;
                }
                updateLiveDataRegistration(10, canCheckoutData);
                if (canCheckoutData != null) {
                    canCheckoutValue = (Boolean) canCheckoutData.getValue();
                } else {
                    canCheckoutValue = null;
                }
                canCheckout = ViewDataBinding.safeUnbox(canCheckoutValue);
                if (canCheckoutFlags != 0L) {
                    // Records the checkout outcome as 0x8000 or 0x4000 on the local flags; a null
                    // value counts as false and gives alpha 0.5.
                    dirtyFlags |= canCheckout ? 32768L : 16384L;
                }
                canCheckoutAlpha = canCheckout ? 1.0F : 0.5F;
            } else {
                canCheckoutValue = null;
                canCheckoutData = null;
                canCheckoutAlpha = 0.0F;
                canCheckout = false;
            }
        } else {
            // These defaults apply when only include bits are dirty; none of them reach a view,
            // because every later view mask misses.
            itemCountAlpha = 0.0F;
            canCheckoutAlpha = 0.0F;
            isOpenAlpha = 0.0F;
            titleText = null;
            hasTitle = false;
            headerText = null;
            isVisible = false;
            footerText = null;
            isEmpty = false;
            notEmpty = false;
            itemCount = null;
            canCheckout = false;
            notVisible = false;
            isOpenData = null;
            canCheckoutValue = null;
            isOpenValue = null;
            canCheckoutData = null;
            clickListener = null;
            isOpen = false;
        }

        // Values only needed under the flags set while reading the ones above.
        if ((dirtyFlags & 0x200000L) != 0L) {
            // Reached only when the not-visible branch for open was recorded. It re-reads isOpen
            // from the view model, falling back to the LiveData and value read above when the
            // model is null, and records the open outcome bits again.
            LiveData<?> isOpenSource = animation != null ? animation.getIsOpen() : isOpenData;
            updateLiveDataRegistration(6, isOpenSource);
            isOpen = ViewDataBinding.safeUnbox(isOpenSource != null ? (Boolean) isOpenSource.getValue() : isOpenValue);
            if ((dirtyFlags & 0x3040L) != 0L) {
                if (isOpen) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        boolean noAdvice;
        // Advice is read only when visibility came out true; with no LiveData or a null value,
        // noAdvice becomes true.
        if ((dirtyFlags & 0x20000L) != 0L) {
            LiveData<?> adviceData;
            if (animation != null) {
                adviceData = animation.getAdvice();
            } else {
                adviceData = null;
            }
            updateLiveDataRegistration(8, adviceData);
            noAdvice = !ViewDataBinding.safeUnbox(adviceData != null ? (Boolean) adviceData.getValue() : null);
        } else {
            noAdvice = false;
        }
        if ((dirtyFlags & 0x800000L) != 0L) {
            // Mirrors the isOpen re-read, for canCheckout when the not-visible branch for checkout
            // was recorded.
            LiveData<?> canCheckoutSource = animation != null ? animation.getCanCheckout() : canCheckoutData;
            updateLiveDataRegistration(10, canCheckoutSource);
            canCheckout = ViewDataBinding.safeUnbox(canCheckoutSource != null ? (Boolean) canCheckoutSource.getValue() : canCheckoutValue);
            if ((dirtyFlags & 0x3400L) != 0L) {
                dirtyFlags |= canCheckout ? 32768L : 16384L;
            }
        }
        long visibleFlags = dirtyFlags & 0x3102L;
        // noAdvice can only stay true when visibility was recomputed and is true. For example,
        // visible with null advice highlights the header, while not visible always passes false.
        if (visibleFlags == 0L || !isVisible) {
            noAdvice = false;
        }
        long openFlags = dirtyFlags & 0x3042L;
        boolean openEnabled;
        if (openFlags != 0L) {
            // The validity view is enabled only when not visible and open. For example,
            // visible=false with open=true enables it, while visible=true disables it.
            openEnabled = notVisible && isOpen;
        } else {
            openEnabled = false;
        }
        long checkoutFlags = dirtyFlags & 0x3402L;
        boolean checkoutEnabled;
        if (checkoutFlags != 0L) {
            // The info layout follows the same rule: it is enabled only when not visible and
            // checkout is allowed.
            checkoutEnabled = notVisible && canCheckout;
        } else {
            checkoutEnabled = false;
        }

        if ((dirtyFlags & 0x3820L) != 0L) {
            ViewBindingAdapter.setAnimatedAlpha(this.topGuideline, itemCountAlpha, interpolator, null);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            this.priceInclude.setCount(itemCount);
        }
        if ((0x3080L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setVisible(this.detailsGroup, notEmpty, null);
            this.actionButtons.setVisible(isEmpty);
        }
        if ((0x3200L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.discountView, titleText);
            ViewBindingAdapter.setVisible(this.discountView, hasTitle, null);
        }
        // View.setAlpha exists only from API 11, hence the build SDK check.
        if ((dirtyFlags & 0x3400L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.infoLayout.setAlpha(canCheckoutAlpha);
        }
        if (checkoutFlags != 0L) {
            this.infoLayout.setEnabled(checkoutEnabled);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextBindingAdapter.setText(this.nameView, headerText);
        }
        // The validity view takes its alpha and enabled state from the open value and its text
        // from the footer, each under its own mask.
        if ((dirtyFlags & 0x3040L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.validityView.setAlpha(isOpenAlpha);
        }
        if (openFlags != 0L) {
            this.validityView.setEnabled(openEnabled);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            TextBindingAdapter.setText(this.validityView, footerText);
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.actionButtons.setClickHandler(clickListener);
        }
        if (visibleFlags != 0L) {
            this.headerInclude.setHighlighted(noAdvice);
        }
        // The includes run their pending work in this same pass, after this binding has pushed
        // values such as the count, highlight, visibility and click handler into them.
        ViewDataBinding.executeBindingsOn(this.priceInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.actionButtons);
    }
}
