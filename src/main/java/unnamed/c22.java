package unnamed;

/** The fused location client a status callback is made for; the callback does not keep it. */
public final class c22 {
}
