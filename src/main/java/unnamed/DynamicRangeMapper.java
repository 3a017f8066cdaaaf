/*
 * Two static lookup tables map between numeric dynamic-range codes and DynamicRangeProfile values,
 * filled once by the class initializer. findSupportedProfile uses them to pick, for a given
 * profile, the first of its codes that a device's DynamicRangeProfiles supports.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class DynamicRangeMapper {
    /**
     * Maps each code to its profile; the reverse table maps each profile to its list of codes.
     */
    public static final LinkedHashMap profileByCode = new LinkedHashMap<>();
    public static final LinkedHashMap codesByProfile = new LinkedHashMap<>();

    static {
        Long sdrCode = 1L;
        DynamicRangeProfile sdr = DynamicRangeProfile.SDR;
        profileByCode.put(sdrCode, sdr);
        codesByProfile.put(sdr, ListUtils.singletonList(sdrCode));

        Long hlg10Code = 2L;
        profileByCode.put(hlg10Code, DynamicRangeProfile.HLG10);
        codesByProfile.put(profileByCode.get(hlg10Code), ListUtils.singletonList(hlg10Code));

        Long hdr10Code = 4L;
        DynamicRangeProfile hdr10 = DynamicRangeProfile.HDR10;
        profileByCode.put(hdr10Code, hdr10);
        codesByProfile.put(hdr10, ListUtils.singletonList(hdr10Code));

        Long hdr10PlusCode = 8L;
        DynamicRangeProfile hdr10Plus = DynamicRangeProfile.HDR10_PLUS;
        profileByCode.put(hdr10PlusCode, hdr10Plus);
        codesByProfile.put(hdr10Plus, ListUtils.singletonList(hdr10PlusCode));

        // Both Dolby Vision lists are empty, so those profiles get no code-to-profile entries and
        // map to empty code lists.
        List dolbyVision8Codes = ListUtils.asListOrEmpty(new Long[]{});
        for (Object code : dolbyVision8Codes) {
            profileByCode.put(((Number) code).longValue(), DynamicRangeProfile.DOLBY_VISION_8);
        }
        codesByProfile.put(DynamicRangeProfile.DOLBY_VISION_8, dolbyVision8Codes);

        List dolbyVision10Codes = ListUtils.asListOrEmpty(new Long[]{});
        for (Object code : dolbyVision10Codes) {
            profileByCode.put(((Number) code).longValue(), DynamicRangeProfile.DOLBY_VISION_10);
        }
        codesByProfile.put(DynamicRangeProfile.DOLBY_VISION_10, dolbyVision10Codes);
    }

    /**
     * Returns the first code in the profile's list that appears in the supported set. Returns null
     * when the profile has no entry or none of its codes is supported, so DOLBY_VISION_8, with its
     * empty list, always yields null.
     */
    public static Long findSupportedProfile(DynamicRangeProfile profile, DynamicRangeProfiles profiles) {
        List codes = (List) codesByProfile.get(profile);
        if (codes != null) {
            Set<Long> supportedProfiles = profiles.getSupportedProfiles();
            for (Object code : codes) {
                long value = ((Number) code).longValue();
                if (supportedProfiles.contains(value)) {
                    return value;
                }
            }
        }

        return null;
    }
}
