/*
 * An Event whose run returns the request code, boxed, in a Kotlin Pair with the intent, both fixed
 * at construction.
 */
package app.action;

import android.content.Intent;

import kotlin.Pair;
import events.Event;

public final class IntentAction extends Event {

    private final int requestCode;

    private final Intent intent;

    public IntentAction(int requestCode, Intent intent) {
        this.requestCode = requestCode;
        this.intent = intent;
    }

    @Override
    public Pair run() {
        return new Pair(requestCode, this.intent);
    }
}
