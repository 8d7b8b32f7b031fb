/*
 * Shares item positions app-wide through one static LiveData. postEvent wraps each position in a
 * ValueAction, and observers read it through getEvents.
 */
package app.presentation.bus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.action.ValueAction;

public final class PointsBus {
    public static final PointsBus INSTANCE = new PointsBus();
    private static final MutableLiveData events = new MutableLiveData<ValueAction<Integer>>();

    private static final LiveData liveEvents = events;

    public static final int MAX_ITEMS = 8;

    public final LiveData<ValueAction<Integer>> getEvents() {
        return liveEvents;
    }

    public final void postEvent(int position) {
        // postValue may be called from any thread and delivers on the main thread, so quick posts
        // can merge and observers then see only the last.
        events.postValue(new ValueAction(position));
    }

    private PointsBus() {
    }
}
