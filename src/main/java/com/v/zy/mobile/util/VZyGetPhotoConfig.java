/*
 * Builds the option set for the shared photo picker, with cropping off and both compression and
 * scaling on. It then either starts picking at once or only returns the options. The second method
 * differs in one way: a true isFirst skips the picker launch, so the caller can keep the params
 * for a later call.
 */
package com.v.zy.mobile.util;

import java.io.File;

import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.utils.PhotoPicker;
import org.prilarex.utils.base.VParams;

public class VZyGetPhotoConfig {
	
	/**
	 * 构建照片参数并启动选图
	 */
	public static VParams buildPhotoParams(UiRunner ui, 
			File cameraFile, 
			File croppedFile, 
			File compressedFile, 
			boolean useZCamera, 
			int scaleSize) {
		VParams params = new VParams();
		params.set(PhotoPicker.cameraOutputFile, cameraFile);
		params.set(PhotoPicker.cropEnabled, false);
		params.set(PhotoPicker.cropWidth, -1);
		params.set(PhotoPicker.cropHeight, -1);
		
		params.set(PhotoPicker.compressEnabled, true);
		params.set(PhotoPicker.jpegQuality, 100);
		params.set(PhotoPicker.compressedFile, compressedFile);
		params.set(PhotoPicker.compressRatio, 1024);
		
		params.set(PhotoPicker.scaleEnabled, true);
		params.set(PhotoPicker.useZCamera, useZCamera);
		params.set(PhotoPicker.scaleSize, scaleSize);
		
		// The picker is started with the same object that is returned, so the caller holds exactly
		// the options in use.
		PhotoPicker.pickImage(ui, params);
		return params;
	}
	
	/**
	 * 构建照片参数，isFirst 为 true 时只返回参数，不启动选图
	 */
	public static VParams buildPhotoParamsWithFlag(UiRunner ui, 
			File cameraFile, 
			File croppedFile, 
			File compressedFile, 
			boolean useZCamera, 
			int scaleSize, 
			boolean isFirst) {
		VParams params = new VParams();
		params.set(PhotoPicker.cameraOutputFile, cameraFile);
		params.set(PhotoPicker.cropEnabled, false);
		params.set(PhotoPicker.cropWidth, -1);
		params.set(PhotoPicker.cropHeight, -1);
		
		params.set(PhotoPicker.compressEnabled, true);
		params.set(PhotoPicker.jpegQuality, 100);
		params.set(PhotoPicker.compressedFile, compressedFile);
		params.set(PhotoPicker.compressRatio, 1024);
		
		params.set(PhotoPicker.scaleEnabled, true);
		params.set(PhotoPicker.useZCamera, useZCamera);
		params.set(PhotoPicker.scaleSize, scaleSize);
		// When isFirst is true nothing is launched; the returned params match the set the first
		// method would pass.
		if(!isFirst){
			PhotoPicker.pickImage(ui, params);	
		}
		return params;
	}
}
