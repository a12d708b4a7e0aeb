/*
 * Adapts the untyped task-finished callback to a VReqResultContext and splits it into success and
 * failure hooks, so subclasses only implement taskSucceed and taskFailed.
 */
package org.prilarex.comm.request;

/**
 * @param <T> the result context type its subclasses name (VReqResultContext); taskFinished always
 *            receives a VReqResultContext
 */
public abstract class AVReqTaskListener<T> implements IVReqTaskListener{
	public void taskFinished(Object result) {
		this.taskFinished((VReqResultContext)result);
	}
	
	public void taskFinished(VReqResultContext context)
	{
		if (context.isSucceed())
		{
			try
			{
				this.taskSucceed(context);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// An exception thrown by taskSucceed becomes a -5000 failure, so the error reaches
				// this listener's own failure hook instead of the caller.
				this.taskFailed(-5000, "taskSucceed运行异常:" + e.getMessage(), context);
			}	
		}
		else
		{
			this.taskFailed(context.getCode(), context.getDescription(), context);
		}
	}

	protected abstract void taskSucceed(VReqResultContext context);

	protected abstract void taskFailed(int code, String description, VReqResultContext context);
}
