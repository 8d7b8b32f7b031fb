/*
 * Exposes the three banner views and holds the FuelBenefits that a concrete binding receives
 * through setBenefits in a protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import pt.bravitra.app.data.remote.models.response.FuelBenefits;

/**
 * Base binding of the fuel benefits banner: points, icon and title.
 */
public abstract class FuelBenefitsBindingBase extends ViewDataBinding {
    public final TextView pointsText;
    public final ImageView fuelIcon;
    public final TextView fuelTitle;

    protected FuelBenefits benefits;

    protected FuelBenefitsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView pointsText
            , ImageView fuelIcon
            , TextView fuelTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointsText = pointsText;
        this.fuelIcon = fuelIcon;
        this.fuelTitle = fuelTitle;
    }

    /**
     * Abstract: the concrete binding decides how the benefits fill the three views.
     */
    public abstract void setBenefits(FuelBenefits benefits);
}
