/*
 * Binds the wine club form: the root, two included layouts for the birth date (slot 1) and wine
 * types (slot 2), and a submit button in slot 3. The binding keeps no dirty flag of its own.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all delegate to the two
 * included bindings, and setVariable accepts no id. The submit button is only exposed as a field.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.button.MaterialButton;
import app.di2.LayoutResources;

/**
 * Binding of the activity_new_club_wine layout: the wine club's form, its birth date and wine type parts, and the button that
 * sends the form.
 */
public class ActivityNewClubWineBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // Both includes sit under the root at index 0, with names, slots and layout ids matched by
        // position.
        sIncludes.setIncludes(0, new String[] {"view_for_wine_club_birthdate", "view_for_wine_club_type"}, new int[] {1, 2},
                new int[] {LayoutResources.VIEW_FOR_WINE_CLUB_BIRTHDATE, LayoutResources.VIEW_FOR_WINE_CLUB_TYPE});
    }

    public final FormFieldBinding birthdate;
    public final TextInputBinding2 wineTypes;
    public final MaterialButton submitButton;

    public ActivityNewClubWineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ActivityNewClubWineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        birthdate = (FormFieldBinding) bindings[1];
        wineTypes = (TextInputBinding2) bindings[2];
        submitButton = (MaterialButton) bindings[3];
        // Marks both included bindings as children of this one before the constructor's
        // invalidateAll reaches them.
        setContainedBinding(birthdate);
        setContainedBinding(wineTypes);
        ((View) bindings[0]).setTag(null);
        submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        birthdate.invalidateAll();
        wineTypes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is read only from the included bindings, since this class keeps no flag of
        // its own. A true from the first skips the check on the second.
        return birthdate.hasPendingBindings() || wineTypes.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on lets LiveData in the included layouts follow this screen's
        // lifecycle.
        birthdate.setLifecycleOwner(lifecycleOwner);
        wineTypes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the birth date part before the wine types part, and only when each has pending
        // bindings.
        executeBindingsOn(birthdate);
        executeBindingsOn(wineTypes);
    }
}
