package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera's auto-exposure, auto-focus and white-balance settings: h the flash mode, i the
 * capture template, j whether an external flash is used, k and l the AE and AF modes asked for
 * (null for the default). Each change gets a new request id g; f lists the callbacks waiting for
 * the current settings to be applied.
 */
public final class State3AControl {
    public final CameraProperties a;
    public final Object d = new Object();
    public RequestControl e;
    public final List f = new ArrayList();
    public long g;
    public int h = 2;
    public int i = 1;
    public boolean j;
    public Integer k;
    public Integer l;

    public State3AControl(CameraProperties properties, RequestControl requestControl) {
        this.a = properties;
        this.e = requestControl;
    }

    /** Fails every waiting callback with the error. */
    public void c(Throwable error) {
        List waiting;
        synchronized (d) {
            waiting = new ArrayList(f);
            f.clear();
        }
        for (Object callback : waiting) {
            ((Completer) callback).invoke(error);
        }
    }

    /**
     * The AE mode for the settings: the one asked for, else ON_EXTERNAL_FLASH (5) with an external
     * flash, else ON_AUTO_FLASH (2) for flash mode 0, ON_ALWAYS_FLASH (3) for 1, ON (1) otherwise.
     */
    public int d(int flashMode, boolean externalFlash, Integer preferred) {
        if (preferred != null) {
            return preferred;
        }
        if (externalFlash) {
            return 5;
        }
        switch (flashMode) {
            case 0:
                return 2;
            case 1:
                return 3;
            default:
                return 1;
        }
    }

    /** Applies the current settings under a new request id; a request still running is dropped. */
    public void f() {
        long id;
        synchronized (d) {
            id = ++g;
        }
        new MultiCaseSuspendLambda(null, this, new UpdateRequest(id), 17).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
