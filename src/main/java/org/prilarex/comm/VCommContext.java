/*
 * Holds the state of one request: its VReqData, a cached serialized form, begin and finish times,
 * a success flag and a VParams of settings. The argument and file accessors all delegate to the
 * VReqData. The expected order is setReqData and setConfigs, then handleBegin, then succeed or
 * failed, then handleFinish, which dispatches to the success or error hook that a subclass
 * overrides. getReqStr needs the configs to hold SERIALIZE_FACTORY.
 */
package org.prilarex.comm;

import org.prilarex.model.IVModel;
import org.prilarex.model.VArgsModel;
import org.prilarex.model.serialize.IVSerializeFactory;
import org.prilarex.utils.VTimeUtil;
import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;

/**
 * 
 * @summary
 *				通信相关的一个设置、请求信息保持
 *				更高层情况下，还有响应解析后的回调处理
 */
public class VCommContext {
	
	/**
	 * 请求数据
	 */
	private VReqData mReqData;
	
	/**
	 * 请求数据字符串
	 */
	private String mReqStr;
	
	/**
	 * 是否处理完成 
	 */
	private boolean mHandled = false;
	
	/**
	 * 是否成功
	 */
	private boolean mSucceed = true;
	
	/**
	 * 请求开始时间
	 */
	private long mBeginTime;
	
	/**
	 * 请求结束时间
	 */
	private long mFinishTime;
	
	/**
	 * 请求配置参数
	 */
	private VParams mConfigs;

	public void setReqData(VReqData reqData) {
		this.mReqData = reqData;
	}
	
	public VReqData getReqData() {
		return this.mReqData;
	}
	
	/**
	 * Through VReqData.getTag this falls back to the protocol number as text when no tag is set.
	 */
	public String getReqTag() {
		return this.mReqData.getTag();
	}
	
	public String getReqStr() {
		// The string is built once and cached. setReqData leaves the cache as it is, so it keeps
		// the data from the first call.
		if (this.mReqStr == null) {
			IVSerializeFactory sf = (IVSerializeFactory) getConfig(VCommConfig.SERIALIZE_FACTORY);
			this.mReqStr = sf.serialize(this.mReqData);
		}
		return this.mReqStr;
	}
	
	/**
	 * VReqData.getArgs throws VModelAccessException when no args are set, so callers that are
	 * unsure should test hasArg or hasArgs first.
	 */
	public VArgsModel getArgs() {
		return this.mReqData.getArgs();
	}
	
	public int getIntArg(int id) {
		return getArgs().getInt(id);
	}
	
	public long getLongArg(int id) {
		return getArgs().getLong(id);
	}
	
	public float getFloatArg(int id) {
		return getArgs().getFloat(id);
	}
	
	public double getDoubleArg(int id) {
		return getArgs().getDouble(id);
	}
	
	public boolean getBooleanArg(int id) {
		return getArgs().getBoolean(id);
	}
	
	public String getStringArg(int id) {
		return getArgs().getString(id);
	}
	
	public IVModel getModelArg(int id, IVModel instance) {
		return getArgs().getModel(id, instance);
	}
	
	public boolean hasArg(int id) {
		// hasArgs is checked first so that a request without args answers false instead of
		// throwing.
		return hasArgs() && getArgs().has(id);
	}
	
	public boolean hasArgs() {
		return this.mReqData.hasArgs();
	}
	
	public int getArgsCount() {
		return getArgs().getCount();
	}
	
	public VFilesData getFiles() {
		return this.mReqData.getFiles();
	}
	
	public VFileData getFile(String key) {
		return getFiles().get(key);
	}
	
	public boolean hasFile(String key) {
		// This short-circuits like hasArg, so a missing file set returns false.
		return hasFiles() && getFiles().has(key);
	}
	
	public boolean hasFiles() {
		return this.mReqData.hasFiles();
	}
	
	public int getFilesCount() {
		return getFiles().getCount();
	}
	
	public boolean isSucceed() {
		// mSucceed starts true, so a context never marked failed counts as a success.
		return this.mSucceed;
	}
	
	/**
	 * 与请求处理交互
	 */
	public void handleBegin() {
		// If handleBegin is never called, mBeginTime stays 0 and getElapsedTime returns the raw
		// finish timestamp.
		this.mBeginTime = VTimeUtil.getTimeMillis();
	}
	
	/**
	 * 与请求处理交互
	 */
	public void handleFinish() {
		// The handled flag and finish time are set first, so callbacks see both.
		this.mHandled = true;
		this.mFinishTime = VTimeUtil.getTimeMillis();
		onHandleFinished();
	}
	
	public void succeed() {
		this.mSucceed = true;
	}
	
	public void failed() {
		this.mSucceed = false;
	}
	
	public void failed(Exception e) {
		this.mSucceed = false;
	}

	public long getBeginTime() {
		return mBeginTime;
	}

	public void setBeginTime(long beginTime) {
		this.mBeginTime = beginTime;
	}

	public long getFinishTime() {
		return mFinishTime;
	}

	public void setFinishTime(long finishTime) {
		this.mFinishTime = finishTime;
	}

	public long getElapsedTime() {
		// For example, a begin of 1000 and a finish of 1250 give 250.
		return this.mFinishTime - this.mBeginTime;
	}
	
	/**
	 * 根据是否成功分派到对应的回调
	 */
	public void onHandleFinished() {
		// If the success hook throws, the context is marked failed and the error hook runs
		// instead. An exception thrown by the error hook itself is not caught.
		if (this.mSucceed) {
			try {
				onHandleFinishedSucceed();
			} catch (Exception e) {
				failed(e);
				onHandleFinishedError();
			}
		} else {
			onHandleFinishedError();
		}
	}
	
	/**
	 * Both hooks are empty here, so a plain VCommContext does nothing on finish.
	 */
	public void onHandleFinishedSucceed() {}
	
	public void onHandleFinishedError() {}
	
	public boolean isHandled() {
		return this.mHandled;
	}

	public void setConfigs(VParams configs) {
		this.mConfigs = configs;
	}

	public VParams getConfigs() {
		return mConfigs;
	}
	
	public Object getConfig(VParamKey key) {
		// This throws NullPointerException if setConfigs was never called.
		return this.mConfigs.get(key);
	}
}
