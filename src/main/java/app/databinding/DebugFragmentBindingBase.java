/*
 * Abstract base for the debug screen, holding nineteen option buttons, three texts, a floating
 * action button and the LinearLayout named debugOptions, plus a DebugViewModel. A concrete
 * subclass passes all twenty-four views to the protected constructor in the exact order of its
 * parameters, and each view is stored in a final field. The model field has no setter in this
 * base.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import presentation.debug.DebugViewModel;

/**
 * Base binding of the debug screen: its option buttons, texts and floating button, bound
 * to a DebugViewModel.
 */
public abstract class DebugFragmentBindingBase extends ViewDataBinding {
    /**
     * Each number suffix from 3 to 24 names exactly one view: 10, 11 and 12 are texts and the rest
     * are buttons. The fields are declared in the order of the constructor parameters, not in
     * numeric order.
     */
    public final TextView debugText12;
    public final TextView debugText10;
    public final MaterialButton debugButton23;
    public final MaterialButton debugButton17;
    public final MaterialButton debugButton16;
    public final MaterialButton debugButton15;
    public final MaterialButton debugButton18;
    public final LinearLayout debugOptions;
    public final FloatingActionButton debugFab;
    public final MaterialButton debugButton13;
    public final MaterialButton debugButton8;
    public final MaterialButton debugButton9;
    public final MaterialButton debugButton7;
    public final MaterialButton debugButton6;
    public final MaterialButton debugButton5;
    public final MaterialButton debugButton14;
    public final MaterialButton debugButton3;
    public final MaterialButton debugButton4;
    public final TextView debugText11;
    public final MaterialButton debugButton19;
    public final MaterialButton debugButton21;
    public final MaterialButton debugButton22;
    public final MaterialButton debugButton24;
    public final MaterialButton debugButton20;

    /**
     * Protected and without a setter in this base, so a subclass or another class in this package
     * must assign it; it is null until then.
     */
    protected DebugViewModel mViewModel;

    /**
     * Many parameters of the same type follow one another, so the compiler cannot catch two
     * MaterialButtons passed in swapped order; that would silently store the wrong view in a
     * field. The argument order must match this list exactly.
     */
    protected DebugFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView debugText12
            , TextView debugText10
            , MaterialButton debugButton23
            , MaterialButton debugButton17
            , MaterialButton debugButton16
            , MaterialButton debugButton15
            , MaterialButton debugButton18
            , LinearLayout debugOptions
            , FloatingActionButton debugFab
            , MaterialButton debugButton13
            , MaterialButton debugButton8
            , MaterialButton debugButton9
            , MaterialButton debugButton7
            , MaterialButton debugButton6
            , MaterialButton debugButton5
            , MaterialButton debugButton14
            , MaterialButton debugButton3
            , MaterialButton debugButton4
            , TextView debugText11
            , MaterialButton debugButton19
            , MaterialButton debugButton21
            , MaterialButton debugButton22
            , MaterialButton debugButton24
            , MaterialButton debugButton20) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.debugText12 = debugText12;
        this.debugText10 = debugText10;
        this.debugButton23 = debugButton23;
        this.debugButton17 = debugButton17;
        this.debugButton16 = debugButton16;
        this.debugButton15 = debugButton15;
        this.debugButton18 = debugButton18;
        this.debugOptions = debugOptions;
        this.debugFab = debugFab;
        this.debugButton13 = debugButton13;
        this.debugButton8 = debugButton8;
        this.debugButton9 = debugButton9;
        this.debugButton7 = debugButton7;
        this.debugButton6 = debugButton6;
        this.debugButton5 = debugButton5;
        this.debugButton14 = debugButton14;
        this.debugButton3 = debugButton3;
        this.debugButton4 = debugButton4;
        this.debugText11 = debugText11;
        this.debugButton19 = debugButton19;
        this.debugButton21 = debugButton21;
        this.debugButton22 = debugButton22;
        this.debugButton24 = debugButton24;
        this.debugButton20 = debugButton20;
    }
}
