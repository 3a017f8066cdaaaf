package unnamed;

import org.renlebex.android.ScreenRecordService;

/** A value provider, told apart by kind: 24 gives the recording's current overlay areas. */
public final class SwitchingProvider implements GestureListener {
    public final Object target;
    public final int kind;

    public SwitchingProvider(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
                // Read on the frame thread; the main thread replaces the list as the overlays move.
                return ((ScreenRecordService) target).items;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
