package unnamed;

/** Something that holds a result once it is known. */
public class ResultSource {
    public Object result;
}
