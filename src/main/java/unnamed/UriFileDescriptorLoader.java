/*
 * Loads content URIs as file descriptors through a ContentResolver, choosing the descriptor type
 * by variant. The data class, the close call and the loading path all switch on the same variant,
 * so an object loaded by one instance has to be closed by that instance. Both paths open the URI
 * read-only and throw FileNotFoundException when the resolver returns null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a {@link Uri} through a {@link ContentResolver} as an {@link AssetFileDescriptor}
 * (variant 0) or a {@link ParcelFileDescriptor} (any other variant).
 */
public final class UriFileDescriptorLoader extends ContentUriFetcher {
    public final int variant;

    public UriFileDescriptorLoader(ContentResolver contentResolver, Uri a, int variant) {
        super(1, a, contentResolver);
        this.variant = variant;
    }

    @Override
    public Class getDataClass() {
        switch (this.variant) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public void close(Object obj) throws IOException {
        // Each cast matches what loadResource returns for the same variant, so an object of the
        // other type throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public Object loadResource(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        switch (this.variant) {
            case 0:
                AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (descriptor != null) {
                    return descriptor;
                }
                throw new FileNotFoundException(StringFormat.concat("FileDescriptor is null for: ", uri));
            default:
                // A non-zero variant still opens an asset descriptor and returns the parcel
                // descriptor underneath it.
                AssetFileDescriptor assetDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (assetDescriptor != null) {
                    return assetDescriptor.getParcelFileDescriptor();
                }
                // The message appends the URI, so the failing location shows in the exception.
                throw new FileNotFoundException(StringFormat.concat("FileDescriptor is null for: ", uri));
        }
    }
}
