/*
 * Text helpers: one cuts a segment out of a code string, choosing its length by one marker
 * character, and the other returns text that ends in an inline image taken from a drawable
 * resource.
 */
package com.v.zy.mobile.util;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.v.zy.mobile.VZyApplication;

public class VStringUtil {
    
    private static Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
        	return null;
        }
    };
	
	/**
	 * 按第 5 位字符截取编码段，无法识别时返回 "999999"
	 */
	public static String parseCodeSegment(String oldCode) {
		// The segment always starts at the fifth character and its length depends on it: '0' takes
		// 2 characters, '1' to '3' take 3, '5' takes 4, '8' takes 5 and '9' takes 6, so
		// "abcd512345" gives "5123". The input must reach the chosen end, or substring throws.
		char value = oldCode.charAt(4);
		String index = "999999";
		if (value == '0') {
			index = oldCode.substring(4, 6);
		} else if (value == '1' || value == '2' || value == '3') {
			index = oldCode.substring(4, 7);
		} else if (value == '5') {
			index = oldCode.substring(4, 8);
		} else if (value == '8') {
			index = oldCode.substring(4, 9);
		} else if (value == '9') {
			index = oldCode.substring(4, 10);
		}
		return index;
	}
	
	public static SpannableStringBuilder appendImageSpan(String content, int resid) {
		// Two tabs are appended so that the image covers the last one while the first keeps a gap
		// after the text.
		content += "\t\t";
		SpannableStringBuilder stringbuilder = new SpannableStringBuilder(content);

        Drawable d = VZyApplication.getInstance().getResources().getDrawable(resid);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()); 

        stringbuilder.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), content.length() - 1, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringbuilder;
	}
}
