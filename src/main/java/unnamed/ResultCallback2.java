/*
 * A one-argument callback whose p_mode selects what invoke does with m_target. Mode 0 reports a
 * non-null Throwable to a ConnectionHolder's completion and closes its lazily held value. Mode 1
 * turns a JSONObject key into a URL-encoded query pair. Any other mode calls cancel(false) on a
 * CancellableFuture.
 */
package unnamed;

public final class ResultCallback2 extends unnamed.LambdaBase implements unnamed.PermissionsCallback {
    public final int p_mode;

    public ResultCallback2(java.lang.Object obj, int i) {
        super(1);
        this.p_mode = i;
        this.m_target = obj;
    }

    public final java.lang.Object m_target;

    @Override
    public final java.lang.Object invoke(java.lang.Object arg) {
        switch (this.p_mode) {
            case 0:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                java.lang.Throwable t = (java.lang.Throwable) arg;
                unnamed.ConnectionHolder holder = (unnamed.ConnectionHolder) this.m_target;
                unnamed.LazyPermissionSet lazyPermissionSet = holder.lazyPermissions;
                if (t != null) {
                    holder.completion.complete(new unnamed.ErrorWrapper(t));
                }
                // The held value is closed only when isInitialized reports true, whether or not an
                // error was passed in.
                if (lazyPermissionSet.isInitialized()) {
                    java.lang.Object obj = lazyPermissionSet.getValue();
                    ((unnamed.fl1) obj).close();
                }
                return unit;
            case 1:
                java.lang.String str = (java.lang.String) arg;
                java.lang.Object value = ((org.json.JSONObject) this.m_target).opt(str);
                // A key missing from the object, or an encoding failure, yields null; for example,
                // key "a b" with value 5 gives "a+b=5".
                if (value != null) {
                    try {
                        return java.net.URLEncoder.encode(str, "UTF-8") + "=" + java.net.URLEncoder.encode(value.toString(), "UTF-8");
                    } catch (java.lang.Exception e) {
                    }
                }
                return null;
            default:
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                ((unnamed.CancellableFuture) this.m_target).cancel(false);
                return unit2;
        }
    }
}
