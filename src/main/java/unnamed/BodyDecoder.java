package unnamed;

import java.util.List;

/** Joins message lines back into one text with a separator. */
public final class BodyDecoder {
    public final String separator;
    public final int kind;

    public BodyDecoder(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String decode(List lines) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                text.append(separator);
            }
            text.append(lines.get(i));
        }
        return text.toString();
    }
}
