/*
 * Binds one row of a store's schedule: a day text and an hours text, filled from a bindable
 * StoreSchedule. It is created by the inflate overloads, which inflate
 * LayoutResources.store_schedule; setSchedule, left abstract, supplies the row's data afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.LayoutResources;
import pt.bravitra.app.data.local.models.stores.StoreSchedule;

public abstract class StoreScheduleBinding extends ViewDataBinding {
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView hoursText;
    @Bindable
    protected StoreSchedule schedule;

    protected StoreScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView dayText, TextView hoursText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayText = dayText;
        this.hoursText = hoursText;
    }

    /**
     * Accepts null, so a row can be bound with no schedule; how the texts look then depends on the
     * subclass.
     */
    public abstract void setSchedule(@Nullable StoreSchedule schedule);

    @NonNull
    public static StoreScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static StoreScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.store_schedule, root, attachToRoot, component);
    }

}
