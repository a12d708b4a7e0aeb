/*
 * One method taking the target bp and the key to file the record under.
 */
package u.aly;

/** A record that files itself in a folder of list, found or made by key. */
public interface ed {
	void a(bp list, String key);
}
