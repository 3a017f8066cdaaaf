package unnamed;

import androidx.preference.Preference;

/** Gives the summary text a settings entry shows. */
public interface ImplementedInterface09 {
    CharSequence provideSummary(Preference preference);
}
