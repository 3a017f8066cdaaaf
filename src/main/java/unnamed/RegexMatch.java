package unnamed;

import java.util.List;
import java.util.regex.Matcher;

/** One successful match of a Matcher against input. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** Group 0 (the whole match) and each capture group; a group that took part in nothing is "". */
    public List groupValues() {
        return new GroupValueList(matcher);
    }
}
