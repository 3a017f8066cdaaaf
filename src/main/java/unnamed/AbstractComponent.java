/*
 * Declares an abstract base that implements ComponentContract and adds nothing.
 */
package unnamed;

public abstract class AbstractComponent implements ComponentContract {}
