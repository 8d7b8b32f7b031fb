package zenrerix;

import java.lang.reflect.Type;

import app.cache2.BaseCacheRepository;
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus;

/**
 * Same value type as QualaVikShownStatusType, but a separate key keeps the two entries
 * apart.
 */
public final class QualaVikStatusType extends BaseCacheRepository {
    @Override
    public String getKey() {
        return "QualaVikStatus";
    }

    @Override
    protected Type getValueType() {
        return QualaVikStatus.class;
    }
}
