/*
 * Setters share the name a and differ by parameter type: a long, an aw or a String.
 */
package u.aly;

/** An error record: time, source and the message or stack trace. */
public class av {
	long timestamp;
	aw source;
	String message;

	public void a(long timestamp) {
		this.timestamp = timestamp;
	}

	public void a(aw source) {
		this.source = source;
	}

	public void a(String message) {
		this.message = message;
	}
}
