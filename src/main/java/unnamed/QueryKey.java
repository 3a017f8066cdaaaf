/*
 * Value key built from a RequestInfo, two ints, a FrozenMap made from the given map, and a name;
 * equals and hashCode both cover all five fields.
 */
package unnamed;

public final class QueryKey {
    public final int major;
    public final RequestInfo type;
    public final int minor;
    public final FrozenMap options;
    public final String name;

    public QueryKey(RequestInfo type, int major, int minor, MapSource map, String name) {
        this.major = major;
        this.minor = minor;
        this.type = type;
        this.options = FrozenMap.copyOf(map);
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (QueryKey.class != obj.getClass()) {
            return false;
        }
        QueryKey queryKey = (QueryKey) obj;
        // type and name are dereferenced, so they must be non-null; options are compared through
        // MapUtil.mapEquals.
        return this.major == queryKey.major && this.minor == queryKey.minor && this.type.equals(queryKey.type) && MapUtil.mapEquals(this.options, queryKey.options) && this.name.equals(queryKey.name);
    }

    @Override
    public final int hashCode() {
        // Computes ((((7*31 + major)*31 + minor)*31 + type)*31 + options)*31 + name, where 217 is
        // 7*31.
        return this.name.hashCode() + ((this.options.hashCode() + ((this.type.hashCode() + ((((this.major + 217) * 31) + this.minor) * 31)) * 31)) * 31);
    }
}
