/*
 * Models one request file as a java.io.File plus a length with a has-flag. Only the length takes
 * part in field-level serialization, chosen by either the LENGTH mark or position 0. The File is
 * neither serialized nor copied by this convert. The member count adds one for the length.
 */
package org.prilarex.comm;

import java.io.File;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * 
 * @summary 请求文件
 */
public class VFileData extends VBaseObjectModel {

	/**
	 * 文件长度
	 */
	public static final String S_LENGTH = "length";
	public static final int LENGTH = -1106363674;
	
	private long mLength;
	private boolean mHasLength;
	
	/**
	 * 文件
	 */
	private File mFile;
	
	public VFileData() {}
	
	public long getLength() {
		if (!this.mHasLength) {
			// A length that was never set throws, so an unset length is told apart from a length
			// of 0.
			throw new VModelAccessException(this, S_LENGTH);
		}
		return this.mLength;
	}
	
	public void setLength(long length) {
		this.mLength = length;
		this.mHasLength = true;
	}
	
	public boolean hasLength() {
		return this.mHasLength;
	}
	
	public File getFile() {
		return this.mFile;
	}
	
	public void setFile(File file) {
		this.mFile = file;
	}

	@Override
	protected void onObtainField(int absMark, IVFieldSetter setter) {
		switch (absMark) {
		// Matching either the named mark or index 0 lets a field be addressed by name or by
		// position.
		case LENGTH:
		case 0:
			setter.setLongValue(this.mHasLength, S_LENGTH, this.mLength);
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
		case LENGTH:
		case 0:
			this.setLength(getter.getLongValue());
			break;
		default:
			result = super.onAssignField(absMark, getter);
			break;
		}
		return result;
	}
	
	@Override
	public IVModel convert(IVModel dest) {
		// Only the length and its flag are copied here; mFile is left untouched on the
		// destination.
		if (dest instanceof VFileData) {
			VFileData df = (VFileData) dest;
			df.mLength = this.mLength;
			df.mHasLength = this.mHasLength;
		}
		return super.convert(dest);
	}

	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 1;
	}
}
