// Stand-in for the B4XImageView library (not the original): an image view in its base panel that honours the
// designer's ResizeMode, BackgroundColor, Round and CornersRadius.
package com.dorvafen;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Fills the base panel with an ImageView whose scale type follows ResizeMode, over an oval or
 * rounded background; the callback and event name are ignored.
 */
public class b4ximageview {
	public B4XViewWrapper mBase;
	public ImageView iv;

	public String _initialize(BA ba, Object callback, String eventName) {
		return "";
	}

	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		mBase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		iv = new ImageView(mBase.getObject().getContext());
		String mode = String.valueOf(props.Get("ResizeMode"));
		iv.setScaleType(mode.equals("FILL") ? ImageView.ScaleType.FIT_XY
				: mode.equals("FILL_NO_DISTORTIONS") ? ImageView.ScaleType.CENTER_CROP
				: mode.equals("NONE") ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor((int) BA.ObjectToNumber(props.Get("BackgroundColor")));
		if (Boolean.TRUE.equals(props.Get("Round")))
			bg.setShape(GradientDrawable.OVAL);
		else
			bg.setCornerRadius(Common.DipToCurrent((int) BA.ObjectToNumber(props.Get("CornersRadius"))));
		mBase.getObject().setBackground(bg);
		mBase.getObject().setClipToOutline(true);
		mBase.AddView(iv, 0, 0, -1, -1);
	}
}
