// Stands in for the Facebook SDK 4.x ShareButton: a plain button (the app shares through ShareDialog on its click).
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShareButton extends Button {
	public ShareButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
