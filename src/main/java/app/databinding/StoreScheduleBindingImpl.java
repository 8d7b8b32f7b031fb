/*
 * Binds one StoreSchedule to a row with a day-name text and an hours text. setSchedule, or
 * setVariable with id 71, stores the schedule and sets bit 0x1; the next executeBindings reads the
 * display day name and hours range and writes them through TextBindingAdapter. The layout has no
 * views mapped by id and no observed fields, so the three-slot bindings array holds only the root
 * and the two tagged texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import pt.bravitra.app.data.local.models.stores.StoreSchedule;

public class StoreScheduleBindingImpl extends StoreScheduleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;

    public StoreScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayText.setTag(null);
        this.hoursText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called from the constructor, this replaces the all-ones initial value of
                // mDirtyFlags with the single full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setSchedule((StoreSchedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(StoreSchedule Schedule) {
        this.schedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String scheduleDisplayDayName = null;
        String scheduleHoursRange = null;
        StoreSchedule schedule = this.schedule;

        // Example: after setSchedule only, dirtyFlags is 0x1, which passes the 0x3 mask, so both
        // texts are rewritten and the flags stay 0 until the next change.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null schedule leaves both strings null, so both text views receive null rather
                // than keeping old values.
                if (schedule != null) {
                    scheduleDisplayDayName = schedule.getDisplayDayName();
                    scheduleHoursRange = schedule.getHoursRange();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.dayText, scheduleDisplayDayName);
            TextBindingAdapter.setText(this.hoursText, scheduleHoursRange);
        }
    }
    // bit 0: schedule changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
