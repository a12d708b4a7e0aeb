package org.prilarex.model;

import java.io.Externalizable;

/**
 * VModel interface
 */
public interface IVModel extends Externalizable {
	/**
	 * check if the model is object
	 * '{...}' or '[...]'
	 * @return boolean
	 */
	boolean isObject();
	
	/**
	 * create a model based on the current model
	 * @param arrayMember boolean if this model is an array model member
	 * @param mark int mark of the member
	 * @param object if the sub model is object 
	 * @return IVModel sub model
	 */
	IVModel createModel(boolean arrayMember, int mark, boolean object);
	
	/**
	 * obtain field value of the model
	 * @param setter IVFieldSetter
	 */
	void obtainField(IVFieldSetter setter);
	
	/**
	 * set value to the model
	 * @param getter IVFieldGetter
	 */
	void assignField(IVFieldGetter getter);
	
	/**
	 * get model member count
	 * @return int member count
	 */
	int getMemberCount();
	
	/**
	 * get model set count
	 * @return int set count
	 */
	int getCount();
	
	/**
	 * convert to target model
	 * @param target IVModel
	 * @return IVModel target
	 */
	IVModel convert(IVModel target);

	/**
	 * print the model, for test
	 */
	String toString();
	
	/**
	 * Like toString, but hands objIgnores on to the serializer. Models are Externalizable, and
	 * AVBaseModel writes them to object streams as JSON text.
	 */
	String toString(Object[] objIgnores);
}
