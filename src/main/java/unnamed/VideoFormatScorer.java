package unnamed;

import android.text.TextUtils;

/** Scores how well a track format matches the preferred language and roles. */
public final class VideoFormatScorer {
    private VideoFormatScorer() {
    }

    /** null for an empty or undetermined ("und") language, else the language itself. */
    public static String normalizeLanguage(String language) {
        return TextUtils.isEmpty(language) || TextUtils.equals(language, "und") ? null : language;
    }

    /**
     * 4 for an exact match, 3 when one language code starts with the other, 2 when the main
     * languages match, 1 for an unknown format language when that is allowed, else 0.
     */
    public static int languageScore(RequestInfo format, String language, boolean allowUndeterminedFormatLanguage) {
        if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
            return 4;
        }
        language = normalizeLanguage(language);
        String formatLanguage = normalizeLanguage(format.language);
        if (formatLanguage == null || language == null) {
            return allowUndeterminedFormatLanguage && formatLanguage == null ? 1 : 0;
        }
        if (formatLanguage.startsWith(language) || language.startsWith(formatLanguage)) {
            return 3;
        }
        String formatMainLanguage = formatLanguage.split("-", 2)[0];
        String queryMainLanguage = language.split("-", 2)[0];
        return formatMainLanguage.equals(queryMainLanguage) ? 2 : 0;
    }

    /** Integer.MAX_VALUE for an exact role match, else the number of shared role flags. */
    public static int roleScore(RequestInfo format, int preferredRoleFlags) {
        int trackRoleFlags = format.roleFlags;
        if (trackRoleFlags != 0 && trackRoleFlags == preferredRoleFlags) {
            return Integer.MAX_VALUE;
        }
        return Integer.bitCount(trackRoleFlags & preferredRoleFlags);
    }
}
