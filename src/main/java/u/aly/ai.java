/*
 * Follows the same steps as ag without taking duration or count arguments. It builds a record from
 * a name, the current time and up to 10 String or numeric map values turned into bj objects, then
 * files itself into a matching be of a bp.
 */
package u.aly;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ai extends ax implements ed {

	public ai(String name, Map values) {
		a(name);
		b(System.currentTimeMillis());
		if (values.size() > 0) {
			a(b(values));
		}
		// Uses the inherited field d as the count, storing 1 when d is 0 or below.
		a(d > 0 ? d : 1);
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
				value.b(((Float) v).longValue());
			} else if (v instanceof Double) {
				value.b(((Double) v).longValue());
			} 
			
			if (value.k()) {
				newValues.put(e.getKey(), value);
			} else {
				// Entries that fail k() don't use up one of the 10 slots.
				index--;
			}
		}
		
		return newValues;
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
		// Unlike ag and ah, this record is passed to the folder's b method rather than a.
		folder.b(this);	
	}
}
