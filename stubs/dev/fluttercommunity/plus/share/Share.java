// Stand-in for the share_plus plugin's share helper (dev.fluttercommunity.plus.share): only the members this app calls.
package dev.fluttercommunity.plus.share;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Share {
    public final Context context;
    public Activity activity;
    /** The file provider authority shared files are handed out under. */
    public final Lazy<String> providerAuthority;
    /** FLAG_MUTABLE (0x2000000) from Android 12 on, where the chooser fills in the picked target; else 0. */
    public final Lazy<Integer> immutabilityIntentFlags;

    public Share(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.providerAuthority = LazyKt.lazy(() -> context.getPackageName() + ".flutter.share_provider");
        this.immutabilityIntentFlags = LazyKt.lazy(() -> Build.VERSION.SDK_INT >= 31 ? 0x2000000 : 0);
    }

    /** The cache folder shared files are copied into. */
    public File getShareCacheFolder() {
        return new File(context.getCacheDir(), "share_plus");
    }

    /** The part of a MIME type before '/', or "*" when there is none. */
    public static String getMimeTypeBase(String mimeType) {
        if (mimeType == null || !mimeType.contains("/")) {
            return "*";
        }
        return mimeType.substring(0, mimeType.indexOf('/'));
    }
}
