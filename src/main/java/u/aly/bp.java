/*
 * u hands out the live list, so adds made through it show in s.
 */
package u.aly;

import java.util.ArrayList;
import java.util.List;

/** The folders of records. */
public class bp {
	final List<be> folders = new ArrayList<be>();

	public int s() {
		return folders.size();
	}

	public List<be> u() {
		return folders;
	}

	public void a(be folder) {
		folders.add(folder);
	}
}
