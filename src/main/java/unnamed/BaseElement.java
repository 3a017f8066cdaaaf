package unnamed;

import java.util.concurrent.CompletableFuture;

/** A future that its owner settles from outside, once (complete or completeExceptionally). */
public abstract class BaseElement extends CompletableFuture<Object> {
}
