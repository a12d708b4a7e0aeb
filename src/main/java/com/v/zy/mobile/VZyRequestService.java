/*
 * Maps each server operation to a protocol number and a positional argument list, then hands both
 * to one shared VReqManager. No call waits: the reply or failure arrives later at the given
 * listener. Arguments are added in a fixed order with VArgsBuilder, and the reply notes number the
 * reply's arguments by position in the same way, as listeners read them with getModelArg. Calls
 * that carry only a model go through send, and the others build their own argument list. Only
 * updateCatalog, addBook and uploadQuestion pass files; every other call passes null in that slot.
 */
package com.v.zy.mobile;

import com.v.zy.model.VZyApplyBookList;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookComplaintsPraise;
import com.v.zy.model.VZyBookComplaintsReport;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyCatalogList;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyConcern;
import com.v.zy.model.VZyConcernList;
import com.v.zy.model.VZyShare;
import com.v.zy.model.VZyShareWork;
import com.v.zy.model.VZyUser;

import org.prilarex.comm.VFilesData;
import org.prilarex.comm.request.IVReqTaskListener;
import org.prilarex.comm.request.VReqManager;
import org.prilarex.model.IVModel;
import org.prilarex.model.VArgsBuilder;

/**
 * The app's server calls: each builds its positional args and sends them through the request
 * manager under the named requester ("h"). The protocol numbers below are the ones the stand-in
 * server (stubs/com/v/zy/server) dispatches on.
 */
public class VZyRequestService {
	/**
	 * Each constant is the protocol id sent with its request. They come in groups (1001–1011,
	 * 1101–1108, 1201–1204, 1301–1311, 1701–1704, plus SAVE_SHARE) and must stay distinct, because
	 * two calls that share a number could not be told apart by it.
	 */
	public final static int LOGIN = 1001;
	public final static int LOAD_LOGIN_INFO = 1002;
	public final static int GET_CHAPTER_LIST = 1003;
	public final static int PRAISE = 1004;
	public final static int REPORT = 1005;
	public final static int CHECK_INVITE_CODE = 1006;
	public final static int DELETE_CONCERNS = 1007;
	public final static int DELETE_CATALOGS = 1008;
	public final static int UPDATE_CATALOG = 1009;
	public final static int DELETE_APPLY_BOOKS = 1010;
	public final static int GET_BOOK_ANSWERS = 1011;
	public final static int ADD_BOOK = 1201;
	public final static int LOAD_CATALOG = 1202;
	public final static int UPLOAD_QUESTION = 1203;
	public final static int LOAD_UPLOAD_TASKS = 1204;
	public final static int QQ_LOGIN = 1301;
	public final static int REGISTER = 1302;
	public final static int GET_PROVINCES = 1303;
	public final static int GET_CITIES = 1304;
	public final static int GET_COUNTIES = 1305;
	public final static int UPDATE_USER = 1306;
	public final static int GET_MESSAGE_BOOK = 1307;
	public final static int GET_TEST_PAPER = 1308;
	public final static int GET_HOT_WORDS = 1309;
	public final static int GET_ARTICLE_ACTION = 1310;
	public final static int VOTE_ARTICLE = 1311;
	public final static int SEARCH_BOOKS = 1101;
	public final static int SEARCH_BOOKS_BY_BOOK = 1102;
	public final static int GET_QUESTION_LIST = 1103;
	public final static int ADD_CONCERN = 1104;
	public final static int GET_CONCERN_BOOKS = 1105;
	public final static int GET_CONCERN_MESSAGES = 1106;
	public final static int NOTIFY_CONCERN = 1107;
	public final static int SYNC_HOMEWORK = 1108;
	public final static int SIGN_IN = 1702;
	public final static int LOAD_SCORE = 1703;
	public final static int LOAD_ONLINE_DATA = 1704;
	/** Records a finished share (the 9022 event of WXEntryActivity, or a QQ share). */
	public final static int SAVE_SHARE = 9022;
	/**
	 * It is declared after SAVE_SHARE, but it opens the 1701–1704 group with SIGN_IN, LOAD_SCORE
	 * and LOAD_ONLINE_DATA.
	 */
	public final static int SEND_ADVICE = 1701;

	/**
	 * The one manager that every call goes through. The class keeps no other state, so its methods
	 * differ only in protocol number, arguments and files.
	 */
	private final VReqManager manager;

	public VZyRequestService(VReqManager manager) {
		this.manager = manager;
	}

	/**
	 * A request whose only arg is the given model; used for calls named by their protocol number.
	 */
	public void send(String requester, int protocol, IVModel arg, IVReqTaskListener listener) {
		// The argument list gets exactly one entry and the files slot is null, so send fits only
		// calls that carry one model and upload nothing.
		manager.request(requester, protocol, new VArgsBuilder().add(arg), null, listener);
	}

	/** Reply: 0 user, 1 books, 2 freeQuestion, 3 directUpload, 4 messages, 5 pending results, 6 int, 7 share works. */
	public void login(String requester, VZyUser user, IVReqTaskListener listener) {
		send(requester, LOGIN, user, listener);
	}

	/** Reply: 0 grades, 1 subjects, 2 book types, 3 unused, 4 ad, 5 volumes, 6 book versions. */
	public void loadLoginInfo(String requester, IVReqTaskListener listener) {
		// It has no arguments at all: the builder is empty rather than holding a null.
		manager.request(requester, LOAD_LOGIN_INFO, new VArgsBuilder(), null, listener);
	}

	/**
	 * Like praise, report, deleteConcerns, updateUser and addConcern, this sends its model as the
	 * only argument, at position 0, so that model must carry every field the call needs.
	 */
	public void getChapterList(String requester, VZyBook book, IVReqTaskListener listener) {
		send(requester, GET_CHAPTER_LIST, book, listener);
	}

	public void praise(String requester, VZyBookComplaintsPraise praise, IVReqTaskListener listener) {
		send(requester, PRAISE, praise, listener);
	}

	public void report(String requester, VZyBookComplaintsReport report, IVReqTaskListener listener) {
		send(requester, REPORT, report, listener);
	}

	/** Reply: 0 the inviting user (with an id when the code is valid). */
	public void checkInviteCode(String requester, String inviteCode, IVReqTaskListener listener) {
		// The code goes as a plain string at position 0 and is not wrapped in a model.
		manager.request(requester, CHECK_INVITE_CODE, new VArgsBuilder().add(inviteCode), null, listener);
	}

	/**
	 * The whole list goes as one model argument, so any number of concerns are deleted in a single
	 * request. deleteCatalogs and deleteApplyBooks do the same.
	 */
	public void deleteConcerns(String requester, VZyConcernList concerns, IVReqTaskListener listener) {
		send(requester, DELETE_CONCERNS, concerns, listener);
	}

	public void deleteCatalogs(String requester, VZyCatalogList catalogs, IVReqTaskListener listener) {
		send(requester, DELETE_CATALOGS, catalogs, listener);
	}

	/** Reply: 0 the updated catalog. */
	public void updateCatalog(String requester, int status, VZyCatalog catalog, VFilesData files, int index,
			IVReqTaskListener listener) {
		// The argument order is status, catalog, index, and the files travel in the request's
		// separate files slot rather than in the builder. For example, updateCatalog(r, 2, c, f,
		// 5, l) sends the arguments [2, c, 5] along with f.
		manager.request(requester, UPDATE_CATALOG, new VArgsBuilder().add(status).add(catalog).add(index), files,
				listener);
	}

	public void deleteApplyBooks(String requester, VZyApplyBookList applyBooks, IVReqTaskListener listener) {
		send(requester, DELETE_APPLY_BOOKS, applyBooks, listener);
	}

	/** Reply: 0 standard answers, 1 user answers. */
	public void getBookAnswers(String requester, long bookId, IVReqTaskListener listener) {
		manager.request(requester, GET_BOOK_ANSWERS, new VArgsBuilder().add(bookId), null, listener);
	}

	/** A new book (uploader set) with its files "cover" and "cip". Reply: 0 the apply book. */
	public void addBook(String requester, VZyBook book, VFilesData files, IVReqTaskListener listener) {
		// Only the book goes in the arguments; the cover and cip pictures travel as files.
		manager.request(requester, ADD_BOOK, new VArgsBuilder().add(book), files, listener);
	}

	/** Reply: 0 the user's catalog of the book, a new empty one if there was none. */
	public void loadCatalog(String requester, VZyBook book, long userId, IVReqTaskListener listener) {
		// The book is argument 0 and the user id, a long, is argument 1.
		manager.request(requester, LOAD_CATALOG, new VArgsBuilder().add(book).add(userId), null, listener);
	}

	/** Files "question" and "answer"; bookId -1 when the question has no book. */
	public void uploadQuestion(String requester, long userId, long bookId, VFilesData files, IVReqTaskListener listener) {
		// The arguments are userId and then bookId, both longs. Passing -1 for bookId keeps the
		// same two-argument shape when the question has no book.
		manager.request(requester, UPLOAD_QUESTION, new VArgsBuilder().add(userId).add(bookId), files, listener);
	}

	/** Reply: the user's books (with catalog_info) 0 under upload, 1 catalog under review, 2 without a catalog, 3 uploaded. */
	public void loadUploadTasks(String requester, long userId, IVReqTaskListener listener) {
		manager.request(requester, LOAD_UPLOAD_TASKS, new VArgsBuilder().add(userId), null, listener);
	}

	/** A QQ account's login (account = open id); as login, or 999 when it isn't registered. */
	public void loginWithQq(String requester, VZyUser user, IVReqTaskListener listener) {
		send(requester, QQ_LOGIN, user, listener);
	}

	/** Reply: 0 the new user (id, register time, region names, score), 1 int (1 = uploads forbidden). */
	public void register(String requester, VZyUser user, String inviteCode, IVReqTaskListener listener) {
		// The invite code travels as argument 1, beside the user model at 0.
		manager.request(requester, REGISTER, new VArgsBuilder().add(user).add(inviteCode), null, listener);
	}

	/** Reply: 0 provinces. */
	public void getProvinceList(String requester, IVReqTaskListener listener) {
		manager.request(requester, GET_PROVINCES, new VArgsBuilder(), null, listener);
	}

	/** Reply: 0 the province's cities (for a municipality its districts). */
	public void getCityList(String requester, long provinceId, IVReqTaskListener listener) {
		// The region calls chain together: a province id from getProvinceList's reply goes to
		// getCityList, and a city id from that reply goes to getCountyList.
		manager.request(requester, GET_CITIES, new VArgsBuilder().add(provinceId), null, listener);
	}

	/** Reply: 0 the city's counties, each {id, name}. */
	public void getCountyList(String requester, long cityId, IVReqTaskListener listener) {
		manager.request(requester, GET_COUNTIES, new VArgsBuilder().add(cityId), null, listener);
	}

	/** Changes the fields the user carries besides its id. */
	public void updateUser(String requester, VZyUser user, IVReqTaskListener listener) {
		send(requester, UPDATE_USER, user, listener);
	}

	/** Reply: 0 the book. */
	public void getMessageBook(String requester, long bookId, IVReqTaskListener listener) {
		manager.request(requester, GET_MESSAGE_BOOK, new VArgsBuilder().add(bookId), null, listener);
	}

	/** Reply: 0 the test paper the message tells of. */
	public void getTestPaper(String requester, long messageId, IVReqTaskListener listener) {
		manager.request(requester, GET_TEST_PAPER, new VArgsBuilder().add(messageId), null, listener);
	}

	/** Reply: 0 hot words. */
	public void getHotWords(String requester, IVReqTaskListener listener) {
		manager.request(requester, GET_HOT_WORDS, new VArgsBuilder(), null, listener);
	}

	/** Reply: 0 the article's praise and trample counts, 1 the user's vote if it has one. */
	public void getArticleAction(String requester, long articleId, long userId, IVReqTaskListener listener) {
		// The arguments are articleId and then userId.
		manager.request(requester, GET_ARTICLE_ACTION, new VArgsBuilder().add(articleId).add(userId), null, listener);
	}

	/** action: 1 praise, 2 trample; it replaces the user's earlier vote. */
	public void voteArticle(String requester, long articleId, long userId, int action, IVReqTaskListener listener) {
		// The argument order is articleId, userId, action. The action value isn't checked here and
		// goes out exactly as given.
		manager.request(requester, VOTE_ARTICLE, new VArgsBuilder().add(articleId).add(userId).add(action), null,
				listener);
	}

	/**
	 * The advice text comes first, then the user id. AdviceSendListener passes 0 here when nobody
	 * is logged in.
	 */
	public void sendAdvice(String requester, String advice, long userId, IVReqTaskListener listener) {
		manager.request(requester, SEND_ADVICE, new VArgsBuilder().add(advice).add(userId), null, listener);
	}

	/** Reply: 0 the user with the new score. */
	public void signIn(String requester, long userId, IVReqTaskListener listener) {
		manager.request(requester, SIGN_IN, new VArgsBuilder().add(userId), null, listener);
	}

	/** Reply: 0 the user with the score. */
	public void loadScore(String requester, long userId, IVReqTaskListener listener) {
		manager.request(requester, LOAD_SCORE, new VArgsBuilder().add(userId), null, listener);
	}

	/** Reply: 0 the online data (share_title, share_content, share_url, share_image, share_points). */
	public void loadOnlineData(String requester, IVReqTaskListener listener) {
		manager.request(requester, LOAD_ONLINE_DATA, new VArgsBuilder(), null, listener);
	}

	/** Reply: 0 the user with the score after the channel's reward (given once per channel). */
	public void saveShare(String requester, VZyShare share, VZyShareWork work, IVReqTaskListener listener) {
		// Two models go out, the share and then the work, in that order.
		manager.request(requester, SAVE_SHARE, new VArgsBuilder().add(share).add(work), null, listener);
	}

	/** Books whose name holds the keyword, 200 a page from 1. Reply: 0 books, 1 total. */
	public void searchBooks(String requester, String keyword, int page, IVReqTaskListener listener) {
		// The arguments are the keyword and then the page. Pages start at 1, so page 2 asks for
		// results 201 to 400.
		manager.request(requester, SEARCH_BOOKS, new VArgsBuilder().add(keyword).add(page), null, listener);
	}

	/** Books that match each field the example book sets, 200 a page. Reply: 0 books, 1 total. */
	public void searchBooksByBook(String requester, VZyBook book, int page, IVReqTaskListener listener) {
		// Each field the example book sets acts as a filter; the page works as in searchBooks.
		manager.request(requester, SEARCH_BOOKS_BY_BOOK, new VArgsBuilder().add(book).add(page), null, listener);
	}

	/** Reply: 0 the chapter's questions, 1 the users' questions and answers over them. */
	public void getQuestionList(String requester, VZyChapter chapter, IVReqTaskListener listener) {
		// The chapter model alone says which chapter is meant.
		send(requester, GET_QUESTION_LIST, chapter, listener);
	}

	/**
	 * The concern must have its user id and book id set, as BookFollowClickListener does before
	 * calling this.
	 */
	public void addConcern(String requester, VZyConcern concern, IVReqTaskListener listener) {
		send(requester, ADD_CONCERN, concern, listener);
	}

	/** Reply: 0 the user's followed books. */
	public void getConcernBooks(String requester, long userId, IVReqTaskListener listener) {
		manager.request(requester, GET_CONCERN_BOOKS, new VArgsBuilder().add(userId), null, listener);
	}

	/** Reply: 0 the update messages of the user's followed books. */
	public void getConcernMessages(String requester, long userId, IVReqTaskListener listener) {
		manager.request(requester, GET_CONCERN_MESSAGES, new VArgsBuilder().add(userId), null, listener);
	}

	/** Leaves an update message for each user who follows the book. */
	public void notifyConcern(String requester, long bookId, IVReqTaskListener listener) {
		manager.request(requester, NOTIFY_CONCERN, new VArgsBuilder().add(bookId), null, listener);
	}

	/** Reply: 0 apply books under review, 1 audited books, 2 failed apply books, 3 deleted books. */
	public void syncHomework(String requester, long userId, IVReqTaskListener listener) {
		// A single user id brings back all four lists in one reply.
		manager.request(requester, SYNC_HOMEWORK, new VArgsBuilder().add(userId), null, listener);
	}
}
