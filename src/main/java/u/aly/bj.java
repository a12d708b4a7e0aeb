/*
 * Each setter fills only its own field, so both may be set; b(null) on its own leaves k false.
 */
package u.aly;

/** An attribute value: a string or a long, unset until one is given. */
public class bj {
	String string;
	Long number;

	public void b(String value) {
		string = value;
	}

	public void b(long value) {
		number = value;
	}

	/** Whether a value was set. */
	public boolean k() {
		return string != null || number != null;
	}
}
