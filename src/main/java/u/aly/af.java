/*
 * Plain holder of two public strings and a raw map, with no behaviour.
 */
package u.aly;

import java.util.Map;

/** An event descriptor: type, event id and parameters. */
public class af {
	public String b;
	public String c;
	public Map d;
}
