/*
 * Chains UI containers through parent and result-target links, with getRootHost returning the
 * nearest live one.
 */
package org.prilarex.mobile.ui;

/**
 * 
 * UiHost为应用中ui容器类提供一些常用接口，如Activity、Fragment等。
 * 
 */
public interface UiHost extends UiRunner {

	public UiApplication getApp();

	public void setParentHost(UiHost parentHost);

	public UiHost getParentHost();

	public void setResultTarget(UiHost target);
	
	public UiHost getRootHost();

	public void finish();

}
