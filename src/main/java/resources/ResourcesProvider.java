package resources;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Injected wrapper over a Context and its Resources, so view models and state factories can read
 * strings without holding a view. The context is reached as context, ctx or context(), as the
 * callers name it.
 */
public class ResourcesProvider {

    private final Context context;

    @Inject
    public ResourcesProvider(@ApplicationContext Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context getCtx() {
        return context;
    }

    public Context context() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(@StringRes int id) {
        return context.getString(id);
    }

    public String getString(@StringRes int id, Object... formatArgs) {
        return context.getString(id, formatArgs);
    }

    /**
     * The quantity picks the plural form and is also the format argument, so "%d points" reads
     * "3 points" for 3.
     */
    public String getQuantityString(@PluralsRes int id, int quantity) {
        return getResources().getQuantityString(id, quantity, quantity);
    }
}
