/*
 * A Runnable that reports m_list to m_callback's success on whichever thread runs it. Both p_mode
 * branches make the same call, so the mode does not change the outcome.
 */
package unnamed;

public final class SuccessRunnable2 implements Runnable {
    public final int p_mode;

    public SuccessRunnable2(MethodResultHandler callback, java.util.List list, int i) {
        this.p_mode = i;
        this.m_callback = callback;
        this.m_list = list;
    }

    public final MethodResultHandler m_callback;
    public final java.util.List m_list;

    @Override
    public final void run() {
        switch (this.p_mode) {
            case 0:
                this.m_callback.success(this.m_list);
                break;
            default:
                this.m_callback.success(this.m_list);
                break;
        }
    }
}
