package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Layout con un spinner determinado por un título y dos botones.
 *
 * Layout com uma caixa de selecão determinada por um título e dois botões.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {

    // views
    public final MaterialButton saveButton;
    public final TextView titleText;
    public final MaterialButton cancelButton;
    public final Spinner spinner;

    protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton saveButton
        , TextView titleText
        , MaterialButton cancelButton
        , Spinner spinner
    ) {
        // Only stores the views. This class attaches no listeners and fills no spinner entries.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.spinner = spinner;
    }
}
