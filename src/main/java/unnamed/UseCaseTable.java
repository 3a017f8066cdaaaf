package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The stream use cases (StreamUseCase) by id. */
public final class UseCaseTable {
    public final Map byId = new LinkedHashMap();

    public UseCaseTable() {
        for (StreamUseCase useCase : StreamUseCase.values()) {
            byId.put(useCase.id(), useCase);
        }
    }
}
