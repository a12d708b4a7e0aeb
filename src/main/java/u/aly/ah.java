/*
 * Builds a record that takes the current time, starts marked LEGIT and takes as its text either a
 * message or a throwable's printed stack trace. It files itself into the be in a bp whose c()
 * equals the given id, adding that be when none matches.
 */
package u.aly;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;

public class ah extends av implements ed {

	public ah() {
		a(System.currentTimeMillis());
		a(aw.LEGIT);
	}

	public ah(String message) {
		this();
		a(message);
	}

	public ah(Throwable msgThrowable) {
		this();
		a(a(msgThrowable));
	}

	/**
	 * Returns this so the mark can be changed in a chain right after construction.
	 */
	public ah a(boolean legit) {
		a(legit ? aw.LEGIT : aw.ALIEN);
		return this;
	}

	private String a(Throwable msgThrowable) {
		String stacktrace = null;

		// A null throwable, or an exception while printing, leaves the result null.
		if (msgThrowable != null) {
			try {
				Writer msgWriter = new StringWriter();
				PrintWriter pw = new PrintWriter(msgWriter);
				msgThrowable.printStackTrace(pw);

				Throwable cause = msgThrowable.getCause();
				while (cause != null) {
					cause.printStackTrace(pw);
					cause = cause.getCause();
				}

				stacktrace = msgWriter.toString();
				pw.close();
				msgWriter.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return stacktrace;
	}

	public void a(bp list, String reportId) {
		be folder = null;
		if (list.s() > 0) {
			Iterator i = list.u().iterator();
			while (i.hasNext()) {
				be f = (be) i.next();
				if (reportId.equals(f.c())) {
					folder = f;
					break;
				}
			}
		}
		
		if (folder == null) {
			folder = new be();
			folder.a(reportId);
			list.a(folder);
		}
		folder.a(this);
	}
}
