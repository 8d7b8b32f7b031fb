package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the bottomsheet_for_voice_record layout. It binds no views.
 */
public class BottomsheetForVoiceRecordBinding extends RootOnlyBinding {

    public BottomsheetForVoiceRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
