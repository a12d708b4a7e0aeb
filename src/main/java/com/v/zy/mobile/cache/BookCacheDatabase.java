/*
 * Keeps a local SQLite cache of one signed-in user's books, chapters, answers and download
 * records, along with recommended books, catalog selections, login info and daily activity rows,
 * and mirrors most of it in in-memory maps. The constructor creates any missing tables and then
 * loads the stored user; the per-user maps are filled only when a user row exists, and every
 * per-user query is filtered by userId. Each save method writes its row first and then updates the
 * matching map, so the has/get methods answer from memory without querying. Rows that hold a whole
 * list store it as one JSON text in a content column, written and read through
 * VJSONSerializeFactory.
 */
package com.v.zy.mobile.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZyStatisticsDay;
import com.v.zy.model.VZyStatisticsDayList;
import com.v.zy.model.VZyUser;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;

import java.util.HashMap;

import org.prilarex.mobile.data.db.AVDBOperator;
import org.prilarex.model.VArgsModel;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;

public class BookCacheDatabase extends AVDBOperator {
	/**
	 * The user read from or written to the single row with id 1 of the user table; null when no
	 * user is stored or after clearUser.
	 */
	private VZyUser currentUser;
	private String loginInfo;
	/**
	 * String form of currentUser's id, bound as user_id in every per-user insert and query;
	 * saveUser, loadUser and clearUser keep it in step with currentUser.
	 */
	private String userId;
	/**
	 * The three statements below run in this order inside onUpgrade to rebuild
	 * download_book_answer with its two flag columns while keeping its rows.
	 */
	private String renameTableSql = "alter table download_book_answer rename to _temp_download_book_answer";
	// 迁移旧数据：standard_type 置为 1，user_type 置为 0
	private String insertFromTempSql = "insert into download_book_answer select *,1,0 from _temp_download_book_answer";
	private String dropTempTableSql = "drop table _temp_download_book_answer";
	/**
	 * Model keys whose values fill the SQL placeholders, so their order has to match the column
	 * order in each statement that uses them; the 17 entries here pair with the 17 book columns of
	 * unlock_book and recommend_book.
	 */
	private static final Object[] defaultKeys = new Object[] {
		VZyBook.ID,
		VZyBook.NAME,
		VZyBook.SUBJECT_ID,
		VZyBook.GRADE_ID,
		VZyBook.BOOK_VERSION_ID,
		VZyBook.VOLUMES_ID,
		VZyBook.COVER_PHOTO,
		VZyBook.COVER_PHOTO_THUMBNAIL,
		VZyBook.CATALOG,
		VZyBook.CATALOG_THUMBNAIL,
		VZyBook.TYPE,
		VZyBook.UPLOADER,
		VZyBook.PRESS,
		VZyBook.VERSION,
		VZyBook.UPLOAD_TIME,
		VZyBook.BOOK_TYPE,
		VZyBook.BAR_CODE
	};
	
	/**
	 * The aliases below share one array instance rather than copies, so editing an entry changes
	 * every statement that uses any of the aliases.
	 */
	private static final Object[] unlockBookKeys = defaultKeys;
	
	/**
	 * The default 17 keys plus concern time, 18 in all; concern_book and download_book_answer
	 * statements append user_id, and sometimes a flag, after these.
	 */
	private static final Object[] concernBookKeys = new Object[] {
		VZyBook.ID,
		VZyBook.NAME,
		VZyBook.SUBJECT_ID,
		VZyBook.GRADE_ID,
		VZyBook.BOOK_VERSION_ID,
		VZyBook.VOLUMES_ID,
		VZyBook.COVER_PHOTO,
		VZyBook.COVER_PHOTO_THUMBNAIL,
		VZyBook.CATALOG,
		VZyBook.CATALOG_THUMBNAIL,
		VZyBook.TYPE,
		VZyBook.UPLOADER,
		VZyBook.PRESS,
		VZyBook.VERSION,
		VZyBook.UPLOAD_TIME,
		VZyBook.BOOK_TYPE,
		VZyBook.BAR_CODE,
		VZyBook.CONCERN_TIME
	};
	
	private static final Object[] concernBookSelectKeys = concernBookKeys;
	
	private static final Object[] recommendBookKeys = defaultKeys;
	
	private static final Object[] recommendBookSelectKeys = defaultKeys;
	
	private static final Object[] downloadBookKeys = concernBookKeys;
	
	private static final Object[] downloadBookSelectKeys = concernBookKeys;
	
	/**
	 * Three keys for deviceId, time and type, in the order of the day_active insert and select.
	 */
	private static final Object[] dayActiveKeys = new Object[] {
			VZyStatisticsDay.DEVICE_ID,
			VZyStatisticsDay.TIME,
			VZyStatisticsDay.TYPE,
		};
	private static final Object[] dayActiveSelectKeys = dayActiveKeys;
	
	/**
	 * Per-user caches filled by loadUser and updated by the save methods; the book maps are keyed
	 * by book id and standardAnswers by question id.
	 */
	private HashMap unlockedBooks = new HashMap();
	private HashMap concernBooks = new HashMap();
	private HashMap chapters = new HashMap();
	private HashMap standardAnswerLists = new HashMap();
	private HashMap userAnswerLists = new HashMap();
	private HashMap standardAnswers = new HashMap();
	/**
	 * Book id to a map of catalog id to selected value; loaded from every catalog_select row, not
	 * filtered by user, and left intact by clearUser.
	 */
	private HashMap catalogSelects;
	private VZyBookList recommendBooks;
	
	/**
	 * Opens the cache database named vzy_cache at schema version 2 and fills the caches in a set
	 * order.
	 */
	public BookCacheDatabase(Context context) {
		super(context, "vzy_cache", 2);
		recommendBooks = new VZyBookList();
		catalogSelects = new HashMap();
		
		// 创建缺失的数据表
		SQLiteDatabase db = this.getWritableDatabase();
		// onCreate only issues CREATE TABLE IF NOT EXISTS, so calling it on an existing database
		// leaves current tables and rows as they are.
		onCreate(db);
		
		// loadUser has to run first among the user loads because it sets userId, which the
		// per-user queries bind.
		loadUser(db);
		loadLoginInfo(db);
		loadRecommendBooks();
		loadCatalogSelects(db);
	}
	
	/**
	 * Returns the cache map itself, so a caller's changes alter it without writing catalog_select.
	 */
	public HashMap getCatalogSelects(){
		return catalogSelects;
	}
	
	/**
	 * Reads all day_active rows with no filter; selectModel fills the given empty list using
	 * dayActiveSelectKeys in column order.
	 */
	public VZyStatisticsDayList loadDayActives() {
		VZyStatisticsDayList dayActive = new VZyStatisticsDayList();
		dayActive = (VZyStatisticsDayList)this.selectModel(dayActive, dayActiveSelectKeys, "SELECT deviceId,time,type from day_active", null);
		return dayActive;
	}
	public void saveDayActive(VZyStatisticsDay active)
	{
		this.insertModel(active, dayActiveKeys, "INSERT INTO day_active(deviceId,time,type)VALUES(?,?,?);", null);
	}
	/**
	 * Removes every day_active row, so loadDayActives returns an empty list afterwards.
	 */
	public void clearDayActives() {
		this.getProcessor().delete("DELETE FROM day_active", null);
	}
	/**
	 * Writes the user row before touching the fields, so a failure in the write leaves currentUser
	 * and userId unchanged; the per-user maps are not reloaded for the new id.
	 */
	public void saveUser(VZyUser user) {
		this.getWritableDatabase().execSQL("REPLACE INTO user (id,content) VALUES (1,?);",
			new String[] {
				VJSONSerializeFactory.getInstance().serialize(user)
			});
		this.currentUser = user;
		this.userId = String.valueOf(currentUser.getId());
	}
	
	/**
	 * Reads the one user row and, if its content is not null, restores currentUser and userId and
	 * then loads all six per-user caches.
	 */
	private void loadUser(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT content from user where id=1", new String[] { });
		try {
			while(cursor.moveToNext()) {
				String content = cursor.getString(cursor.getColumnIndex("content"));
				if(content != null) {
					currentUser = (VZyUser)VJSONSerializeFactory.getInstance().deserialize(content, new VZyUser());
					userId = String.valueOf(currentUser.getId());
					// These loads depend on userId set just above. loadChapters has no catch of
					// its own, so an error there reaches the catch below and the standard answer
					// list, user answer and standard answer caches stay empty.
					loadUnlockedBooks();
					loadConcernBooks();
					loadChapters(db);
					loadStandardAnswerLists(db);
					loadUserAnswers(db);
					loadStandardAnswers(db);
				}
			}
		} 
		catch(Exception ex) { 
			/*
			 * 数据加载出错
			 */
		}
		finally {
			cursor.close();
		}
	}
	
	public boolean hasUser() {
		return currentUser != null;
	}
	
	public VZyUser getUser() {
		return currentUser;
	}
	
	/**
	 * The rows are deleted while userId still holds the old id. With no user there are no per-user
	 * rows to delete, so no null id is bound.
	 */
	public void clearUser() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("user", "id=1", new String[] { });
		if (userId != null) {
			db.delete("unlock_book", "user_id=?", new String[] { userId });
			db.delete("concern_book", "user_id=?", new String[] { userId });
			db.delete("chapter", "user_id=?", new String[] { userId });
			db.delete("standard_answer_list", "user_id=?", new String[] { userId });
			db.delete("user_answer", "user_id=?", new String[] { userId });
			db.delete("standard_answer", "user_id=?", new String[] { userId });
		}
		
		// The in-memory caches are cleared whether or not a user was present; login info, catalog
		// selections, recommended books and download rows are not touched here.
		unlockedBooks.clear();
		concernBooks.clear();
		chapters.clear();
		standardAnswerLists.clear();
		userAnswerLists.clear();
		standardAnswers.clear();
		userId = null;
		currentUser = null;
	}
	
	/**
	 * Keeps the stored login content as its raw JSON text; getLoginInfo returns that string, not a
	 * deserialized model.
	 */
	private void loadLoginInfo(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT content from user_login_info where id=1", new String[] { });
		try {
			while(cursor.moveToNext()) {
				loginInfo = cursor.getString(cursor.getColumnIndex("content"));
			}
		} 
		catch(Exception ex) { 
			/*
			 * 数据加载出错
			 */
		}
		finally {
			cursor.close();
		}
	}
	
	public boolean hasLoginInfo() {
		return loginInfo != null;
	}
	
	public String getLoginInfo() {
		return loginInfo;
	}
	
	/**
	 * Only writes the row; the loginInfo field keeps the value read at construction, so
	 * hasLoginInfo and getLoginInfo do not see this save until the class is built again.
	 */
	public void saveLoginInfo(VArgsModel loginInfo) {
		this.getWritableDatabase().execSQL("REPLACE INTO user_login_info (id, content) VALUES (1, ?);",
			new String[] {
				VJSONSerializeFactory.getInstance().serialize(loginInfo)
			});
	}
	
	/**
	 * Called from loadUser after userId is set; fills unlockedBooks keyed by each book's id, and a
	 * later row with the same id overwrites an earlier one.
	 */
	private void loadUnlockedBooks() {
		VZyBookList books = new VZyBookList();
		books = (VZyBookList)this.selectModel(books, unlockBookKeys, "SELECT id, name, subject_id, grade_id, book_version_id,volumes,cover_photo,cover_photo_thumbnail,catalog,catalog_thumbnail,type,uploader,press,version,upload_time,book_type,bar_code from unlock_book where user_id=?", 
			new Object[] { userId });
		for(VZyBook book : books) {
			unlockedBooks.put(book.getId(), book);
		}
	}
	
	/**
	 * A book of the user (login reply): REPLACE works on id, the primary key, and the extra userId
	 * fills the 18th placeholder, the column loadUnlockedBooks reads by.
	 */
	public void saveBook(VZyBook book) {
		this.insertModel(book, unlockBookKeys, "REPLACE INTO unlock_book (id, name, subject_id, grade_id, book_version_id,volumes,cover_photo,cover_photo_thumbnail,catalog,catalog_thumbnail,type,uploader,press,version,upload_time,book_type,bar_code,user_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[] { userId });
		unlockedBooks.put(book.getId(), book);
	}
	
	/**
	 * The user's own books, as saveBook and the load at start keep them.
	 */
	public VZyBookList getBooks() {
		VZyBookList books = new VZyBookList();
		for (Object book : unlockedBooks.values()) {
			books.add((VZyBook) book);
		}
		return books;
	}
	
	public void addConcernBook(VZyBook book) {
		// concernBookKeys gives 18 values and userId fills the 19th placeholder; REPLACE on id
		// overwrites the stored row, while the map below keeps the first book object put for that
		// id.
		this.insertModel(book, concernBookKeys, "REPLACE INTO concern_book (id, name, subject_id, grade_id, book_version_id,volumes,cover_photo,cover_photo_thumbnail,catalog,catalog_thumbnail,type,uploader,press,version,upload_time,book_type,bar_code,concern_time,user_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[] { userId });
		if(!concernBooks.containsKey(book.getId()))
			concernBooks.put(book.getId(), book);
	}
	
	/**
	 * Deletes by book id only, with no user_id filter, then drops the entry from concernBooks; the
	 * map lookup uses bookId boxed as a Long.
	 */
	public void removeConcernBook(long bookId) {
		this.getWritableDatabase().delete("concern_book", "id=?", new String[] { String.valueOf(bookId) });
		if(concernBooks.containsKey(bookId))
			concernBooks.remove(bookId);
	}
	
	/**
	 * Like loadUnlockedBooks but also reads concern_time, with the 18 select keys matching the 18
	 * selected columns.
	 */
	private void loadConcernBooks() {
		VZyBookList books = new VZyBookList();
		books = (VZyBookList)this.selectModel(books, concernBookSelectKeys, "SELECT id, name, subject_id, grade_id, book_version_id," +
				"volumes,cover_photo,cover_photo_thumbnail,catalog,catalog_thumbnail,type," +
				"uploader,press,version,upload_time,book_type,bar_code,concern_time from concern_book where user_id=?", 
			new Object[] { userId });
		for(VZyBook book : books) {
			concernBooks.put(book.getId(), book);
		}
	}
	
	/**
	 * A delete on recommend_book runs before the inserts, and the field is then set to the
	 * caller's list itself, so later addRecommendBooks calls append to that same object.
	 */
	public void setRecommendBooks(VZyBookList books) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("recommend_book", "", new String[] { });
		
		for(VZyBook book : books)
			saveRecommendBook(book);
		this.recommendBooks = books;
	}
	
	/**
	 * Appends without a delete: the table keeps one row per id through REPLACE, but the in-memory
	 * list gets every book passed, so a book added twice appears twice in getRecommendBooks until
	 * the next load.
	 */
	public void addRecommendBooks(VZyBookList books) {
		for(VZyBook book : books)
			saveRecommendBook(book);
		this.recommendBooks.addAll(books);
	}
	
	private void saveRecommendBook(VZyBook book) {
		this.insertModel(book, recommendBookKeys, "REPLACE INTO recommend_book (id, name, subject_id, grade_id, book_version_id,volumes,cover_photo,cover_photo_thumbnail,catalog,catalog_thumbnail,type,uploader,press,version,upload_time,book_type,bar_code) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", null);
	}
	
	/**
	 * Runs in the constructor with the empty list created there as selectModel's target; the field
	 * is set to whatever selectModel returns.
	 */
	private void loadRecommendBooks() {
		this.recommendBooks = (VZyBookList)this.selectModel(recommendBooks, recommendBookSelectKeys, "SELECT id, name, subject_id, grade_id, book_version_id,volumes,cover_photo,cover_photo_thumbnail,catalog,catalog_thumbnail,type,uploader,press,version,upload_time,book_type,bar_code from recommend_book", null);
	}
	
	public VZyBookList getRecommendBooks() {
		return this.recommendBooks;
	}
	
	public boolean hasRecommendBooks() {
		return this.recommendBooks.getCount() != 0;
	}
	
	/**
	 * Returns the live cache map, so a caller's changes affect it without writing concern_book.
	 */
	public HashMap getConcernBooks() {
		return this.concernBooks;
	}
	
	/**
	 * book_id is the primary key of chapter, so there is one row per book; saving a book's
	 * chapters replaces any row for that book, whatever user_id it held.
	 */
	public void saveChapters(VZyChapterList chapters, long bookId) {
		this.getWritableDatabase().execSQL("REPLACE INTO chapter (book_id, content, user_id) VALUES (?, ?, ?);",
			new String[] {
				String.valueOf(bookId),
				VJSONSerializeFactory.getInstance().serialize(chapters),
				userId
			});
		this.chapters.put(bookId, chapters);
	}
	
	/**
	 * Restores chapters for the current user, deserializing each content into a new VZyChapterList
	 * keyed by book id.
	 */
	private void loadChapters(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT book_id, content from chapter where user_id=?", new String[] { userId });
		try {
			while(cursor.moveToNext()) {
				long bookId = cursor.getLong(cursor.getColumnIndex("book_id"));
				String content = cursor.getString(cursor.getColumnIndex("content"));
				this.chapters.put(bookId, VJSONSerializeFactory.getInstance().deserialize(content, new VZyChapterList()));
			}
		}
		finally {
			cursor.close();
		}
	}
	
	/**
	 * Same shape as loadChapters for standard answer lists, but errors are caught here, so a bad
	 * row stops the loop and keeps the entries read before it.
	 */
	private void loadStandardAnswerLists(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT book_id, content from standard_answer_list where user_id=?", new String[] { userId });
		try {
			while(cursor.moveToNext()) {
				long bookId = cursor.getLong(cursor.getColumnIndex("book_id"));
				String content = cursor.getString(cursor.getColumnIndex("content"));
				this.standardAnswerLists.put(bookId, VJSONSerializeFactory.getInstance().deserialize(content, new VZyStandardAnswerList()));
			}
		} 
		catch(Exception ex) { 
			/*
			 * 数据加载出错
			 */
		}
		finally {
			cursor.close();
		}
	}
	
	/**
	 * Builds catalogSelects from all rows: for example rows (book 7, catalog 3, 1) and (book 7,
	 * catalog 4, 0) give {7: {3: 1, 4: 0}}.
	 */
	private void loadCatalogSelects(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT id,book_id,catalog_id, selected  from catalog_select", new String[] { });
		try {
			while(cursor.moveToNext()) {
				long bookId = cursor.getLong(cursor.getColumnIndex("book_id"));
				if(catalogSelects.get(bookId)==null){ 
					HashMap selections = new HashMap();
					selections.put(cursor.getInt(cursor.getColumnIndex("catalog_id")),
							cursor.getInt(cursor.getColumnIndex("selected")));
					catalogSelects.put(bookId, selections);
				}
				else
					((HashMap)catalogSelects.get(bookId)).put(cursor.getInt(cursor.getColumnIndex("catalog_id")),
							cursor.getInt(cursor.getColumnIndex("selected")));
			}
		} 
		catch(Exception ex) { 
			/*
			 * 数据加载出错
			 */
		}
		finally {
			cursor.close();
		}
	}
	
	/**
	 * Writes one row per book and catalog pair, then mirrors the value in catalogSelects.
	 */
	public void saveCatalogSelect(long bookId, int catalogId, int selected) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT id,book_id,catalog_id,selected  from catalog_select WHERE book_id=? and catalog_id=?", new String[] {  String.valueOf(bookId), String.valueOf(catalogId)});
		try{
			// The count of matching rows chooses the statement: calling (7, 3, 1) on an empty
			// table inserts, and a later (7, 3, 0) updates that row's selected to 0.
			if(cursor.getCount()>0)
			{
				db.execSQL("UPDATE catalog_select SET selected=? WHERE book_id=? and catalog_id=?;", new String[] { String.valueOf(selected), String.valueOf(bookId), String.valueOf(catalogId) });
			}
			else
			{
				db.execSQL("INSERT INTO catalog_select (book_id,catalog_id,selected) VALUES (?, ?, ?);", new String[] { String.valueOf(bookId), String.valueOf(catalogId), String.valueOf(selected) }); 
			}
			cursor.close();
		} 
		catch(Exception ex) { 
			cursor.close();
		}
		finally {
			cursor.close();
		}
		
		// Creates the inner map on the first selection for a book; otherwise the existing inner
		// map gets the catalog id put or overwritten.
		if(catalogSelects.get(bookId)==null)
		{
			HashMap selections = new HashMap();
			selections.put(catalogId, selected);
			catalogSelects.put(bookId, selections);
			return;
		}
		((HashMap)catalogSelects.get(bookId)).put(catalogId, selected);
	}
	
	public void saveStandardAnswerList(VZyStandardAnswerList standardAnswerList, long bookId) {
		this.getWritableDatabase().execSQL("REPLACE INTO standard_answer_list (book_id, content, user_id) VALUES (?, ?, ?);",
			new String[] {
				String.valueOf(bookId),
				VJSONSerializeFactory.getInstance().serialize(standardAnswerList),
				userId
			});
		this.standardAnswerLists.put(bookId, standardAnswerList);
	}
	
	public boolean hasStandardAnswerList(long bookId) {
		return this.standardAnswerLists.containsKey(bookId);
	}
	
	/**
	 * On a miss this returns a new empty list that is not cached, so changes to it are kept only
	 * if passed to saveStandardAnswerList; hasStandardAnswerList tells a stored empty list from a
	 * miss.
	 */
	public VZyStandardAnswerList getStandardAnswerList(long bookId) {
		return standardAnswerLists.containsKey(bookId) ?
				(VZyStandardAnswerList)standardAnswerLists.get(bookId) :
				new VZyStandardAnswerList() ;
	}
	
	/**
	 * Restores each book's answer list for the current user from user_answer, one JSON row per
	 * book.
	 */
	private void loadUserAnswers(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT book_id, content from user_answer where user_id=?", new String[] { userId });
		try {
			while(cursor.moveToNext()) {
				long bookId = cursor.getLong(cursor.getColumnIndex("book_id"));
				String content = cursor.getString(cursor.getColumnIndex("content"));
				this.userAnswerLists.put(bookId, VJSONSerializeFactory.getInstance().deserialize(content, new VZyUserAnswerList()));
			} 
		} 
		catch(Exception ex) { 
			/*
			 * 数据加载出错
			 */
		}
		finally {
			cursor.close();
		}
	}
	/**
	 * Reads every downloaded answer row for the current user and one book, and deserializes each
	 * into its own VZyUserAnswer; nothing is cached in memory.
	 */
	public VZyUserAnswerList loadUserAnswerDown(long bookId){
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT id, content from user_answer_down where user_id=? and book_id=?", new String[] { userId,String.valueOf(bookId) });
		VZyUserAnswerList answers=new VZyUserAnswerList();
		try {
			while(cursor.moveToNext()) {
			    String content = cursor.getString(cursor.getColumnIndex("content"));
			    // An error in any row is caught below, so the list returned holds only the answers
			    // read before it; the log line runs only when the loop finishes.
			    answers.add((VZyUserAnswer) (VJSONSerializeFactory.getInstance().deserialize(content, new VZyUserAnswer())));
			}
			LogUtils.e("-----: "+answers);
		} 
		catch(Throwable ex) { 
			/*
			 * 数据加载错
			 */
		}
		finally {
			cursor.close();
		}
		return answers;
	}
	
	/**
	 * Stores the whole list as one row per book id, as with chapters, and caches the same list
	 * object.
	 */
	public void saveUserAnswers(VZyUserAnswerList userAnswers, long bookId) {
		this.getWritableDatabase().execSQL("REPLACE INTO user_answer (book_id, content, user_id) VALUES (?, ?, ?);",
			new String[] {
				String.valueOf(bookId),
				VJSONSerializeFactory.getInstance().serialize(userAnswers),
				userId
			});
		this.userAnswerLists.put(bookId, userAnswers);
	}
	/**
	 * Writes one row per answer keyed by the answer's own id, so saving an answer again replaces
	 * its row even under a different book id; an empty list writes nothing.
	 */
	public void saveUserAnswerDown(VZyUserAnswerList userAnswers, long bookId) {
		SQLiteDatabase db = this.getWritableDatabase();
		for(VZyUserAnswer ua :userAnswers){
			db.execSQL("REPLACE INTO user_answer_down (id, content, user_id,book_id) VALUES (?, ?, ?, ?);",
			new String[] {
				String.valueOf(ua.getId()),
				VJSONSerializeFactory.getInstance().serialize(ua),
				userId,String.valueOf(bookId)
			});
		}
	}
	
	public boolean hasUserAnswers(long bookId) {
		return this.userAnswerLists.containsKey(bookId);
	}
	
	public VZyUserAnswerList getUserAnswers(long bookId) {
		return this.userAnswerLists.containsKey(bookId) ?
				(VZyUserAnswerList)this.userAnswerLists.get(bookId) :
				new VZyUserAnswerList();
	}
	
	public boolean hasChapters(long bookId) {
		return this.chapters.containsKey(bookId);
	}
	
	/**
	 * Unlike getStandardAnswerList and getUserAnswers, a miss here gives null, so callers check
	 * hasChapters or test for null.
	 */
	public VZyChapterList getChapters(long bookId) {
		return this.chapters.containsKey(bookId) ? 
			(VZyChapterList)this.chapters.get(bookId) :
			null;
	}
	
	/**
	 * standardAnswers is keyed by question id, read from the id column of standard_answer, not by
	 * book id.
	 */
	private void loadStandardAnswers(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT id, content from standard_answer where user_id=?", 
				new String[] { userId });
		try {
			while(cursor.moveToNext()) {
				long id = cursor.getLong(cursor.getColumnIndex("id"));
				String content = cursor.getString(cursor.getColumnIndex("content"));
				this.standardAnswers.put(id, VJSONSerializeFactory.getInstance().deserialize(content, new VZyStandardAnswer()));
			}
		} 
		catch(Exception ex) { 
			/*
			 * 数据加载出错
			 */
		}
		finally {
			cursor.close();
		}
	}
	
	/**
	 * questionId becomes the row id, and the answer is cached under the same id for
	 * getStandardAnswer.
	 */
	public void saveStandardAnswer(VZyStandardAnswer standardAnswer, long questionId) {
		this.getWritableDatabase().execSQL("REPLACE INTO standard_answer (id, content, user_id) VALUES (?, ?, ?);",
				new String[] {
					String.valueOf(questionId),
					VJSONSerializeFactory.getInstance().serialize(standardAnswer),
					userId
				});
		this.standardAnswers.put(questionId, standardAnswer);
	}
	
	
	/**
	 * Marks a book as downloaded with standard answers: an existing row for this book and user
	 * gets standard_type 1; otherwise a new row is inserted.
	 */
	public void saveDownloadBookStandard(VZyBook book) {
		if(this.countDownloadBook(book.getId())>0){
			this.getWritableDatabase().execSQL("UPDATE download_book_answer SET " +
					"standard_type=? " +
					"WHERE id=? and user_id=?",
					new String[] {
						String.valueOf(1),
						String.valueOf(book.getId()),
						String.valueOf(userId)
					});
		}else {
			// The 18 download keys fill the first placeholders, then userId and 1 fill user_id and
			// standard_type, 20 in all; user_type takes its default 0.
			this.insertModel(book, downloadBookKeys, "REPLACE INTO download_book_answer (id, name, subject_id, grade_id, book_version_id," +
					"volumes,cover_photo,cover_photo_thumbnail,catalog,catalog_thumbnail,type," +
					"uploader,press,version,upload_time,book_type,bar_code,concern_time,user_id,standard_type) VALUES " +
					"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", 
					new Object[] { userId,1 });
		}
	}
	
	/**
	 * Mirror of saveDownloadBookStandard for user answers: after both calls for one book, the
	 * single row has standard_type and user_type set to 1.
	 */
	public void saveDownloadBookUser(VZyBook book){
		if(this.countDownloadBook(book.getId())>0){
			this.getWritableDatabase().execSQL("UPDATE download_book_answer SET " +
					"user_type=? " +
					"WHERE id=? and user_id=?",
					new String[] {
						String.valueOf(1),
						String.valueOf(book.getId()),
						String.valueOf(userId)
					});
		}else {
			this.insertModel(book, downloadBookKeys, "REPLACE INTO download_book_answer (id, name, subject_id, grade_id, book_version_id," +
					"volumes,cover_photo,cover_photo_thumbnail,catalog,catalog_thumbnail,type," +
					"uploader,press,version,upload_time,book_type,bar_code,concern_time,user_id,user_type) VALUES " +
					"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", 
					new Object[] { userId,1 });
		}
		
	}

	/**
	 * Counts download_book_answer rows for a book id and the current user; the save methods update
	 * rather than insert when the count is above 0, and any error gives 0.
	 */
	public long countDownloadBook(long id){
		SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery("SELECT down_id  from download_book_answer WHERE id=? and user_id=?", 
			new String[] {String.valueOf(id),String.valueOf(userId) });
		try{
			return cursor.getCount();
		} 
		catch(Throwable ex) { 
			/*
			 * 数据加载出错
			 */
			return 0;
		}
		finally {
			cursor.close();
		}
	}
	/**
	 * Nonzero only when the row's standard_type is 1, as set by saveDownloadBookStandard or by the
	 * upgrade copy of old rows.
	 */
	public long countStandardDownload(long id){
		SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery("SELECT down_id  from download_book_answer WHERE id=? and user_id=? and standard_type=?", 
			new String[] { String.valueOf(id),String.valueOf(userId),String.valueOf(1)});
		try{
			return cursor.getCount();
		} 
		catch(Throwable ex) { 
			/*
			 * 数据加载出错
			 */
			return 0;
		}
		finally {
			cursor.close();
		}
	}
	
	/**
	 * Nonzero only when the row's user_type is 1, which saveDownloadBookUser sets.
	 */
	public long countUserTypeDownload(long id){
		SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery("SELECT down_id  from download_book_answer WHERE id=? and user_id=? and  user_type=?", 
			new String[] { String.valueOf(id),String.valueOf(userId),String.valueOf(1)});
		try{
			return cursor.getCount();
		} 
		catch(Throwable ex) { 
			/*
			 * 数据加载出错
			 */
			return 0;
		}
		finally {
			cursor.close();
		}
	}

	/**
	 * Returns the current user's download rows with the 18 book keys; the flag columns are not
	 * selected, so callers use the count methods for them.
	 */
	public VZyBookList loadDownloadBooks(){
		VZyBookList books = new VZyBookList();
		books = (VZyBookList)this.selectModel(books, downloadBookSelectKeys, "SELECT id, name, subject_id, grade_id, book_version_id," +
				"volumes,cover_photo,cover_photo_thumbnail,catalog,catalog_thumbnail,type," +
				"uploader,press,version,upload_time,book_type,bar_code,concern_time from download_book_answer where user_id=?", 
			new Object[] { userId });
		return books;
	}
	
	/**
	 * Removes the book's download row and its downloaded answers for the current user; the ids are
	 * written straight into the where text, with no bound arguments.
	 */
	public void deleteDownloadBook(long bookId){
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("download_book_answer", "id="+String.valueOf(bookId)+" and user_id="+userId,
				new String[]{});
		db.delete("user_answer_down", "book_id="+String.valueOf(bookId)+" and user_id="+userId,
				new String[]{});
	}

	public boolean hasStandardAnswer(long questionId) {
		return this.standardAnswers.containsKey(questionId);
	}
	
	public VZyStandardAnswer getStandardAnswer(long questionId) {
		return this.standardAnswers.containsKey(questionId) ?
				(VZyStandardAnswer)this.standardAnswers.get(questionId) :
				null ;
	}

	/**
	 * Every statement uses IF NOT EXISTS, so this runs both from the constructor and from
	 * onUpgrade without touching existing tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS user (id integer primary key,content TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS user_login_info (id integer primary key, content TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS unlock_book (id LONG primary key, name varchar(45), subject_id long, grade_id long, book_version_id long, volumes long,cover_photo varchar(100),cover_photo_thumbnail varchar(100),catalog text,catalog_thumbnail varchar,type integer,uploader long,press varchar,version varchar,upload_time varchar,book_type integer,bar_code varchar,user_id long);");
		db.execSQL("CREATE TABLE IF NOT EXISTS concern_book (id LONG primary key, name varchar(45), subject_id long, grade_id long, book_version_id long, volumes long,cover_photo varchar(100),cover_photo_thumbnail varchar(100),catalog text,catalog_thumbnail varchar,type integer,uploader long,press varchar,version varchar,upload_time varchar,book_type integer,bar_code varchar,concern_time varchar,user_id long);");
		db.execSQL("CREATE TABLE IF NOT EXISTS recommend_book (id LONG primary key, name varchar(45), subject_id long, grade_id long, book_version_id long, volumes long,cover_photo varchar(100),cover_photo_thumbnail varchar(100),catalog text,catalog_thumbnail varchar,type integer,uploader long,press varchar,version varchar,upload_time varchar,book_type integer,bar_code varchar);");
		db.execSQL("CREATE TABLE IF NOT EXISTS chapter (book_id LONG primary key, content text,user_id long);");
		db.execSQL("CREATE TABLE IF NOT EXISTS standard_answer_list (book_id LONG primary key, content TEXT,user_id long);");
		db.execSQL("CREATE TABLE IF NOT EXISTS user_answer (book_id LONG primary key, content TEXT,user_id long);");
		db.execSQL("CREATE TABLE IF NOT EXISTS user_answer_down (id LONG primary key, content TEXT,user_id long,book_id long);");
		db.execSQL("CREATE TABLE IF NOT EXISTS standard_answer (id LONG primary key, content TEXT,user_id long);");
		db.execSQL("CREATE TABLE IF NOT EXISTS catalog_select (id LONG primary key,book_id long,catalog_id int,selected int);");
		db.execSQL("CREATE TABLE IF NOT EXISTS day_active(id LONG PRIMARY KEY,deviceId LONG,time VARCHAR,type INTEGER);");
		// down_id is the key here, not id, so the same book id can have rows for several users;
		// standard_type and user_type default to 0.
		db.execSQL("CREATE TABLE IF NOT EXISTS download_book_answer (down_id INTEGER primary key autoincrement,id LONG, name varchar(45), subject_id long, grade_id long, book_version_id long, volumes long,cover_photo varchar(100),cover_photo_thumbnail varchar(100),catalog text,catalog_thumbnail varchar,type integer,uploader long,press varchar,version varchar,upload_time varchar,book_type integer,bar_code varchar,concern_time varchar,user_id long,standard_type INTEGER DEFAULT 0,user_type INTEGER  DEFAULT 0);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Switches on the target version only; version 2 is the one handled.
		switch(newVersion) {
			case 2:
				LogUtils.e(	"升级数据库操作" +
							"升级数据库操作" +
							"升级数据库操作" +
							"升级数据库操作" +
							"升级数据库操作" +
							"升级数据库操作" +
							"升级数据库操作" +
							"升级数据库操作" +
							"升级数据库操作" +
							"升级数据库操作");
				// onCreate first makes sure download_book_answer and the other tables exist, so
				// the rename below has a table to rename.
				onCreate(db);
				db.execSQL(renameTableSql);
				String createTable = "CREATE TABLE IF NOT EXISTS download_book_answer (down_id INTEGER primary key autoincrement," +
						"id LONG, name varchar(45), subject_id long, grade_id long, book_version_id long, volumes long," +
						"cover_photo varchar(100),cover_photo_thumbnail varchar(100),catalog text,catalog_thumbnail varchar," +
						"type integer,uploader long,press varchar,version varchar,upload_time varchar,book_type integer," +
						"bar_code varchar,concern_time varchar,user_id long,standard_type INTEGER DEFAULT 0," +
						"user_type INTEGER  DEFAULT 0);";
				db.execSQL(createTable);
				// Without a column list, the copy places the old table's columns, in order, into
				// the first columns of the new table, ahead of the two constants.
				db.execSQL(insertFromTempSql);
				db.execSQL(dropTempTableSql);
				break;
			default:
				break;
		}
	}
}
