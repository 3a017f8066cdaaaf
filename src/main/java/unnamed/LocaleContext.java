package unnamed;

import android.content.Context;
import java.util.Locale;

/** The context whose string resources are read for a language tag. */
public final class LocaleContext {
    public final Context context;

    public LocaleContext(Context context) {
        this.context = context;
    }

    public static Locale localeFor(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }
}
