package text;

import presentation.debug.DebugActivity;

public interface CouponsListMapperKt {
    void inject(DebugActivity activity);
}
