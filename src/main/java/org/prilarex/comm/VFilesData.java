/*
 * Keeps request files as an ordered key-to-VFileData map. Serialization walks the entries by index
 * and writes each under its key. Deserialization stores each incoming model under the getter's
 * mark, and createModel always returns VFileData for nested values. The add overloads accept a
 * ready VFileData, a File or a path, ignore a null File or path, and return this for chaining.
 */
package org.prilarex.comm;

import java.io.File;
import java.util.Iterator;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.utils.base.VListMap;

/**
 * 
 * @summary 请求文件集定义
 */
public class VFilesData extends VBaseObjectModel implements Iterable {
	
	private VListMap mFiles = VListMap.newListMap();
	
	public VFilesData() {}

	@Override
	public IVModel createModel(boolean arrayMember, int absMark, boolean objectMember) {
		return new VFileData();
	}

	@Override
	protected void onObtainField(int index, IVFieldSetter setter) {
		// The position is resolved to its key first, and the key then serves both as the field
		// name and as the lookup.
		String key = (String) this.mFiles.getKey(index);
		setter.setObjectValue(key, this.mFiles.get(key));
	}

	@Override
	protected boolean onAssignField(int index, IVFieldGetter getter) {
		this.mFiles.put(getter.getSMark(), (VFileData) getter.getModelValue());
		return true;
	}
	
	@Override
	public IVModel convert(IVModel dest) {
		if (dest instanceof VFilesData) {
			VFilesData df = (VFilesData) dest;
			// The destination gets the same map instance, so later changes through either object
			// show in both.
			df.mFiles = this.mFiles;
		}
		return super.convert(dest);
	}
	
	@Override
	public int getMemberCount() {
		// The count grows with the entries; three files give the superclass count plus 3.
		return super.getMemberCount() + this.mFiles.count();
	}
	
	public VFileData get(String key) {
		return (VFileData) this.mFiles.get(key);
	}
	
	public VFileData get(int index) {
		return (VFileData) this.mFiles.get(index);
	}
	
	public VFilesData add(String key, VFileData data) {
		this.mFiles.put(key, data);
		return this;
	}
	
	public VFilesData add(String key, File file) {
		if (file != null) {
			VFileData fileData = new VFileData();
			fileData.setFile(file);
			// The length is taken when the file is added. File.length() returns 0 for a path that
			// does not exist.
			fileData.setLength(file.length());
			return add(key, fileData);
		}
		return this;
	}
	
	public VFilesData add(String key, String file) {
		// A null path leaves the set unchanged; any other path is wrapped in a File and added as
		// above.
		return file != null ? add(key, new File(file)) : this;
	}
	
	public boolean has(String key) {
		return this.mFiles.has(key);
	}

	@Override
	public Iterator iterator() {
		// Iteration yields the map's key-value entries, not bare VFileData values.
		return this.mFiles.getKeyValues().iterator();
	}
}
