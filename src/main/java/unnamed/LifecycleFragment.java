/*
 * Fans a Fragment's lifecycle events out to LifecycleCallback objects that are registered by
 * string key in a RequestPair helper. Start, resume, stop and destroy each record a state code in
 * helper.state (2, 3, 4 and 5) and then call the same method on every registered callback.
 * Activity results and dump output are forwarded the same way. Saved state is passed to the helper
 * on create and on save. getCallback finds a callback by key and casts it to the requested class.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleHost {
   /**
    * Weakly keyed, so an entry goes away once its key is no longer reachable elsewhere.
    */
   public static final WeakHashMap instanceCache = new WeakHashMap();
   /**
    * Its entries map holds the callbacks by key, and its state field holds the latest lifecycle
    * code.
    */
   public final RequestPair lifecycleHelper = new RequestPair(21, '\0');

   @Override
   public final void addCallback(String key, LifecycleCallback callback) {
      this.lifecycleHelper.register(key, callback);
   }

   @Override
   public final LifecycleCallback getCallback(Class type, String key) {
      RequestPair helper = this.lifecycleHelper;
      // A missing key gives null, which cast passes through. A stored callback of another class
      // makes cast throw ClassCastException.
      return (LifecycleCallback) type.cast(((Map) helper.entries).get(key));
   }

   @Override
   public final Activity getHostActivity() {
      return this.getActivity();
   }

   @Override
   public final void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
      // The fragment's own output comes first, then each callback's with the same prefix.
      super.dump(prefix, descriptor, writer, args);

      for (LifecycleCallback callback : (Collection<LifecycleCallback>) ((Map) this.lifecycleHelper.entries).values()) {
         callback.dump(prefix, descriptor, writer, args);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Every callback receives every result, whatever the request code; choosing which ones
      // matter is left to the callbacks.
      super.onActivityResult(requestCode, resultCode, data);

      for (LifecycleCallback callback : (Collection<LifecycleCallback>) ((Map) this.lifecycleHelper.entries).values()) {
         callback.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      // On first creation the bundle is null, and it is passed to restore as it is.
      this.lifecycleHelper.restore(savedState);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      RequestPair helper = this.lifecycleHelper;
      // The state is set after super and before the callbacks run, so a callback that reads the
      // helper already sees the new code.
      helper.state = 5;

      for (LifecycleCallback callback : (Collection<LifecycleCallback>) ((Map) helper.entries).values()) {
         callback.onDestroy();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      RequestPair helper = this.lifecycleHelper;
      helper.state = 3;

      for (LifecycleCallback callback : (Collection<LifecycleCallback>) ((Map) helper.entries).values()) {
         callback.onResume();
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Helper state is written into the same bundle after the framework's own state.
      this.lifecycleHelper.save(outState);
   }

   @Override
   public final void onStart() {
      super.onStart();
      RequestPair helper = this.lifecycleHelper;
      helper.state = 2;

      for (LifecycleCallback callback : (Collection<LifecycleCallback>) ((Map) helper.entries).values()) {
         callback.onStart();
      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      RequestPair helper = this.lifecycleHelper;
      helper.state = 4;

      for (LifecycleCallback callback : (Collection<LifecycleCallback>) ((Map) helper.entries).values()) {
         callback.onStop();
      }
   }
}
