/*
 * Registry of response handlers built once in the constructor. It takes the classes
 * VReflectionUtil.getClasses returns for the package and IVRespHandler, instantiates each one
 * tagged with VProtocolTag, and stores it under the tag's integer value for getRespHandler to look
 * up.
 */
package org.prilarex.comm.response;

import java.util.HashMap;
import java.util.Iterator;

import org.prilarex.utils.reflection.VReflectionUtil;

public class VRespHandlerFactory implements IVRespHandlerFactory {

	private HashMap mHandlers = new HashMap();

	public VRespHandlerFactory(String packageName) {
		init(packageName);
	}

	private void init(String packageName) {
		try {
			Iterator iterator = VReflectionUtil
					.getClasses(packageName, IVRespHandler.class).iterator();
			while (iterator.hasNext()) {
				Class impClass = (Class) iterator.next();
				VProtocolTag tag = (VProtocolTag) VReflectionUtil.getAnnotation(
						VProtocolTag.class, impClass);
				if (tag != null) {
					try {
						int type = tag.value();
						IVRespHandler handler = (IVRespHandler) impClass.newInstance();
						// A later class with the same tag value replaces the earlier one; classes
						// that cannot be instantiated are skipped after their stack trace is
						// printed.
						mHandlers.put(type, handler);
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public IVRespHandler getRespHandler(int type) {
		// Returns null when no handler is registered for the type.
		return (IVRespHandler) mHandlers.get(Integer.valueOf(type));
	}

}
