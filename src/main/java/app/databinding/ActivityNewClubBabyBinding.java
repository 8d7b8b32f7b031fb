package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_new_club_baby layout. It binds no views.
 */
public class ActivityNewClubBabyBinding extends RootOnlyBinding {

    public ActivityNewClubBabyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
