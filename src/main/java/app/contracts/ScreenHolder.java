/*
 * Navigable, observable holder that exposes both a primary and a secondary screen model.
 */
package app.contracts;

import app.base.Navigable;
import androidx.databinding.Observable;

public interface ScreenHolder extends Navigable, Observable {

    ScreenModel getPrimaryModel();

    SecondaryScreenModel getSecondaryModel();
}
