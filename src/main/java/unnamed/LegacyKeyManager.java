package unnamed;

/** The key manager of a key type registered the old way, by type URL (see KeyTypeDescriptor). */
public final class LegacyKeyManager extends KeyTypeDescriptor {
    public LegacyKeyManager(String typeUrl, Class primitiveClass, KeyMaterialKind keyMaterialType) {
        super(typeUrl, primitiveClass, keyMaterialType);
    }
}
