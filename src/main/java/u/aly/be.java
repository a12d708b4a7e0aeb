/*
 * Lists are final and start empty. a(ax) adds to events, b(ax) to attributeEvents and a(av) to
 * errors; c returns the key.
 */
package u.aly;

import java.util.ArrayList;
import java.util.List;

/** A folder of records under one key: events, errors and attribute events. */
public class be {
	String key;
	final List<ax> events = new ArrayList<ax>();
	final List<av> errors = new ArrayList<av>();
	final List<ax> attributeEvents = new ArrayList<ax>();

	public void a(String key) {
		this.key = key;
	}

	public String c() {
		return key;
	}

	public void a(ax event) {
		events.add(event);
	}

	public void a(av error) {
		errors.add(error);
	}

	public void b(ax event) {
		attributeEvents.add(event);
	}
}
