/*
 * Plain holder for login results: access token, open id, nickname, head image URL, refresh token
 * and a list of extra entries, with no checks on any value.
 */
package org.prilarex.oauth.info;

import java.util.ArrayList;

public class AuthInfo {
	private ArrayList entries = new ArrayList();
	private String accessToken;
	private String openId;
	private String nickName;
	private String headUrl;
	private String refreshToken;

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void addEntries(ArrayList entries) {
		// Entries are appended to the existing list, not replacing it. Passing null makes
		// ArrayList.addAll throw NullPointerException.
		this.entries.addAll(entries);
	}

	public String getAccessToken() {
		return this.accessToken;
	}

	public String getOpenId() {
		return this.openId;
	}

	public String getNickName() {
		return this.nickName;
	}

	public String getHeadUrl() {
		return this.headUrl;
	}

	public String getRefreshToken() {
		return this.refreshToken;
	}

	public ArrayList getEntries() {
		// The live list is returned, so changes a caller makes to it change this object.
		return this.entries;
	}
}
