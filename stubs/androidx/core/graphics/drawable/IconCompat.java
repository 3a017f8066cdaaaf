// Stand-in for androidx.core.graphics.drawable.IconCompat: only the members this app calls.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/** An icon by type: a platform icon (-1), a bitmap (1), a resource (2), data (3), a uri (4) or an adaptive bitmap (5). */
public class IconCompat {
    public int mType;
    /** The bitmap, the resource name ("package:type/name"), the data, the uri string or the platform icon. */
    public Object mObj1;
    /** The resource id, or the data offset. */
    public int mInt1;
    /** The data length. */
    public int mInt2;
    /** The resource package, when known apart from the name. */
    public String mString1;

    public IconCompat(int type) {
        this.mType = type;
    }

    /** The package of a resource icon: mString1, else the part of the resource name before ':'. */
    public String getResPackage() {
        if (mType == -1) {
            return ((Icon) mObj1).getResPackage();
        }
        if (mType != 2) {
            throw new IllegalStateException("called getResPackage() on " + this);
        }
        if (mString1 == null || mString1.isEmpty()) {
            return ((String) mObj1).split(":", -1)[0];
        }
        return mString1;
    }

    /** The platform icon of the same picture. */
    public Icon toIcon(Context context) {
        switch (mType) {
            case -1:
                return (Icon) mObj1;
            case 1:
                return Icon.createWithBitmap((Bitmap) mObj1);
            case 2:
                return Icon.createWithResource(getResPackage(), mInt1);
            case 3:
                return Icon.createWithData((byte[]) mObj1, mInt1, mInt2);
            case 4:
                return Icon.createWithContentUri((String) mObj1);
            case 5:
                return Icon.createWithAdaptiveBitmap((Bitmap) mObj1);
            default:
                throw new IllegalArgumentException("Unknown type");
        }
    }
}
