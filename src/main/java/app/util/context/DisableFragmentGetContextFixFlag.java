package app.util.context;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

import dagger.hilt.internal.Preconditions;

import java.util.Set;

public abstract class DisableFragmentGetContextFixFlag {

    /**
     * Returns the value bound for the DisableFragmentGetContextFix flag,
     * or true if no value is bound.
     */
    public static boolean isGetContextFixDisabled(Context context) {
        Set<Boolean> value = ((FlagEntryPoint) EntryPointAccessors.fromApplication(context, FlagEntryPoint.class)).getFlags();
        // At most one binding is allowed. A second binding fails this check before any value is
        // read.
        Preconditions.checkState(
                value.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With no binding, the fix counts as disabled.
        if (value.isEmpty()) {
            return true;
        } else {
            return value.iterator().next();
        }
    }

    /** Entry point that supplies the values bound for the flag. */
    public interface FlagEntryPoint {
        Set getFlags();
    }
}
