/*
 * Both methods delegate to a new VJSONSerializer on every call, so separate calls never share its
 * buffer or nesting state.
 */
package org.prilarex.model.serialize;

import org.prilarex.model.IVModel;
import org.prilarex.model.serialize.json.VJSONSerializer;

/**
 * Prints a model for toString, as its JSON text
 */
public class VToStringSerializer {
	public String serialize(IVModel model) {
		return new VJSONSerializer().serialize(model);
	}

	public String serialize(IVModel model, Object[] objIgnores) {
		return new VJSONSerializer().serialize(model, objIgnores);
	}
}
