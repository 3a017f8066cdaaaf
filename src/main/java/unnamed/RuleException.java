/*
 * Abstract unchecked exception type that declares no members of its own.
 */
package unnamed;

public abstract class RuleException extends RuntimeException {
}
