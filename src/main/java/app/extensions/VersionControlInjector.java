/*
 * Declares the injection of a VersionControlActivity as a single method.
 */
package app.extensions;

import pt.bravitra.app.presentation.common.versioncontrol.VersionControlActivity;

public interface VersionControlInjector {
    void inject(VersionControlActivity activity);
}
