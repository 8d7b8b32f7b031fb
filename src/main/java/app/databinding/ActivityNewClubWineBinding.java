package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_new_club_wine layout. It binds no views.
 */
public class ActivityNewClubWineBinding extends RootOnlyBinding {

    public ActivityNewClubWineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
