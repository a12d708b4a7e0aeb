/*
 * Models a request: protocol, channel and type as ints, each with a has-flag, plus a tag string,
 * an args model and a files model, where null marks the last three as absent. Most getters throw
 * VModelAccessException for unset fields; getTag instead falls back to the protocol. Field access
 * switches on either a named mark or a position from 0 to 5, and createModel supplies the nested
 * args and files types during deserialization. VRespData extends this and continues the positions
 * at 6.
 */
package org.prilarex.comm;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VArgsModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * 
 * @summary 请求数据定义
 */
public class VReqData extends VBaseObjectModel {

	/**
	 * 协议号
	 */
	public static final String S_PROTOCOL = "protocol";
	public static final int PROTOCOL = -989163880;
	
	/**
	 * The has-flags tell an unset int apart from one set to 0. Each setter raises its flag.
	 */
	private int mProtocol;
	private boolean mHasProtocol;
	
	/**
	 * 通道
	 */
	public static final String S_CHANNEL = "channel";
	public static final int CHANNEL = 738950403;
	
	private int mChannel;
	private boolean mHasChannel;
	
	/**
	 * 请求标识
	 */
	public static final String S_TAG = "tag";
	public static final int TAG = 114586;
	
	private String mTag;
	
	/**
	 * 请求类型
	 */
	public static final String S_TYPE = "type";
	public static final int TYPE = 3575610;
	
	private int mType;
	private boolean mHasType;
	
	/**
	 * 请求参数
	 */
	public static final String S_ARGS = "args";
	public static final int ARGS = 3002589;
	
	private VArgsModel mArgs;
	
	/**
	 * 请求文件
	 */
	public static final String S_FILES = "files";
	public static final int FILES = 97434231;
	
	private VFilesData mFiles;
	
	public VReqData() {}
	
	public int getProtocol() {
		if (!this.mHasProtocol) {
			throw new VModelAccessException(this, S_PROTOCOL);
		}
		return this.mProtocol;
	}
	
	public int getChannel() {
		if (!this.mHasChannel) {
			throw new VModelAccessException(this, S_CHANNEL);
		}
		return this.mChannel;
	}
	
	public String getTag() {
		// A null tag with protocol 12 gives "12". If the protocol was never set this gives "0"
		// rather than throwing as getProtocol does.
		return this.mTag == null ? (this.mProtocol + "") : this.mTag;
	}
	
	public int getType() {
		if (!this.mHasType) {
			throw new VModelAccessException(this, S_TYPE);
		}
		return this.mType;
	}
	
	public VArgsModel getArgs() {
		if (this.mArgs == null) {
			throw new VModelAccessException(this, S_ARGS);
		}
		return this.mArgs;
	}
	
	public VFilesData getFiles() {
		if (this.mFiles == null) {
			throw new VModelAccessException(this, S_FILES);
		}
		return this.mFiles;
	}
	
	public void setProtocol(int value) {
		this.mProtocol = value;
		this.mHasProtocol = true;
	}
	
	public void setChannel(int value) {
		this.mChannel = value;
		this.mHasChannel = true;
	}
	
	public void setTag(String value) {
		this.mTag = value;
	}
	
	public void setType(int value) {
		this.mType = value;
		this.mHasType = true;
	}
	
	public void setArgs(VArgsModel value) {
		this.mArgs = value;
	}
	
	public void setFiles(VFilesData value) {
		this.mFiles = value;
	}
	
	public boolean hasProtocol() {
		return this.mHasProtocol;
	}
	
	public boolean hasChannel() {
		return this.mHasChannel;
	}
	
	public boolean hasTag() {
		return this.mTag != null;
	}
	
	public boolean hasType() {
		return this.mHasType;
	}
	
	public boolean hasArgs() {
		return this.mArgs != null;
	}
	
	public boolean hasFiles() {
		return this.mFiles != null;
	}

	@Override
	public IVModel createModel(boolean arrayMember, int absMark, boolean objectMember) {
		IVModel result = null;
		switch (absMark) {
		// Only the named ARGS and FILES marks choose a nested type here; every other mark goes to
		// the superclass.
		case ARGS:
			result = new VArgsModel();
			break;
		case FILES:
			result = new VFilesData();
			break;
		default:
			result = super.createModel(arrayMember, absMark, objectMember);
			break;
		}
		return result;
	}

	@Override
	protected void onObtainField(int absMark, IVFieldSetter setter) {
		switch (absMark) {
		case PROTOCOL:
		// Each field answers to both its named mark and its position, and the six positions 0 to 5
		// match the 6 added in getMemberCount.
		case 0:
			// The has-flag goes with the value so the setter can skip or mark a field that was
			// never set.
			setter.setIntValue(this.mHasProtocol, S_PROTOCOL, this.mProtocol);
			break;
		case CHANNEL:
		case 1:
			setter.setIntValue(this.mHasChannel, S_CHANNEL, this.mChannel);
			break;
		case TAG:
		case 2:
			// The tag has no flag; a null tag means absent.
			setter.setStringValue(S_TAG, this.mTag);
			break;
		case TYPE:
		case 3:
			setter.setIntValue(this.mHasType, S_TYPE, this.mType);
			break;
		case ARGS:
		case 4:
			setter.setModelValue(S_ARGS, this.mArgs);
			break;
		case FILES:
		case 5:
			setter.setModelValue(S_FILES, this.mFiles);
			break;
		default:
			super.onObtainField(absMark, setter);
			break;
		}
	}

	@Override
	protected boolean onAssignField(int absMark, IVFieldGetter getter) {
		boolean result = true;
		switch (absMark) {
		case PROTOCOL:
		case 0:
			setProtocol(getter.getIntValue());
			break;
		case CHANNEL:
		case 1:
			setChannel(getter.getIntValue());
			break;
		case TAG:
		case 2:
			setTag(getter.getStringValue());
			break;
		case TYPE:
		case 3:
			setType(getter.getIntValue());
			break;
		case ARGS:
		case 4:
			// args and files are stored directly, and a null model value leaves the field absent.
			this.mArgs = (VArgsModel) getter.getModelValue();
			break;
		case FILES:
		case 5:
			this.mFiles = (VFilesData) getter.getModelValue();
			break;
		default:
			result = super.onAssignField(absMark, getter);
			break;
		}
		return result;
	}
	
	@Override
	public IVModel convert(IVModel dest) {
		// Ints, flags and the tag are copied by value. args and files copy the references, so both
		// objects share those models.
		if (dest instanceof VReqData) {
			VReqData dd = (VReqData)dest;
			dd.mProtocol = this.mProtocol;
			dd.mHasProtocol = this.mHasProtocol;
			dd.mChannel = this.mChannel;
			dd.mHasChannel = this.mHasChannel;
			dd.mTag = this.mTag;
			dd.mType = this.mType;
			dd.mHasType = this.mHasType;
			dd.mArgs = this.mArgs;
			dd.mFiles = this.mFiles;
		}
		return super.convert(dest);
	}

	@Override
	public int getMemberCount() {
		// This adds six, one per field listed in onObtainField.
		return super.getMemberCount() + 6;
	}
}
