package app.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * Factory for creating MutableLiveData instances
 */
public abstract class StoreFactory {

    /**
     * Creates a new MutableLiveData instance
     *
     * @return A new MutableLiveData instance
     */
    public static final <T> MutableLiveData<T> create() {
        // Returns a fresh instance on every call; nothing is cached or shared.
        return new MutableLiveData<>();
    }
}
