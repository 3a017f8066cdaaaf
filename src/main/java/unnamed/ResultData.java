package unnamed;

/** A result whose value goes out as one stream event. */
public interface ResultData {
    Object value();
}
