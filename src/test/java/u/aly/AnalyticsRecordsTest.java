/*
 * Tests the analytics records behind MobclickAgent under Robolectric. The first test sends two
 * custom events and a 1500 ms page visit through the agent and finds them in the shared records;
 * the second builds single records and checks the attributes, error text and grouping by key the
 * test expects.
 */
package u.aly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.umeng.analytics.MobclickAgent;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsRecordsTest {

	@Test
	public void agentKeepsEventsAndPageTimes() {
		Application app = RuntimeEnvironment.getApplication();
		bp records = MobclickAgent.getRecords();
		// other tests may have recorded already, all under the same session key
		int before = records.s() == 0 ? 0 : records.u().get(0).attributeEvents.size();
		MobclickAgent.onEvent(app, "qq_share_ad");
		MobclickAgent.onEvent(app, "qq_share_ad");
		MobclickAgent.onResume(app);
		// Moves Robolectric's clock 1500 ms between resume and pause, which fixes the page
		// duration expected below.
		ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
		MobclickAgent.onPause(app);

		assertEquals(1, records.s());
		be folder = records.u().get(0);
		assertEquals(before + 2, folder.attributeEvents.size());
		// The later of the two events just sent, read past whatever was there before.
		ax event = folder.attributeEvents.get(before + 1);
		assertEquals("qq_share_ad", event.name);
		assertEquals(1, event.d);
		ax page = folder.events.get(folder.events.size() - 1);
		// The page is named after the Application's class, since onResume and onPause were given
		// the app.
		assertEquals(app.getClass().getName(), page.name);
		assertEquals(1500L, page.duration);
		assertEquals(1, page.d);
	}

	@Test
	public void recordRules() {
		Map values = new LinkedHashMap();
		values.put("flag", Boolean.TRUE); // no string or number: dropped, not counted
		values.put("ratio", -2.9d);
		for (int n = 0; n < 10; n++) {
			values.put("k" + n, "v" + n);
		}
		ag event = new ag("open", values, 0, 0);
		// Twelve entries go in and ten attributes are expected back.
		assertEquals(10, event.attributes.size());
		// -2.9 is expected as -2, truncated toward zero rather than floored to -3.
		assertEquals(-2L, (long) ((bj) event.attributes.get("ratio")).number);
		assertEquals(1, event.d);
		assertEquals(0L, event.duration);

		ah error = new ah(new RuntimeException("outer", new IllegalStateException("inner"))).a(false);
		// Caused by is how Java's printed stack trace introduces a cause, so the message is
		// expected to hold the whole trace, cause included.
		assertTrue(error.message.contains("outer") && error.message.contains("Caused by"));
		assertSame(aw.ALIEN, error.source);

		// records of one key share a folder; another key gets its own
		bp list = new bp();
		event.a(list, "s1");
		error.a(list, "s1");
		new ai("e", new HashMap()).a(list, "s2");
		assertEquals(2, list.s());
		assertEquals(1, list.u().get(0).events.size());
		assertEquals(1, list.u().get(0).errors.size());
		assertEquals(1, list.u().get(1).attributeEvents.size());
	}
}
