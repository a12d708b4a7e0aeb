/*
 * Mutable holder of the three login values, each set and read on its own. The lifetime is a plain
 * count of seconds, with no stored time that it counts from.
 */
package org.prilarex.oauth.info;

/**
 * The token an OAuth login grants: access token, open id and lifetime in seconds.
 */
public class OAuthToken {
	private String accessToken;
	private String openId;
	private long expiresIn;

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setExpiresIn(long expiresIn) {
		this.expiresIn = expiresIn;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getOpenId() {
		return openId;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	@Override
	public String toString() {
		return "OAuthToken[openId=" + openId + ", accessToken=" + accessToken + ", expiresIn="
				+ expiresIn + "]";
	}
}
