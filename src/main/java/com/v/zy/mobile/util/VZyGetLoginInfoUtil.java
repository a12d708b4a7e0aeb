/*
 * Fills the app-wide grade, subject, book type, volume and version lists at startup. It fills them
 * first from the cached login info, if there is any, and then again from a fresh server response
 * that replaces them. Both passes read the same numbered result slots and post the same
 * notifications, so screens refresh once from the cache and again when the server answers. A
 * successful response is also written to the cache for the next launch. A failed one leaves the
 * cached values in place.
 */
package com.v.zy.mobile.util;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.dialog.VZyShowADDialog;
import com.v.zy.mobile.listener.DefaultTaskListener;
import com.v.zy.model.VZyAD;
import com.v.zy.model.VZyBookTypeList;
import com.v.zy.model.VZyBookVersion;
import com.v.zy.model.VZyBookVersionList;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZySubjectList;
import com.v.zy.model.VZyVolumes;
import com.v.zy.model.VZyVolumesList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.AVActivity;
import org.prilarex.model.VArgsModel;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;

public class VZyGetLoginInfoUtil {
	public static void loadLoginInfo(final AVActivity activity) {
		boolean adShown = false;
		if (AppContext.getLocalCache().hasLoginInfo()) {
			// The cache holds the raw argument list of an earlier response, so it deserializes to
			// the same slot layout that the server callback reads below.
			VArgsModel model = 
					(VArgsModel) VJSONSerializeFactory.getInstance().deserialize(AppContext.getLocalCache().getLoginInfo(), new VArgsModel());
			AppContext.setGradeList((VZyGradeList) model.getModel(0, new VZyGradeList()));
			// Each notification is posted right after the list it announces is set, so listeners
			// read the new value.
			activity.postNotification("9012", null);
			AppContext.setSubjectList((VZySubjectList) model.getModel(1, new VZySubjectList()));
			activity.postNotification("9029", null);
			AppContext.setBookTypeList((VZyBookTypeList) model.getModel(2, new VZyBookTypeList()));
			VZyAD ad = (VZyAD) model.getModel(4, new VZyAD());
			if (ad.hasUrl()){
				VZyShowADDialog dialog = new VZyShowADDialog(ad.getUrl());
				activity.showFragment(dialog);
				adShown = true;
			}
			VZyVolumesList volumes = (VZyVolumesList) model.getModel(5, new VZyVolumesList());
			VZyVolumes volume = new VZyVolumes();
			// An entry with id -1 is put at the head of the volume list as the choice for all
			// volumes. The version list below gets the same treatment, with the string id "-1".
			volume.setId(-1L);
			volume.setName("全部");
			volumes.insert(0, volume);
			AppContext.setVolumesList(volumes);
			VZyBookVersionList bookVersions = (VZyBookVersionList) model.getModel(6, new VZyBookVersionList());
			VZyBookVersion version = new VZyBookVersion();
			version.setId("-1");
			version.setName("全部版本");
			bookVersions.insert(0, version);
			AppContext.setBookVersionList(bookVersions);
		}
		
		// The ad opens once per launch: from the server only if the cached copy showed none.
		final boolean cachedAdShown = adShown;
		AppContext.getService().loadLoginInfo("h", new DefaultTaskListener() {
			@Override
			protected void taskSucceed(VReqResultContext context) {
				// The raw arguments are saved first, in the layout that the cache branch above
				// reads back.
				AppContext.getLocalCache().saveLoginInfo(context.getArgs());
				AppContext.setGradeList(context.getModelArg(0, new VZyGradeList()));
				activity.postNotification("9012", null);
				AppContext.setSubjectList(context.getModelArg(1, new VZySubjectList()));
				activity.postNotification("9029", null);
				AppContext.setBookTypeList(context.getModelArg(2, new VZyBookTypeList()));
				VZyAD ad = context.getModelArg(4, new VZyAD());
				if (ad.hasUrl() && !cachedAdShown){
					VZyShowADDialog dialog = new VZyShowADDialog(ad.getUrl());
					activity.showFragment(dialog);
				}
				VZyVolumesList volumes = context.getModelArg(5, new VZyVolumesList());
				VZyVolumes volume = new VZyVolumes();
				volume.setId(-1L);
				volume.setName("全部");
				volumes.insert(0, volume);
				AppContext.setVolumesList(volumes);
				VZyBookVersionList bookVersions = context.getModelArg(6, new VZyBookVersionList());
				VZyBookVersion version = new VZyBookVersion();
				version.setId("-1");
				version.setName("全部版本");
				bookVersions.insert(0, version);
				AppContext.setBookVersionList(bookVersions);
			}
			
			@Override
			protected void taskFailed(int err, String detail, VReqResultContext context) {
			}
		});
	}
}
