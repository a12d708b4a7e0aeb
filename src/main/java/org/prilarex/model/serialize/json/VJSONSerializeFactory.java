/*
 * A single shared entry point for JSON serialization. Each call creates a fresh VJSONSerializer or
 * VJSONDeserializer, so the stateful parser is never shared between calls and the singleton holds
 * no state of its own. AVBaseModel uses it for externalization.
 */
package org.prilarex.model.serialize.json;

import org.prilarex.model.IVModel;
import org.prilarex.model.serialize.IVSerializeFactory;

/**
 * json serialize factory, use VModel and the serializer/deserializer for json
 */
public class VJSONSerializeFactory implements IVSerializeFactory {
	private static final VJSONSerializeFactory INSTANCE = new VJSONSerializeFactory();
	
	public static VJSONSerializeFactory getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Private, so getInstance is the only way to reach the factory.
	 */
	private VJSONSerializeFactory() {
		
	}
	
	@Override
	public String serialize(IVModel model) {
		return new VJSONSerializer().serialize(model);
	}
	
	@Override
	public String serialize(IVModel model, Object[] objIgnores) {
		return new VJSONSerializer().serialize(model, objIgnores);
	}

	@Override
	public IVModel deserialize(String input) {
		return new VJSONDeserializer().deserialize(input);
	}
	
	@Override
	public IVModel deserialize(String input, IVModel target) {
		return new VJSONDeserializer().deserialize(input, target);
	}
}
