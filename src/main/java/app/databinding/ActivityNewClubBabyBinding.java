/*
 * Binds the baby club form: the root, two included layouts for the baby's name (slot 1) and birth
 * date (slot 2), and a submit button in slot 3. The binding keeps no dirty flag of its own.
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
 * Binding of the activity_new_club_baby layout: the baby club's form, its baby name and birth date parts, and the button that
 * sends the form.
 */
public class ActivityNewClubBabyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // Both includes sit under the root at index 0, with names, slots and layout ids matched by
        // position.
        sIncludes.setIncludes(0, new String[] {"view_for_baby_club_name", "view_for_baby_club_birthdate"}, new int[] {1, 2},
                new int[] {LayoutResources.VIEW_FOR_BABY_CLUB_NAME, LayoutResources.VIEW_FOR_BABY_CLUB_BIRTHDATE});
    }

    public final ViewForTorteNiaNameBinding babyName;
    public final InputFieldBinding birthdate;
    public final MaterialButton submitButton;

    public ActivityNewClubBabyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ActivityNewClubBabyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        babyName = (ViewForTorteNiaNameBinding) bindings[1];
        birthdate = (InputFieldBinding) bindings[2];
        submitButton = (MaterialButton) bindings[3];
        // Marks both included bindings as children of this one before the constructor's
        // invalidateAll reaches them.
        setContainedBinding(babyName);
        setContainedBinding(birthdate);
        ((View) bindings[0]).setTag(null);
        submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        babyName.invalidateAll();
        birthdate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is read only from the included bindings, since this class keeps no flag of
        // its own. A true from the first skips the check on the second.
        return babyName.hasPendingBindings() || birthdate.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on lets LiveData in the included layouts follow this screen's
        // lifecycle.
        babyName.setLifecycleOwner(lifecycleOwner);
        birthdate.setLifecycleOwner(lifecycleOwner);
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
        // Runs the name part before the birth date part, and only when each has pending bindings.
        executeBindingsOn(babyName);
        executeBindingsOn(birthdate);
    }
}
