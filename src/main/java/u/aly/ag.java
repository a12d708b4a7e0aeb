/*
 * Builds a record from a name, the current time, a map of values, a count and a duration, turning
 * String and numeric map values into bj objects. It then files itself into the be in a bp whose
 * c() equals the given key, creating and adding that be first when none matches.
 */
package u.aly;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ag extends ax implements ed {

	public ag(String name, Map values, long duration, int count) {
		a(name);
		b(System.currentTimeMillis());
		if (values.size() > 0) {
			a(b(values));
		}
		// A count of 0 or below is stored as 1, and a duration is passed on only when it is
		// positive.
		a(count > 0 ? count : 1);
		if (duration > 0) {
			a(duration);
		}
	}

	private HashMap b(Map values) {
		
		Iterator i = values.entrySet().iterator();
		HashMap newValues = new HashMap();
		// at most 10 valid values are taken
		for (int index = 0; index < 10 && i.hasNext(); index++) {
			Map.Entry e = (Map.Entry) i.next();
			bj value = new bj();
			
			Object v = e.getValue();
			if (v instanceof String) {
				value.b((String) v);
			} else if (v instanceof Long) {
				value.b(((Long) v).longValue());
			} else if (v instanceof Integer) {
				value.b(((Integer) v).longValue());
			} else if (v instanceof Float) {
				// Float and Double values are truncated toward zero, so 2.9 becomes 2.
				value.b(((Float) v).longValue());
			} else if (v instanceof Double) {
				value.b(((Double) v).longValue());
			} 
			
			if (value.k()) {
				newValues.put(e.getKey(), value);
			} else {
				// Cancels the loop's increment, so only entries that pass k() count toward the 10
				// and the others are skipped.
				index--;
			}
		}
		
		return newValues;
	}
	
	public static af a(String type, String eventId, Map params) {
		af e = new af();
		e.b = type;
		e.c = eventId;
		e.d = params;
		return e;
	}
	
	public static String b(String str0, String str1, Map map) {
		return str0 + str1;
	}
	
	public void a(bp list, String folderKey) {
		be folder = null;
		if (list.s() > 0) {
			Iterator i = list.u().iterator();
			while (i.hasNext()) {
				be f = (be) i.next();
				if (folderKey.equals(f.c())) {
					folder = f;
					break;
				}
			}
		}
		
		if (folder == null) {
			folder = new be();
			folder.a(folderKey);
			list.a(folder);
		}
		folder.a(this);	
	}
}
