/*
 * Pairs a name with a MetadataType; toString passes a builder holding "Metadata.Key(", along with
 * the name and ')', to StringFormat.finish.
 */
package unnamed;

import java.util.HashMap;

public final class MetadataKey {
  public static final HashMap keyRegistry = new HashMap();
  public final String name;
  public final MetadataType type;

  public MetadataKey(String str, MetadataType type2) {
    this.name = str;
    this.type = type2;
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("Metadata.Key(");
    return StringFormat.finish(sb, this.name, ')');
  }
}
