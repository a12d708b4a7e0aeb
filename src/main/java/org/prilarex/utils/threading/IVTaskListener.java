package org.prilarex.utils.threading;

/**
 * Task action listener
 * 
 * 
 */
public interface IVTaskListener {

	/**
	 * Called on task start
	 */
	void taskStarted();

	/**
	 * Called on task finish
	 * @param result Task result object
	 */
	void taskFinished(Object result);
	
}
