package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

/** The group values of a match, read from its Matcher: index 0 is the whole match. */
public final class GroupValueList extends AbstractList {
    public final Matcher matcher;

    public GroupValueList(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public Object get(int index) {
        String group = matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}
