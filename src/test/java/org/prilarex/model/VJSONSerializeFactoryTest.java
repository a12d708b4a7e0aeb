/*
 * Checks the JSON codec of the model layer: a request with mixed args is written to an exact
 * string and read back, getters are expected to convert or throw, convert to copy models deeply,
 * and a large model to pass through Java object streams. Item and ItemList show the hooks a typed
 * model implements, each handing what it doesn't handle to its base class.
 */
package org.prilarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.prilarex.comm.VReqData;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;
import org.prilarex.utils.base.VBaseValueCastException;

public class VJSONSerializeFactoryTest {
	private static final VJSONSerializeFactory F = VJSONSerializeFactory.getInstance();

	/** An item with one typed field, as the app's models are written */
	public static class Item extends VBaseObjectModel {
		static final int NAME = "name".hashCode();
		String name;

		@Override
		protected boolean onAssignField(int mark, IVFieldGetter getter) {
			// A mark of 0 matches as well as the hash of name; returning true claims the field,
			// and any other mark goes on to the base class.
			if (mark == 0 || mark == NAME) {
				name = getter.getStringValue();
				return true;
			}
			return super.onAssignField(mark, getter);
		}

		@Override
		protected void onObtainField(int mark, IVFieldSetter setter) {
			if (mark == 0 || mark == NAME) {
				setter.setStringValue("name", name);
			} else {
				super.onObtainField(mark, setter);
			}
		}

		@Override
		public int getMemberCount() {
			// One member more than the base model, for name.
			return super.getMemberCount() + 1;
		}
	}

	public static class ItemList extends AVListModel<Item> {
		@Override
		protected Item createItemModel() {
			return new Item();
		}
	}

	@Test
	public void requestRoundTripsWithArgsAndModels() {
		ItemList list = new ItemList();
		Item a = new Item();
		// A quote, a newline and a backslash, so the expected JSON checks escaping and the
		// read-back checks the reverse.
		a.name = "a \"q\"\n\\";
		list.add(a);
		// This Item's name stays null, and the expected JSON writes it as {}, so a null field is
		// left out.
		list.add(new Item());
		VObjectModel obj = new VObjectModel();
		// 3000000000 is above Integer.MAX_VALUE, 2147483647, so the value must survive both ways
		// without being cut to an int.
		obj.put("id", 3000000000L);
		obj.put("ok", true);
		obj.put("extra", "x");
		VReqData req = new VReqData();
		req.setProtocol(1001);
		req.setType(0);
		req.setArgs(new VArgsBuilder().add(7).add(1.5).add("s").add(obj).add(list).build());

		String json = F.serialize(req);
		// Keys are expected in insertion order: protocol, type, args, and id, ok, extra inside the
		// object.
		assertEquals("{\"protocol\":1001,\"type\":0,\"args\":[7,1.5,\"s\",{\"id\":3000000000,\"ok\":true,\"extra\":\"x\"},"
				+ "[{\"name\":\"a \\\"q\\\"\\n\\\\\"},{}]]}", json);

		VReqData back = (VReqData) F.deserialize(json, new VReqData());
		assertEquals(1001, back.getProtocol());
		assertFalse(back.hasChannel());
		VArgsModel args = back.getArgs();
		assertEquals(7L, args.getLong(0));
		assertEquals(1.5, args.getDouble(1), 0);
		assertEquals("s", args.getString(2));
		VObjectModel o = (VObjectModel) args.getModel(3, new VObjectModel());
		assertEquals(3000000000L, o.getLong("id"));
		assertTrue(o.getBoolean("ok"));
		ItemList items = (ItemList) args.getModel(4, new ItemList());
		int n = 0;
		for (Item i : items) {
			n++;
		}
		assertEquals(2, n);
		assertEquals(a.name, items.get(0).name);
		// keys a typed model doesn't know survive a second round
		Item x = (Item) F.deserialize("{\"name\":\"n\",\"more\":[1,{\"k\":2}]}", new Item());
		// The unknown key more, with its nested array and object, is expected back unchanged after
		// name.
		assertEquals("{\"name\":\"n\",\"more\":[1,{\"k\":2}]}", F.serialize(x));
	}

	@Test
	public void gettersConvertOrRefuse() {
		VArgsModel args = (VArgsModel) F.deserialize("[1,'2',true,{}]", new VArgsModel());
		assertEquals(1L, args.getLong(0));
		// Text 2 reads as int 2, true as int 1 and number 1 as text 1; an object read as int, or a
		// number read as a model, must throw.
		assertEquals(2, args.getInt(1));
		assertEquals(1, args.getInt(2));
		assertEquals("1", args.getString(0));
		try {
			args.getInt(3);
			fail();
		} catch (VBaseValueCastException expected) {
		}
		try {
			args.getModel(0);
			fail();
		} catch (VBaseValueCastException expected) {
		}
		try {
			// A fresh request has no protocol, so reading it must throw and name the key.
			new VReqData().getProtocol();
			fail();
		} catch (VModelAccessException e) {
			assertTrue(e.getMessage().contains("protocol"));
		}
	}

	@Test
	public void convertedObjectModelKeepsItsOwnKeys() {
		VObjectModel src = (VObjectModel) F.deserialize("{\"a\":1,\"n\":{\"k\":2}}", new VObjectModel());
		// dst starts as a copy of src; the edits below, even the one inside the nested object n,
		// must leave src's JSON unchanged.
		VObjectModel dst = (VObjectModel) src.convert(new VObjectModel());
		dst.put("b", 2);
		dst.getObjectModel("n").put("k", 3);
		assertEquals("{\"a\":1,\"n\":{\"k\":2}}", F.serialize(src));
		assertEquals("{\"a\":1,\"n\":{\"k\":3},\"b\":2}", F.serialize(dst));
	}

	@Test
	public void listConvertsIntoAnArrayModelWithItsItems() {
		ItemList list = (ItemList) F.deserialize("[{\"name\":\"a\",\"k\":1},{\"k\":2}]", new ItemList());
		VArrayModel arr = (VArrayModel) list.convert(new VArrayModel());
		assertEquals(2, arr.getCount());
		// Item doesn't declare k, so this checks that unknown keys travel with each row through
		// the typed list and the convert.
		assertEquals(2, arr.getObjectModel(1).getInt("k"));
	}

	@Test
	public void largeModelGoesThroughAnObjectStream() throws Exception {
		VObjectModel m = new VObjectModel();
		// 70000 characters is past the 65535-byte limit of DataOutput.writeUTF, so the text has to
		// make the trip without going through that call.
		m.put("text", "x".repeat(70000));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(m);
		out.close();
		VObjectModel back = (VObjectModel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(70000, back.getString("text").length());
	}
}
