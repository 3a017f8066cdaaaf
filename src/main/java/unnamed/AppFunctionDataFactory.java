package unnamed;

/**
 * Converts between an object type and its {@link AppFunctionData}.
 */
public interface AppFunctionDataFactory<T> {
    T fromAppFunctionData(AppFunctionData appFunctionData);

    AppFunctionData toAppFunctionData(PropertySpec propertySpec, T property);

    /** The data itself; it must be of the given type. */
    default AppFunctionData getAppFunctionDataWithSpec(AppFunctionData appFunctionData, String qualifiedName) {
        if (!qualifiedName.equals(appFunctionData.qualifiedName)) {
            throw new IllegalArgumentException("Expected " + qualifiedName + " but was " + appFunctionData.qualifiedName);
        }
        return appFunctionData;
    }

    default AppFunctionDataBuilder getAppFunctionDataBuilder(PropertySpec propertySpec, String qualifiedName) {
        return new AppFunctionDataBuilder(propertySpec, qualifiedName);
    }
}
