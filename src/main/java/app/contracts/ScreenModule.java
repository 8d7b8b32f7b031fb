/*
 * Stateful, identifiable module that exposes one primary screen model.
 */
package app.contracts;

import app.base.Identifiable;
import app.base.Stateful;

public interface ScreenModule extends Stateful, Identifiable {
    ScreenModel getPrimaryModel();
}
