package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRowItem;

/**
 * Base binding of one option of a resume row: a radio button bound to its item.
 */
public abstract class RadioRowBinding extends ViewDataBinding {

    protected OnboardingResumeInfoRowItem mItem;

    protected RadioRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
