/*
 * Holds the app's process-wide state in static fields: services built once by init, the logged-in
 * user, the current location with its listeners, and lists and maps loaded from server replies.
 * Everything is reached through static getters and setters, so every screen sees the same objects.
 * Setters replace a whole reference, while getters hand out the live maps. init must run before
 * the service, uploader, cache, message store or Tencent getters return anything but null.
 * Location flows from locate through a background geocoding thread into setLocation, which
 * notifies the registered StateListeners.
 */
package com.v.zy.mobile;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.SparseArray;

import com.app.zy.upload.MultipartUploader;
import com.tencent.tauth.Tencent;
import com.v.zy.mobile.cache.BookCacheDatabase;
import com.v.zy.mobile.cache.VZyMessageStore;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookTypeList;
import com.v.zy.model.VZyBookVersionList;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZyLocation;
import com.v.zy.model.VZyShareWorkList;
import com.v.zy.model.VZySubjectList;
import com.v.zy.model.VZyUser;
import com.v.zy.model.VZyVolumesList;
import com.v.zy.other.ShareManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.prilarex.comm.request.VReqManager;

/**
 * The app's shared state. VZyApplication creates its parts (init) when the app starts.
 */
public class AppContext {
	/** Told when the location state changes. */
	public interface StateListener {
		void onStateChanged();
	}

	/**
	 * Created first in init, since the uploader and Tencent read their settings from it.
	 */
	public static VZyConfig config;
	/** Root of the app's files; pictures go to storagePath + "/vzy/". */
	public static String storagePath;
	public static ShareManager shareManager;

	/** Login reply args 2 and 3. */
	public static boolean freeQuestion;
	public static boolean directUpload;

	public static boolean sharing;
	public static boolean shareSucceeded;
	public static boolean signedIn;
	public static boolean wechatShared;
	public static boolean momentsShared;
	public static boolean qqShared;
	public static boolean qzoneShared;

	private static VZyRequestService service;
	private static MultipartUploader uploader;
	private static BookCacheDatabase localCache;
	private static VZyMessageStore messageStore;
	private static Tencent tencent;

	private static VZyUser user;
	private static VZyLocation location;
	/**
	 * Final, so registered listeners outlive logins and re-inits; only add and remove change it.
	 */
	private static final ArrayList<StateListener> stateListeners = new ArrayList<StateListener>();

	/**
	 * Each map starts empty and non-null, until a setter replaces it with the caller's map.
	 */
	private static Map<Long, VZyBook> bookMap = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyBook> uploadingBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyBook> uploadingCatalogBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyBook> noCatalogBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyBook> uploadedBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyBook> centreBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyBook> auditedBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyBook> deletedBooks = new HashMap<Long, VZyBook>();
	private static Map<Long, VZyApplyBook> auditingApplyBooks = new HashMap<Long, VZyApplyBook>();
	private static Map<Long, VZyApplyBook> failedApplyBooks = new HashMap<Long, VZyApplyBook>();
	private static HashMap downloadParams = new HashMap();
	private static HashMap urlParams = new HashMap();
	private static HashMap downloadIds = new HashMap();
	private static HashMap functionParams = new HashMap();
	private static HashMap functionIds = new HashMap();

	private static VZyGradeList gradeList;
	private static VZySubjectList subjectList;
	private static VZyBookTypeList bookTypeList;
	private static VZyVolumesList volumesList;
	private static VZyBookVersionList bookVersionList;
	private static VZyShareWorkList shareWorkList;

	private static SparseArray questions;
	private static VZyChapter chapter;

	/**
	 * Creates the config, the storage folder, the local cache, the message store and the request
	 * service, whose requester "h" posts to the server address from the config.
	 */
	public static void init(Context context) {
		config = new VZyConfig(context);
		// getExternalFilesDir returns null when shared storage is unavailable, so internal storage
		// is used instead.
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		storagePath = dir.getAbsolutePath();
		// Creates the picture folder if missing; mkdirs does nothing when it already exists.
		new File(storagePath, "vzy").mkdirs();
		localCache = new BookCacheDatabase(context);
		messageStore = new VZyMessageStore(context);
		VReqManager manager = new VReqManager();
		// The same object is registered under "h" in the manager handed to the service and is also
		// kept for getUploader.
		uploader = new MultipartUploader(config.getServerUrl());
		manager.add("h", uploader);
		// Built last, once "h" is in the manager.
		service = new VZyRequestService(manager);
		tencent = Tencent.createInstance(config.getQqAppId(), context);
		shareManager = new ShareManager();
	}

	public static VZyRequestService getService() {
		return service;
	}

	/** Requester "h": the upload screens watch its progress. */
	public static MultipartUploader getUploader() {
		return uploader;
	}

	public static BookCacheDatabase getLocalCache() {
		return localCache;
	}

	/**
	 * False until init has run.
	 */
	public static boolean hasMessageStore() {
		return messageStore != null;
	}

	public static VZyMessageStore getMessageStore() {
		return messageStore;
	}

	public static Tencent getTencent() {
		return tencent;
	}

	public static VZyUser getUser() {
		return user;
	}

	/** null logs the user out. */
	public static void setUser(VZyUser u) {
		user = u;
	}

	public static boolean isLoggedIn() {
		// True as soon as any user object is set, whatever it holds.
		return user != null;
	}

	/** The activity in front, or null. */
	public static AVUMActivity getCurrentActivity() {
		// The host from VZyApplication is cast, so it must be an AVUMActivity.
		return (AVUMActivity) VZyApplication.getInstance().getCurrentHost();
	}

	public static boolean hasLocation() {
		return location != null;
	}

	public static VZyLocation getLocation() {
		return location;
	}

	public static void setLocation(VZyLocation l) {
		location = l;
		// Iterates over a copy, so a listener may add or remove listeners during its callback
		// without a ConcurrentModificationException. Listeners run on the calling thread, which
		// for nameLocation is its background thread.
		for (StateListener listener : new ArrayList<StateListener>(stateListeners)) {
			listener.onStateChanged();
		}
	}

	/**
	 * Finds where the device is (the last fix of an enabled provider, else its next fix) and names
	 * the place through the geocoder off the UI thread; setLocation then tells the state listeners.
	 */
	public static void locate(Context context) {
		final Context app = context.getApplicationContext();
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		try {
			// getProviders(true) lists only enabled providers; the first one with a cached fix
			// wins, and no update is then requested.
			for (String provider : manager.getProviders(true)) {
				// Null when the provider has no cached fix, so the loop moves on to the next
				// provider.
				Location fix = manager.getLastKnownLocation(provider);
				if (fix != null) {
					nameLocation(app, fix);
					return;
				}
			}
			for (String provider : manager.getProviders(true)) {
				// Asks only the first enabled provider for one update, delivered on the main
				// looper. With no enabled provider nothing happens, and the location stays as it
				// was.
				manager.requestSingleUpdate(provider, new LocationListener() {
					@Override
					public void onLocationChanged(Location fix) {
						// Runs on the main thread; the naming itself moves to a background thread.
						nameLocation(app, fix);
					}
				}, Looper.getMainLooper());
				return;
			}
		} catch (SecurityException e) {
			// Location use not allowed: the location stays unknown.
		}
	}

	private static void nameLocation(final Context context, final Location fix) {
		// A new thread per call, because getFromLocation blocks while it asks the geocoder.
		new Thread() {
			@Override
			public void run() {
				try {
					// Asks for at most one address, with names in the Chinese locale.
					List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(),
							fix.getLongitude(), 1);
					if (found == null || found.isEmpty()) {
						return;
					}
					Address address = found.get(0);
					VZyLocation place = new VZyLocation();
					// Province is stored as the geocoder gives it, possibly null, while city and
					// district fall back to an empty string.
					place.setProvince(address.getAdminArea());
					place.setCity(address.getLocality() == null ? "" : address.getLocality());
					place.setDistrict(address.getSubLocality() == null ? "" : address.getSubLocality());
					// Only a named place replaces the location; an empty result leaves the old one
					// and calls no listener.
					setLocation(place);
				} catch (IOException e) {
					// No geocoder service: the place stays unnamed.
				}
			}
		}.start();
	}

	public static void addStateListener(StateListener listener) {
		// Duplicates are allowed, and a listener added twice is called twice per change.
		stateListeners.add(listener);
	}

	public static void removeStateListener(StateListener listener) {
		// Removes one occurrence, matched by equals.
		stateListeners.remove(listener);
	}

	/** The user's books from the login reply, by book id. */
	public static Map<Long, VZyBook> getBookMap() {
		// Returned live: a caller that changes the map changes the shared state.
		return bookMap;
	}

	public static void setBookMap(Map<Long, VZyBook> books) {
		// Replaces the map; the old contents are not merged in.
		bookMap = books;
	}

	/** The followed books of the cached user, by book id. */
	public static Map<Long, VZyBook> getConcernedBooks() {
		// Read from the cache database on every call rather than held here, so it needs init
		// first.
		return localCache.getConcernBooks();
	}

	/** Upload task centre, each by catalog id: books being uploaded. */
	public static Map<Long, VZyBook> getUploadingBooks() {
		return uploadingBooks;
	}

	public static void setUploadingBooks(Map<Long, VZyBook> books) {
		uploadingBooks = books;
	}

	/** Books whose catalog is under review. */
	public static Map<Long, VZyBook> getUploadingCatalogBooks() {
		return uploadingCatalogBooks;
	}

	public static void setUploadingCatalogBooks(Map<Long, VZyBook> books) {
		uploadingCatalogBooks = books;
	}

	/** Books still without a catalog. */
	public static Map<Long, VZyBook> getNoCatalogBooks() {
		return noCatalogBooks;
	}

	public static void setNoCatalogBooks(Map<Long, VZyBook> books) {
		noCatalogBooks = books;
	}

	public static Map<Long, VZyBook> getUploadedBooks() {
		return uploadedBooks;
	}

	public static void setUploadedBooks(Map<Long, VZyBook> books) {
		uploadedBooks = books;
	}

	/** Every book the upload task centre loaded, by catalog id, also after it left its list. */
	public static Map<Long, VZyBook> getCentreBooks() {
		return centreBooks;
	}

	/** Apply books under review, by apply book id. */
	public static Map<Long, VZyApplyBook> getAuditingApplyBooks() {
		return auditingApplyBooks;
	}

	public static void setAuditingApplyBooks(Map<Long, VZyApplyBook> books) {
		auditingApplyBooks = books;
	}

	public static Map<Long, VZyBook> getAuditedBooks() {
		return auditedBooks;
	}

	public static void setAuditedBooks(Map<Long, VZyBook> books) {
		auditedBooks = books;
	}

	public static Map<Long, VZyApplyBook> getFailedApplyBooks() {
		return failedApplyBooks;
	}

	public static void setFailedApplyBooks(Map<Long, VZyApplyBook> books) {
		failedApplyBooks = books;
	}

	public static void setDeletedBooks(Map<Long, VZyBook> books) {
		deletedBooks = books;
	}

	public static void setDownloadParams(HashMap params) {
		downloadParams = params;
	}

	public static void setUrlParams(HashMap params) {
		urlParams = params;
	}

	public static void setDownloadIds(HashMap ids) {
		downloadIds = ids;
	}

	public static void setFunctionParams(HashMap params) {
		functionParams = params;
	}

	public static void setFunctionIds(HashMap ids) {
		functionIds = ids;
	}

	public static VZyGradeList getGradeList() {
		return gradeList;
	}

	public static void setGradeList(VZyGradeList list) {
		gradeList = list;
	}

	public static void setSubjectList(VZySubjectList list) {
		subjectList = list;
	}

	public static void setBookTypeList(VZyBookTypeList list) {
		bookTypeList = list;
	}

	public static VZyVolumesList getVolumesList() {
		return volumesList;
	}

	public static void setVolumesList(VZyVolumesList list) {
		volumesList = list;
	}

	public static VZyBookVersionList getBookVersionList() {
		return bookVersionList;
	}

	public static void setBookVersionList(VZyBookVersionList list) {
		bookVersionList = list;
	}

	public static VZyShareWorkList getShareWorkList() {
		return shareWorkList;
	}

	public static void setShareWorkList(VZyShareWorkList list) {
		shareWorkList = list;
	}

	/** The questions of the chapter being practised, by question number. */
	public static SparseArray getQuestions() {
		return questions;
	}

	public static void setQuestions(SparseArray q) {
		questions = q;
	}

	public static VZyChapter getChapter() {
		return chapter;
	}

	public static void setChapter(VZyChapter c) {
		// Set separately from the questions; nothing here keeps the two in step.
		chapter = c;
	}
}
