/*
 * Binds an onboarding resume info row: two buttons, an icon, three text views and a radio group,
 * all driven by one OnboardingResumeInfoRow set under variable id 40. Setting the row marks bit
 * 0x1 and requests a rebind, and invalidateAll marks 0x2. Either bit makes executeBindings read
 * every row getter at once and rewrite every view. Values derived from the row decide the
 * visibility of the buttons, icon, title and options, the subtitle's text and drawable, and the
 * radio group's items and selection.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindings;
import bindings.ViewBindings;
import compat.DrawableLoader;
import pt.bravitra.app.R;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow;

public class ResumeInfoBinding extends OnboardingResumeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;

    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        // With no id table, all seven child views are located by binding tags, filling slots 1 to
        // 7 after the root in slot 0.
        viewIndexes = null;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public ResumeInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexes));
    }
    private ResumeInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots reach the parent in its parameter order: 7, 1, 5, 6, 3, 2, 4.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[7]
                , (ImageView) bindings[1]
                , (MaterialButton) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RadioGroup) bindings[4]
        );
        this.primaryButton.setTag(null);
        this.iconImage.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.optionsGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setResumeInfoRow((OnboardingResumeInfoRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResumeInfoRow(OnboardingResumeInfoRow Row) {
        this.resumeInfoRow = Row;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask used in executeBindings, so any new row, including
            // null, refreshes all views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingResumeInfoRow row = this.resumeInfoRow;
        // The row bit and the invalidate bit both lead to the same full rebuild; no individual row
        // field is tracked.
        long rowDirty = dirtyFlags & 0x3L;
        boolean rowShowSecondaryButton;
        String rowTitleIso;
        boolean rowTitleNotEmpty;
        boolean rowOptionsNoItems;
        List rowOptions;
        int rowSelectedOption;
        String rowDescription;
        boolean rowOptionsNotEmpty;
        Drawable rowHasTitleIsoDrawable;
        boolean rowShowPrimaryButton;

        if (rowDirty != 0) {
            boolean rowHasTitleIso;
            String rowTitle;
            // The getters feed the local names: the error message becomes the description,
            // right-icon visibility decides the subtitle drawable, canEdit and canInvite show the
            // secondary and primary buttons, and infoValue becomes the subtitle text.
            if (row != null) {
                rowDescription = row.getErrorMessage();
                rowOptions = row.getOptions();
                rowSelectedOption = row.getSelectedOption();
                rowHasTitleIso = row.getRightIconVisible();
                rowShowSecondaryButton = row.getCanEdit();
                rowTitle = row.getTitle();
                rowShowPrimaryButton = row.getCanInvite();
                rowTitleIso = row.getInfoValue();
            } else {
                rowTitleIso = null;
                rowDescription = null;
                rowOptions = null;
                rowTitle = null;
                rowSelectedOption = 0;
                rowHasTitleIso = false;
                rowShowSecondaryButton = false;
                rowShowPrimaryButton = false;
            }
            if (rowDirty != 0) {
                dirtyFlags |= rowHasTitleIso ? 0x8L : 0x4L;
            }
            boolean rowOptionsEmpty;
            int rowOptionsSize;
            // Example: an empty list gives isEmpty true and size 0, so the icon receives true and
            // the options group false; a null list gives false and 0, so both receive true.
            if (rowOptions != null) {
                rowOptionsEmpty = rowOptions.isEmpty();
                rowOptionsSize = rowOptions.size();
            } else {
                rowOptionsEmpty = false;
                rowOptionsSize = 0;
            }
            // The info icon is loaded with the subtitle's context only when the right icon is
            // visible; otherwise the subtitle gets a null drawable.
            rowHasTitleIsoDrawable = rowHasTitleIso ? DrawableLoader.getDrawable(this.subtitleText.getContext(), R.drawable.app_view_group_loyalty_card_info_item_icon) : null;
            int rowTitleLength = rowTitle != null ? rowTitle.length() : 0;
            rowTitleNotEmpty = true;
            rowOptionsNotEmpty = !rowOptionsEmpty;
            rowOptionsNoItems = rowOptionsSize == 0;
            // Example: a title that is "" or null has length 0, so the title view receives false;
            // the title text itself is never written here, only its visibility.
            if (rowTitleLength <= 0) {
                rowTitleNotEmpty = false;
            }
        } else {
            rowTitleIso = null;
            rowHasTitleIsoDrawable = null;
            rowDescription = null;
            rowOptions = null;
            rowShowPrimaryButton = false;
            rowOptionsNotEmpty = false;
            rowShowSecondaryButton = false;
            rowTitleNotEmpty = false;
            rowOptionsNoItems = false;
            rowSelectedOption = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setVisible(this.primaryButton, rowShowPrimaryButton, Boolean.TRUE);
            ViewBindings.setVisible(this.iconImage, rowOptionsNoItems, null);
            ViewBindings.setVisible(this.secondaryButton, rowShowSecondaryButton, null);
            ViewBindings.setVisible(this.titleText, rowTitleNotEmpty, null);
            TextBindings.setDrawable(this.subtitleText, rowHasTitleIsoDrawable);
            TextBindings.setText(this.subtitleText, rowTitleIso);
            TextBindings.setText(this.descriptionText, rowDescription);
            // The options list, selected index and item layout go to the group in one call; with
            // null options a null list is passed.
            ViewBindings.setItems(this.optionsGroup, rowOptions, rowSelectedOption, R.layout.app_item_generic_list, null, null, null);
            ViewBindings.setVisible(this.optionsGroup, rowOptionsNotEmpty, Boolean.TRUE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): null
        flag 2 (0x4L): !row.hasTitleIso
        flag 3 (0x8L): row.hasTitleIso
    flag mapping end*/
}
