/*
 * Per-request server context holding the VRespData to send back, plus optional extras. The succeed
 * variants and onFailed build the response from the request data. failed(int, String) throws a
 * VCommException; when that is raised inside handleContext under AVBaseRespHandler, it is caught
 * and passed to failed(Exception), which turns it into the error response.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.VCommContext;
import org.prilarex.comm.VCommException;
import org.prilarex.comm.VCommUtil;
import org.prilarex.comm.VRespData;
import org.prilarex.model.IVModel;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VModelAccessException;
import org.prilarex.utils.base.VBaseValueCastException;

public class VRespContext extends VCommContext {

	private VRespExtras mExtras;
	private VRespData mResponse;

	public VRespExtras getExtras() {
		return mExtras;
	}

	public void setExtras(VRespExtras extras) {
		mExtras = extras;
	}

	@Override
	public void succeed() {
		mResponse = VCommUtil.createEmptySucceedRespData(getReqData());
		super.succeed();
	}

	public void succeed(VArgsBuilder argsBuilder) {
		mResponse = VCommUtil.createSucceedRespData(getReqData(), argsBuilder);
		super.succeed();
	}

	/**
	 * A null model yields a success response built with null args.
	 */
	public void succeed(IVModel responseModel) {
		VArgsBuilder argsBuilder = responseModel != null ? (new VArgsBuilder())
				.add(responseModel) : null;
		mResponse = VCommUtil.createSucceedRespData(getReqData(), argsBuilder);
		super.succeed();
	}

	/**
	 * Maps exception types to error codes: a missing argument gives -6001, a value cast gives
	 * -6002, a VCommException keeps its own code and description, and anything else gives -6003.
	 */
	@Override
	public void failed(Exception e) {
		super.failed(e);
		if (e instanceof VModelAccessException) {
			onFailed(-6001, "缺少参数:" + e.getMessage());
		} else if (e instanceof VBaseValueCastException) {
			onFailed(-6002, "参数类型转换异常:" + e.getMessage());
		} else if (e instanceof VCommException) {
			onFailed(((VCommException) e).getCode(),
					((VCommException) e).getDescription());
		} else {
			e.printStackTrace();
			onFailed(-6003, "未知异常:" + e.getMessage());
		}
	}

	public void failed(int errCode, String errDes) {
		throw new VCommException(errCode, errDes);
	}

	protected void onFailed(int errCode, String errDes) {
		mResponse = VCommUtil.createRespData(getReqData(), errCode, errDes,
				null);
	}

	/**
	 * Fills a missing response from the success flag, so a context that never had one set still
	 * returns one: an empty success, or code -6004 when a failure left no details.
	 */
	public VRespData getResponse() {
		if (mResponse == null) {
			if (isSucceed())
				mResponse = VCommUtil.createEmptySucceedRespData(getReqData());
			else
				mResponse = VCommUtil.createRespData(getReqData(), -6004,
						"未设置错误信息", null);
		}
		return mResponse;
	}

	/**
	 * The success state follows the supplied response's own status.
	 */
	public void setResponse(VRespData response) {
		mResponse = response;
		if (VCommUtil.isSucceed(mResponse))
			super.succeed();
		else
			super.failed();
	}

	public Object getExtra(String key, Object defaultValue) {
		return mExtras != null ? mExtras.get(key, defaultValue) : defaultValue;
	}

	public boolean hasExtra(String key) {
		return mExtras != null && mExtras.has(key);
	}

}
