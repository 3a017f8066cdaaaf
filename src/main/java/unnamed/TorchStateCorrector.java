package unnamed;

/** Puts the torch back in the state asked for once the requests that disturbed it are done. */
public final class TorchStateCorrector {
    public final TorchControl torchControl;

    public TorchStateCorrector(TorchControl torchControl) {
        this.torchControl = torchControl;
    }
}
