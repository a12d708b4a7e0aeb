/*
 * Checks the JSON mapping of the app's model classes through the shared VJSONSerializeFactory.
 * Each sample reply is read into an empty model, every key must land in a declared member, and
 * writing the model out must give back exactly the same text. A second test covers typed reads of
 * nested items and how fields missing from a reply behave.
 */
package com.v.zy.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.prilarex.model.AVListModel;
import org.prilarex.model.IVModel;
import org.prilarex.model.VModelAccessException;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;

public class VZyModelJsonTest {
	private static final VJSONSerializeFactory JSON = VJSONSerializeFactory.getInstance();

	/**
	 * Each model read from a reply with the server's names: every key lands in one of the model's
	 * fields (none is kept as an unknown key) and is written back unchanged.
	 */
	@Test
	public void modelsRoundTripWithServerNames() {
		// Each case pairs a fresh model with a reply in the server's field names. The written text
		// must equal the reply exactly, so the key order and number formats in these strings
		// matter.
		Object[][] cases = {
			{ new VZyUser(), "{\"id\":7,\"account\":\"a1\",\"password\":\"p\",\"nickname\":\"n\","
					+ "\"real_name\":\"r\",\"sex\":1,\"register_type\":1,\"sql_type\":2,\"score\":30,"
					+ "\"register_time\":1700000000000,\"province\":\"广东\",\"city\":\"广州\","
					+ "\"county\":\"天河\",\"school\":\"s\",\"grade\":\"g\",\"head_portrait\":\"h.png\","
					+ "\"province_id\":1,\"city_id\":2,\"county_id\":3,\"status\":1}" },
			{ new VZyMessageList(), "[{\"id\":1,\"type\":2,\"user_id\":7,\"title\":\"t\",\"content\":\"c\","
					+ "\"time\":1700000000000,\"book_id\":9}]" },
			{ new VZyNotifierMessage(), "{\"type\":0,\"user_id\":7,\"title\":\"t\",\"content\":\"c\","
					+ "\"time\":1700000000000}" },
			{ new VZyPendingResultList(), "[{\"reason\":\"ok\"}]" },
			{ new VZyShare(), "{\"user_id\":7,\"app_type\":1,\"share_type\":6,\"click_tag\":2}" },
			{ new VZyShareWorkList(), "[{\"channel\":3}]" },
			{ new VZyApplyBookList(), "[{\"id\":4,\"catalog_info\":{\"id\":5,\"book_id\":9}}]" },
			{ new VZyChapterList(), "[{\"id\":1,\"name\":\"c1\",\"book_id\":9}]" },
			{ new VZyStandardAnswerList(), "[{\"id\":1,\"question_id\":2,\"answers\":\"a.png\"}]" },
			{ new VZyUserAnswerList(), "[{\"id\":1,\"question_id\":2,\"answers\":\"a.png\"}]" },
			{ new VZyProvinceList(), "[{\"id\":1,\"name\":\"北京\",\"type\":1}]" },
			{ new VZyCityList(), "[{\"id\":2,\"name\":\"海淀\",\"type\":1}]" },
			{ new VZyAD(), "{\"url\":\"http://127.0.0.1/ad\"}" },
			{ new VZyVolumesList(), "[{\"id\":1,\"name\":\"上册\"}]" },
			{ new VZyGradeList(), "[{\"id\":1,\"name\":\"一年级\"}]" },
			{ new VZySubjectList(), "[{\"id\":1,\"name\":\"数学\"}]" },
			{ new VZyConcernList(), "[{\"uid\":7,\"book_id\":9}]" },
			{ new VZyQuestionList(), "[{\"id\":1,\"number\":3,\"question\":\"q\",\"question_thumbnail\":\"qt\","
					+ "\"question_uploader\":7,\"question_upload_time\":\"t1\",\"question_audit_time\":\"t2\","
					+ "\"answers\":\"a\",\"answers_thumbnail\":\"at\",\"answer_uploader\":8,"
					+ "\"answer_upload_time\":\"t3\",\"answer_audit_time\":\"t4\"}]" },
			{ new VZyTestPaper(), "{\"id\":1,\"name\":\"p\"}" },
			{ new VZyHotWordList(), "[{\"id\":1,\"name\":\"w\"}]" },
			{ new VZyArticleAction(), "{\"praise_count\":3,\"trample_count\":4}" },
			{ new VZyBookComplaints(), "{\"id\":1,\"is_praise\":true,\"praise_count\":2,\"report\":false}" },
			{ new VZyBookComplaintsPraise(), "{\"id\":1,\"type\":2,\"time\":\"t\",\"book_complaints_id\":3,"
					+ "\"user_id\":7}" },
			{ new VZyStatisticsDayList(), "[{\"device_id\":5,\"time\":\"2026-01-01\",\"type\":1}]" },
			{ new VZyLocation(), "{\"province\":\"广东省\",\"city\":\"广州市\",\"district\":\"天河区\"}" },
		};
		for (Object[] c : cases) {
			IVModel model = (IVModel) c[0];
			String json = (String) c[1];
			String name = model.getClass().getSimpleName();
			// deserialize fills the given model in place, so the same instance is then checked and
			// serialized.
			JSON.deserialize(json, model);
			assertAllKnown(name, model);
			// An exact text comparison: a renamed, dropped or reordered key fails here, with the
			// model's class name as the message.
			assertEquals(name, json, JSON.serialize(model));
		}
	}

	private static void assertAllKnown(String name, IVModel model) {
		// Every list sample holds exactly one item, and each item is checked the same way in turn,
		// so the item types are covered too.
		if (model instanceof AVListModel) {
			assertEquals(name, 1, model.getCount());
			for (Object item : (AVListModel<?>) model) {
				assertAllKnown(name, (IVModel) item);
			}
		} else {
			// The counts match only when the keys held are as many as the declared members; an
			// unknown key kept beside the fields would make getCount larger.
			assertEquals(name + " kept keys it doesn't know", model.getMemberCount(), model.getCount());
		}
	}

	/**
	 * Typed reads the callers make: nested models and list items come back as the app's types, and
	 * a field the reply leaves out reads as absent (an ad without url shows nothing; a pending result
	 * without reason throws).
	 */
	@Test
	public void typedReadsAndAbsentFields() {
		VZyApplyBookList books = (VZyApplyBookList) JSON.deserialize(
				"[{\"id\":4,\"catalog_info\":{\"id\":5}}]", new VZyApplyBookList());
		// The items come back as VZyApplyBook and getCatalogInfo gives back a typed model, so
		// callers need no casts.
		for (VZyApplyBook book : books) {
			assertEquals(5L, book.getCatalogInfo().getId());
		}
		// An empty object leaves url absent, so hasUrl is false.
		assertFalse(((VZyAD) JSON.deserialize("{}", new VZyAD())).hasUrl());
		VZyPendingResult result = (VZyPendingResult) JSON.deserialize("{}", new VZyPendingResult());
		try {
			// Reading an absent field throws a VModelAccessException whose message names the
			// field, rather than giving back null.
			result.getReason();
			fail("an absent reason must throw");
		} catch (VModelAccessException expected) {
			assertTrue(expected.getMessage().contains("reason"));
		}
	}
}
