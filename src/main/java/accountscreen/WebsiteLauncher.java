/*
 * Opens a fixed web address through the standard view intent, started from the given main
 * activity, and returns nothing to the caller.
 */
package accountscreen;

import android.content.Intent;
import android.net.Uri;

import pt.bravitra.app.presentation.main.MainActivity;

public abstract class WebsiteLauncher {
  public static final void openWebsite(MainActivity instance) {
    launchBrowser(instance);
  }

  private static final void launchBrowser(MainActivity instance) {
    Uri uri = Uri.parse("https://www.shop.example/c-e-g/");
    Intent intent = (new Intent("android.intent.action.VIEW", uri));
    instance.startActivity(intent);
  }
}
