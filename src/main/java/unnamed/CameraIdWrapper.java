package unnamed;

/** A camera id as the camera graph names it. */
public final class CameraIdWrapper {
    public final String value;

    public CameraIdWrapper(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraIdWrapper && ((CameraIdWrapper) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "CameraId(" + value + ")";
    }
}
