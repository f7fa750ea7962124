/*
 * runSafely() calls the subclass's run() and discards any Exception it throws; subclasses also
 * supply enter() and exit().
 */
package unnamed;

public abstract class Task  
{

	protected abstract void run(TaskContext context);

	public final void runSafely(TaskContext context)
	{
		try
		{
			run(context);
		}
		catch (Exception ex)
		{
		}
	}

	public abstract void exit();

	public abstract void enter();
}
