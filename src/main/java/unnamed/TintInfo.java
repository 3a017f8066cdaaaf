package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * A tint to apply to a drawable: a color list and a blend mode, each with a flag telling whether
 * it is set. The same class also carries the fields of a user profile change (a name, a photo
 * uri and two flags).
 */
public final class TintInfo {
    public ColorStateList tintList;
    public boolean hasTintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;

    public Object cameraId;
    public Object resultUri;
    public boolean privacyPolicyRequired;
    public boolean termAndConditionsRequired;
}
