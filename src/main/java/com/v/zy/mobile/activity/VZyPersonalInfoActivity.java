/*
 * Edits the logged-in user's nickname, real name and sex. Each save sends a VZyUser holding only
 * the id and the one changed field, together with a listener given the new value. The sex text is
 * redrawn from AppContext.getUser() whenever the 9005 notification arrives.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyUser;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * The logged-in user's nickname, real name and sex; each edit is sent to the server.
 */
@VLayoutTag(R.layout.account_personal_info)
public class VZyPersonalInfoActivity extends AVUMActivity implements View.OnClickListener, IVNotificationListener {
	private EditText nicknameEdit;
	private EditText realNameEdit;
	private TextView sexText;

	@Override
	protected void onCreateComplete() {
		nicknameEdit = (EditText) findViewById(R.id.personal_nickname);
		realNameEdit = (EditText) findViewById(R.id.personal_real_name);
		sexText = (TextView) findViewById(R.id.personal_sex);
		findViewById(R.id.personal_nickname_save).setOnClickListener(this);
		findViewById(R.id.personal_real_name_save).setOnClickListener(this);
		findViewById(R.id.personal_sex_male).setOnClickListener(this);
		findViewById(R.id.personal_sex_female).setOnClickListener(this);
		// "9005": the user's info changed.
		addNotificationListener("9005", this);
		// Needs a logged-in user; any missing field shows as empty text.
		VZyUser user = AppContext.getUser();
		nicknameEdit.setText(user.hasNickname() ? user.getNickname() : "");
		realNameEdit.setText(user.hasRealName() ? user.getRealName() : "");
		showSex();
	}

	private void showSex() {
		VZyUser user = AppContext.getUser();
		// Sex 1 shows 男, any other set value shows 女, and no value shows an empty text.
		sexText.setText(!user.hasSex() ? "" : user.getSex() == 1 ? "男" : "女");
	}

	@Override
	public void onNotify(String key, Object params) {
		showSex();
	}

	@Override
	public void onClick(View v) {
		// A fresh object is used, so only the id and the field set below go to the server, not the
		// whole cached user.
		VZyUser change = new VZyUser();
		change.setId(AppContext.getUser().getId());
		int id = v.getId();
		if (id == R.id.personal_nickname_save) {
			String nickname = nicknameEdit.getText().toString();
			change.setNickname(nickname);
			AppContext.getService().updateUser("h", change, new PersonalNicknameUpdateListener(this, this, nickname));
		} else if (id == R.id.personal_real_name_save) {
			String realName = realNameEdit.getText().toString();
			change.setRealName(realName);
			AppContext.getService().updateUser("h", change, new PersonalRealNameUpdateListener(this, this, realName));
		} else {
			// The remaining clicks are the two sex buttons: male sends 1 and female sends 0, which
			// showSex displays as 女.
			int sex = id == R.id.personal_sex_male ? 1 : 0;
			change.setSex(sex);
			AppContext.getService().updateUser("h", change, new PersonalSexUpdateListener(this, this, sex));
		}
	}
}
