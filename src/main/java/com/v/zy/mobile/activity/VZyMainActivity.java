/*
 * Builds the main screen. It binds the user, score, upload state, message count and book texts,
 * wires the entry buttons, and adds the job-set and homework pages as fragments. Notification
 * listeners registered in onCreateComplete run one of the Main*Task runnables when these keys
 * arrive. onResume, only on its first call, loads the login info and logs the cached user in.
 * refreshView redraws every text from AppContext each time it is called.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.mobile.util.VZyGetLoginInfoUtil;
import com.v.zy.mobile.util.VZyLoginUtil;
import com.v.zy.mobile.util.VZyLogoutUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyUser;

import org.prilarex.utils.notification.IVNotificationListener;

import me.homework.answers.R;

/**
 * The main screen: the logged-in user with score, books and messages, and the entries to the other
 * screens. On start it loads the reference data and logs the saved user in.
 */
public class VZyMainActivity extends AVUMActivity implements VZyConfirmDialog.ConfirmListener {
	/** How long after the start the one-time tip shows, in ms. */
	static final long TIP_DELAY = 1500;

	/** What the confirm dialog shown from here is asking (3 = logout). */
	public int dialogType;

	private TextView userText;
	private TextView scoreText;
	private TextView uploadText;
	private TextView messageText;
	private TextView bookCountText;
	private TextView booksText;
	private View logoutButton;
	/**
	 * Set on the first onResume, so that later resumes neither reload the login info nor log in
	 * again.
	 */
	private boolean started;

	@Override
	protected void onSetupViews() {
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void onCreateComplete() {
		userText = (TextView) findViewById(R.id.main_user);
		scoreText = (TextView) findViewById(R.id.main_score);
		uploadText = (TextView) findViewById(R.id.main_upload_state);
		messageText = (TextView) findViewById(R.id.main_messages);
		bookCountText = (TextView) findViewById(R.id.main_book_count);
		booksText = (TextView) findViewById(R.id.main_books);
		logoutButton = findViewById(R.id.main_logout);
		logoutButton.setOnClickListener(new LogoutClickListener(this));
		findViewById(R.id.main_personal).setOnClickListener(new PersonalInfoClickListener(this));
		findViewById(R.id.main_about).setOnClickListener(new AboutClickListener(this));
		findViewById(R.id.main_advice).setOnClickListener(new AdviceClickListener(this));
		findViewById(R.id.main_share).setOnClickListener(new ShareDialogClickListener(this));
		findViewById(R.id.main_popup).setOnClickListener(new PopupClickListener(this));
		// The job-set page uses commit, while the homework page below uses
		// commitAllowingStateLoss, which doesn't throw when the state has already been saved.
		getSupportFragmentManager().beginTransaction().add(R.id.main_jobs, createFragment(new VZyJobSetActivity()))
				.commit();
		if (!ClientInfo.getInstance().isTipShown()) {
			postDelayed(new TipTimerTask(this), TIP_DELAY);
		}

		// Login posts these from the request thread; the notification manager calls the listeners
		// on the UI thread, where the screen is redrawn.
		addNotificationListener("9026", new RefreshListener(new MainRefreshTask(this)));
		// MainRefreshTask serves 9026 and 9023, MainReloadTask serves 9021 and 9005, and
		// MainUpdateTask serves 9001.
		addNotificationListener("9021", new RefreshListener(new MainReloadTask(this)));
		addNotificationListener("9005", new RefreshListener(new MainReloadTask(this)));
		addNotificationListener("9001", new RefreshListener(new MainUpdateTask(this)));
		addNotificationListener("9023", new RefreshListener(new MainRefreshTask(this)));

		findViewById(R.id.main_qq_login).setOnClickListener(v -> startNewActivity(VZyOtherLoginActivity.class));
		findViewById(R.id.main_composition).setOnClickListener(v -> startNewActivity(VZyMyCompositionActivity.class));
		// While no user is logged in, a tap on the message count does nothing.
		messageText.setOnClickListener(v -> {
			if (AppContext.isLoggedIn()) {
				startNewActivity(VZyMessageActivity.class);
			}
		});
		findViewById(R.id.main_sweep).setOnClickListener(new MainSweepClickListener(this));
		findViewById(R.id.main_search).setOnClickListener(v -> startNewActivity(VZyKeyWordSearchActivity.class));
		// The homework tab.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.main_homework, createFragment(new VZyMyHomeworkActivity())).commitAllowingStateLoss();

		// Fills the texts once from whatever is cached, before any login has answered.
		refreshView();
	}

	/**
	 * The first time this screen is in front (so the ad opens over it, not over the splash), it
	 * loads the reference data and logs the saved user in.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!started) {
			started = true;
			VZyGetLoginInfoUtil.loadLoginInfo(this);
			// With no saved user, only the login info is loaded and the screen keeps its
			// logged-out texts.
			if (AppContext.getLocalCache().hasUser()) {
				VZyLoginUtil.login(AppContext.getLocalCache().getUser(), this);
			}
		}
	}

	/** The confirm dialog's OK: dialogType 3 logs out. */
	@Override
	public void onConfirm() {
		// Other dialog types are ignored. dialogType has to be set before the dialog is shown,
		// since this reads only the field.
		if (dialogType == 3) {
			VZyLogoutUtil.logout(this);
		}
	}

	void refreshView() {
		VZyUser user = AppContext.getUser();
		// Logged out: the user-specific texts are cleared and the logout and personal buttons are
		// hidden.
		if (user == null) {
			userText.setText(R.string.main_not_logged_in);
			scoreText.setText("");
			messageText.setText("");
			logoutButton.setVisibility(View.GONE);
			findViewById(R.id.main_personal).setVisibility(View.GONE);
		} else {
			// The nickname is shown when present and the account otherwise; a missing score shows
			// as 0.
			userText.setText(user.hasNickname() ? user.getNickname() : user.getAccount());
			scoreText.setText(getString(R.string.main_score, user.hasScore() ? user.getScore() : 0));
			messageText.setText(getString(R.string.main_messages,
					AppContext.getMessageStore().getMessages(user.getId()).getCount()));
			logoutButton.setVisibility(View.VISIBLE);
			findViewById(R.id.main_personal).setVisibility(View.VISIBLE);
		}
		// The static flag is read on every refresh, so the text follows its latest value.
		uploadText.setText(ForbiddenUploadUtil.forbidden ? getString(R.string.main_upload_forbidden) : "");
		StringBuilder names = new StringBuilder();
		// Joins the names in the book map one per line, using the id for a nameless book. For
		// example, a book named A and an unnamed book with id 7 give "A", a newline, then "7",
		// with a count of 2.
		for (VZyBook book : AppContext.getBookMap().values()) {
			if (names.length() > 0) {
				names.append('\n');
			}
			names.append(book.hasName() ? book.getName() : String.valueOf(book.getId()));
		}
		bookCountText.setText(getString(R.string.main_book_count, AppContext.getBookMap().size()));
		booksText.setText(names.toString());
	}

	/**
	 * Adapts a Runnable to the notification interface. The key and params are ignored, so one
	 * class serves every key.
	 */
	private static class RefreshListener implements IVNotificationListener {
		private final Runnable task;

		RefreshListener(Runnable task) {
			this.task = task;
		}

		@Override
		public void onNotify(String key, Object params) {
			task.run();
		}
	}
}
