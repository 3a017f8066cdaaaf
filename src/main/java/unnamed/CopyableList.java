package unnamed;

import java.util.List;

/** A list of a protobuf message field that can hand out a changeable copy of itself. */
public interface CopyableList extends List {
    /** A changeable copy with room for count elements. */
    CopyableList copyWithCapacity(int count);
}
