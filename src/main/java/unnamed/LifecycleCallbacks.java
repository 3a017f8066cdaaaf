package unnamed;

/**
 * Callbacks for an owner's start, stop, pause and resume transitions, each receiving that owner.
 */
public interface LifecycleCallbacks {
   void onStart(LifecycleSource owner);

   void onStop(LifecycleSource owner);

   void onPause(LifecycleSource owner);

   void onResume(LifecycleSource owner);
}
