package unnamed;

/** A key type as the key manager registry knows it: its type URL, the primitive its keys make and their material kind. */
public class KeyTypeDescriptor {
    public final String typeUrl;
    public final Class primitiveClass;
    public final KeyMaterialKind keyMaterialType;

    public KeyTypeDescriptor(String typeUrl, Class primitiveClass, KeyMaterialKind keyMaterialType) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.keyMaterialType = keyMaterialType;
    }

    public boolean doesSupport(String typeUrl) {
        return this.typeUrl.equals(typeUrl);
    }
}
