/*
 * Holds the leave and replay buttons of the exit sheet for the shake game. Subclasses supply the
 * two buttons, and inflate creates the binding from the sheet's layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import app.di2.LayoutResources;

/**
 * Base binding of the sheet that asks whether to leave the shake game: leave or play again.
 */
public abstract class ActivityShakeGameBinding extends ViewDataBinding {
    public final MaterialButton exitButton;
    public final MaterialButton replayButton;

    protected ActivityShakeGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton exitButton
            , MaterialButton replayButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitButton = exitButton;
        this.replayButton = replayButton;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component, so the
     * returned binding's root is not yet in any view hierarchy.
     */
    public static ActivityShakeGameBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.BOTTOMSHEET_FOR_EXIT_SHAKE_GAME, null, false, DataBindingUtil.getDefaultComponent());
    }
}
