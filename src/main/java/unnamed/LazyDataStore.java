/*
 * Lazily builds one DeviceServiceHub per LazyDataStore and returns that same object to every later
 * caller. The first call builds file storage, one migration task from the list the permissions
 * callback returns, and a serializer. If none was supplied, the serializer falls back to
 * IndexedHandler. It then wraps the connection in two DeviceServiceHub layers. Because the field
 * is volatile, the unlocked fast path sees only a fully assigned instance.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class LazyDataStore {
  public final String name;
  public volatile DeviceServiceHub instance;
  public final Object ok;
  public final Disposable operator;
  public final PermissionsCallback posts;
  public final StoreSerializer serializer;

  public LazyDataStore(String str, StoreSerializer storeSerializer, PermissionsCallback permissionsCallback, Disposable disposable) {
    this.name = str;
    this.serializer = storeSerializer;
    this.posts = permissionsCallback;
    this.operator = disposable;
    this.ok = new Object();
  }

  public final Object getDataStore(
      Object obj,
      PropertyRef property) {
    // Both arguments are null-checked through getClass, which throws NullPointerException on null.
    // Only the context feeds the construction.
    Context context = (Context) obj;
    context.getClass();
    property.getClass();
    DeviceServiceHub deviceServiceHub = this.instance;
    if (deviceServiceHub != null) {
      return deviceServiceHub;
    }
    // Double-checked creation of the single shared instance.
    synchronized (this.ok) {
      if (this.instance == null) {
        // Construction uses the application context, so the stored object does not depend on which
        // Context the first caller passed.
        Context applicationContext = context.getApplicationContext();
        StoreHandler handler =
            this.serializer;
        PermissionsCallback permissionsCallback = this.posts;
        Disposable disposable = this.operator;
        applicationContext.getClass();
        // The callback receives the application context and must return a non-null list, checked
        // below. That list seeds the single migration task.
        List list = (List) permissionsCallback.invoke(applicationContext);
        StoreFileProducer fileProducer =
            new StoreFileProducer(
                0,
                applicationContext,
                this);
        list.getClass();
        StorageAdapter storageAdapter = new StorageAdapter(
            new FileStorage(
                fileProducer,
                1));
        if (handler == null) {
          handler =
              new IndexedHandler(
                  11);
        }
        List singletonList = ListUtils.singletonList(new MigrationInitTask(list,
            null, 9));
        ConnectionHolder connectionHolder = new ConnectionHolder(storageAdapter,
            singletonList, handler,
            disposable);
        DeviceServiceHub deviceServiceHub2 =
            new DeviceServiceHub(connectionHolder,
                26);
        this.instance = new DeviceServiceHub(deviceServiceHub2,
            26);
      }
      deviceServiceHub = this.instance;
      deviceServiceHub.getClass();
    }
    return deviceServiceHub;
  }
}
