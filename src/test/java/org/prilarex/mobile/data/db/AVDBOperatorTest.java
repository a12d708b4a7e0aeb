/*
 * Exercises AVDBOperator against a real SQLite database under Robolectric, using a small Item
 * model whose fields are addressed by the hash of their column name. The FIELDS array of those
 * hashes tells each insert, update, replace, has, delete or select call which model fields to bind
 * to the statement's placeholders, or to fill from the result columns, in order. The first test
 * walks one table through every operation. The second covers a select that matches no row and a
 * column that holds NULL.
 */
package org.prilarex.mobile.data.db;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.AVListModel;
import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.VBaseObjectModel;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AVDBOperatorTest {
	/** A model in the framework's pattern: fields by name hash, with presence flags. */
	static class Item extends VBaseObjectModel {
		/**
		 * Marks are the hashCode of each column name; onObtainField and onAssignField branch on
		 * them, and FIELDS lists them in placeholder order.
		 */
		static final int ID = "id".hashCode(), NAME = "name".hashCode(), SCORE = "score".hashCode();
		boolean hasId, hasScore;
		long id;
		String name;
		double score;

		/**
		 * Only id and score get a presence flag, so a null name is passed along as it is.
		 */
		Item set(long id, String name, double score) {
			this.id = id;
			this.name = name;
			this.score = score;
			hasId = hasScore = true;
			return this;
		}

		@Override
		protected void onObtainField(int mark, IVFieldSetter out) {
			if (mark == ID) {
				out.setLongValue(hasId, "id", id);
			} else if (mark == NAME) {
				out.setStringValue("name", name);
			} else if (mark == SCORE) {
				out.setDoubleValue(hasScore, "score", score);
			}
		}

		@Override
		protected boolean onAssignField(int mark, IVFieldGetter in) {
			if (mark == ID) {
				id = in.getLongValue();
				hasId = true;
			} else if (mark == NAME) {
				name = in.getStringValue();
			} else if (mark == SCORE) {
				score = in.getDoubleValue();
				hasScore = true;
			} else {
				return false;
			}
			return true;
		}
	}

	static class ItemList extends AVListModel<Item> {
		@Override
		protected Item createItemModel() {
			return new Item();
		}
	}

	/**
	 * Opens the database "items" at version 1 in the Robolectric application context; onCreate
	 * builds the one table on first use.
	 */
	static class ItemDB extends AVDBOperator {
		ItemDB() {
			super(RuntimeEnvironment.getApplication(), "items", 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// With id as INTEGER PRIMARY KEY, SQLite's REPLACE below overwrites row 1 instead of
			// adding a third row, which is why the list later holds exactly two rows.
			db.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY, name TEXT, score REAL)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * The order matches the three ? placeholders of the insert and replace statements and the
	 * three columns of SELECT.
	 */
	static final Object[] FIELDS = { Item.ID, Item.NAME, Item.SCORE };
	static final String SELECT = "SELECT id, name, score FROM item";

	@Test
	public void insertsSelectsUpdatesReplacesAndDeletesModels() {
		ItemDB db = new ItemDB();
		String insert = "INSERT INTO item (id, name, score) VALUES (?, ?, ?)";
		// The test expects insertModel to return 1 for this one-row insert.
		assertEquals(1, db.insertModel(new Item().set(1, "one", 1.5), FIELDS, insert, null));
		db.insertModel(new Item().set(2, "two", 2), FIELDS, insert, null);

		Item one = (Item) db.selectModel(new Item(), FIELDS, SELECT + " WHERE id=?",
				new Object[] { 1 });
		assertEquals("one", one.name);
		assertEquals(1.5, one.score, 0);

		// Only NAME is bound from the model, to the first placeholder; id 2 for WHERE comes from
		// the trailing argument array. The model's score 0 never reaches the row.
		db.updateModel(new Item().set(2, "deux", 0), new Object[] { Item.NAME },
				"UPDATE item SET name=? WHERE id=?", new Object[] { 2 });
		db.replaceModel(new Item().set(1, "uno", 9), FIELDS,
				"REPLACE INTO item (id, name, score) VALUES (?, ?, ?)", null);
		// Passing a list model makes selectModel fill one Item per row through createItemModel and
		// return that list.
		ItemList all = (ItemList) db.selectModel(new ItemList(), FIELDS, SELECT + " ORDER BY id",
				null);
		assertEquals(2, all.getMemberCount());
		assertEquals("uno", all.get(0).name);
		assertEquals(9, all.get(0).score, 0);
		assertEquals("deux", all.get(1).name);
		assertEquals(2, all.get(1).id);

		// Only ID is bound for the has and delete calls, so this model's name and score play no
		// part.
		Item two = new Item().set(2, null, 0);
		Object[] byId = { Item.ID };
		assertTrue(db.hasModel(two, byId, "SELECT 1 FROM item WHERE id=?", null));
		db.deleteModel(two, byId, "DELETE FROM item WHERE id=?", null);
		assertFalse(db.hasModel(two, byId, "SELECT 1 FROM item WHERE id=?", null));
		// The condition model supplies id 1 through byId for the placeholder, while the returned
		// Item is filled through FIELDS. The test expects row 1, now "uno".
		Item byCondition = (Item) db.selectModel(new Item(), FIELDS, new Item().set(1, null, 0),
				byId, SELECT + " WHERE id=?", null);
		assertEquals("uno", byCondition.name);
		db.close();
	}

	@Test
	public void missingRowsAndNullColumns() {
		ItemDB db = new ItemDB();
		db.insertModel(new Item().set(3, null, 0), FIELDS, "INSERT INTO item (id, name, score) VALUES (?, ?, ?)",
				null);
		// Here the id is written into the SQL itself, so no arguments are passed.
		Item read = (Item) db.selectModel(new Item(), FIELDS, SELECT + " WHERE id=3", null);
		assertEquals(3, read.id);
		assertNull("a NULL column leaves the field unset", read.name);

		// A single-model select that matches nothing returns null. A list select returns the same
		// list instance it was given, left empty.
		assertNull(db.selectModel(new Item(), FIELDS, SELECT + " WHERE id=4", null));
		ItemList none = new ItemList();
		assertSame(none, db.selectModel(none, FIELDS, SELECT + " WHERE id>3", null));
		assertEquals(0, none.getMemberCount());
	}
}
