/*
 * Completes registration after the server accepts it. It copies server-assigned fields from the
 * returned user onto the activity's user, marks it status 1, makes it the current user and saves
 * it locally. It then posts notifications, resets the cached parameter maps and adds a welcome
 * message. Finally it sets the upload-forbidden flag from the second argument and closes the
 * screen.
 */
package com.v.zy.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.model.VZyNotifierMessage;
import com.v.zy.model.VZyUser;

import java.util.HashMap;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * 注册成功后的回调
 * 
 */
class RegisterSuccessCallback extends AsyncRequestCallback {

	RegisterSuccessCallback(VZyCompleteUserActivity activity, UiRunner parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext resultObj) {
		// VZyUser 用户信息
		LogUtils.e(resultObj.getReqStr()
				+ "------------------------------------------------------------------");
		VZyUser user = resultObj.getModelArg(0, new VZyUser());
		activity.userInfo.setId(user.getId());
		activity.userInfo.setRegisterTime(user.getRegisterTime());
		activity.userInfo.setProvince(user.getProvince());
		activity.userInfo.setCity(user.getCity());
		// County and head portrait are optional in the response; when they are absent, the values
		// already on userInfo are kept.
		if (user.hasCounty()) {
			activity.userInfo.setCounty(user.getCounty());
		}
		activity.userInfo.setSchool(user.getSchool());
		activity.userInfo.setGrade(user.getGrade());
		activity.userInfo.setScore(user.getScore());
		if (user.hasHeadPortrait()) {
			activity.userInfo.setHeadPortrait(user.getHeadPortrait());
		}
		activity.userInfo.setStatus(1);
		AppContext.setUser(activity.userInfo);
		AppContext.getLocalCache().saveUser(activity.userInfo);

		if (activity.loginFlag) {
			activity.postNotification("9021", 1);
		} else {
			activity.postNotification("9021", 0);
		}
		activity.postNotification("9007", null);
		activity.postNotification("9001", null);
		// Each map is replaced with a new empty HashMap, discarding any entries held before this
		// registration.
		AppContext.setDownloadParams(new HashMap<>());
		AppContext.setUrlParams(new HashMap<>());
		AppContext.setDownloadIds(new HashMap<>());
		AppContext.setFunctionParams(new HashMap<>());
		AppContext.setFunctionIds(new HashMap<>());

		// 设置消息
		VZyNotifierMessage mes = new VZyNotifierMessage();
		mes.setContent("欢迎加入"
				+ AppContext.config.getAppName()
				+ "成为对抗作业大家族中的一员！\n本软件是书后参考答案查询软件，你可以通过扫描书后二维码，关键字查询等功能找到你需要答案的\"书\"或者\"练习册\"后的所有参考答案！(软件中的书非常多哦n(*≧▽≦*)n)");
		mes.setUserId(user.getId());
		mes.setTime(user.getRegisterTime());
		mes.setType(0);
		mes.setTitle("恭喜注册成功!");
		// The welcome message is stored only when a message store exists; otherwise it is dropped.
		if (AppContext.hasMessageStore()) {
			AppContext.getMessageStore().addNotifierMessage(mes);
		}

		activity.postNotification("9005", null);

		// Upload is forbidden only when the second argument equals 1; any other value allows it.
		ForbiddenUploadUtil.forbidden = resultObj.getIntArg(1) == 1;

		activity.postNotification("9005", null);
		// 结束界面
		activity.finish();
	}
	final VZyCompleteUserActivity activity;

}
