package unnamed;

import android.os.IInterface;

/** A binder interface of a remote service, reached through a proxy that wraps its binder. */
public interface RemoteInterface extends IInterface {
}
