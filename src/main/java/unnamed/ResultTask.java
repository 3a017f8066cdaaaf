package unnamed;

/** Work whose result answers a channel call: a Unit result answers null. */
public interface ResultTask extends GestureListener {
}
