/*
 * Setters are overloads chosen by argument type. a(5) sets the count d and a(5L) sets duration,
 * while b takes the timestamp.
 */
package u.aly;

import java.util.Map;

/** An event record: name, time, attributes, count and duration. */
public class ax {
	String name;
	long timestamp;
	Map attributes;
	int d;
	long duration;

	public void a(String name) {
		this.name = name;
	}

	public void b(long timestamp) {
		this.timestamp = timestamp;
	}

	public void a(Map attributes) {
		this.attributes = attributes;
	}

	public void a(int count) {
		d = count;
	}

	public void a(long duration) {
		this.duration = duration;
	}
}
