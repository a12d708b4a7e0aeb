package org.prilarex.model.serialize;

import org.prilarex.model.IVModel;

/**
 * Deserializer interface
 */
public interface IVDeserializer {
	/**
	 * deserialize string to model
	 * @param input string input string
	 * @return IVModel target
	 */
	IVModel deserialize(String input);

	/**
	 * deserialize string to the target
	 * @param input string
	 * @param target IVModel 
	 * @return IVModel target
	 */
	IVModel deserialize(String input, IVModel target);
}
