package zenrerix;

import java.lang.reflect.Type;

import app.cache2.BaseCacheRepository;
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus;

/**
 * Same value type as QualaVikStatusType, but a separate key keeps the two entries apart.
 */
public final class QualaVikShownStatusType extends BaseCacheRepository {
    @Override
    public String getKey() {
        return "QualaVikShownStatus";
    }

    @Override
    protected Type getValueType() {
        return QualaVikStatus.class;
    }
}
