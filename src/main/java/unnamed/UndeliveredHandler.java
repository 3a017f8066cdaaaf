package unnamed;

/** Hands an element to the channel's undelivered-element handler if its receiver was cancelled. */
public final class UndeliveredHandler implements CancellationHandler {
    public final ElementHandler handler;
    public final Object element;

    public UndeliveredHandler(ElementHandler handler, Object element) {
        this.handler = handler;
        this.element = element;
    }

    @Override
    public void invoke(Throwable cause) {
        handler.invoke(element);
    }
}
