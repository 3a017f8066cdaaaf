package unnamed;

/**
 * Replaces corrupt store data with what the callback makes from the exception.
 */
public final class StoreSerializer implements StoreHandler {
    public final PermissionsCallback produceNewData;

    public StoreSerializer(PermissionsCallback produceNewData) {
        this.produceNewData = produceNewData;
    }

    @Override
    public Object handleCorruption(CorruptionInfo corruption) {
        return produceNewData.invoke(corruption);
    }
}
