package org.prilarex.model.serialize;

import org.prilarex.model.IVModel;

/**
 * Serializer and deserializer of one text format
 */
public interface IVSerializeFactory extends IVDeserializer {
	/**
	 * serialize model to string
	 * @param model IVModel
	 * @return String
	 */
	String serialize(IVModel model);

	/**
	 * serialize model to string, leaving out the values in objIgnores
	 * @param model IVModel
	 * @param objIgnores values to leave out, may be null
	 * @return String
	 */
	String serialize(IVModel model, Object[] objIgnores);
}
