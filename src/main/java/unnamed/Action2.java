/*
 * Abstract base for a parameterless action run by calling execute.
 */
package unnamed;

public abstract class Action2 
{
	public abstract void execute();
}
