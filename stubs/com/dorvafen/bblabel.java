// Stand-in for the BBLabel library (not the original): a label that renders BBCode-like tags into its base view:
// [font=Name] a font from its text engine, [TextSize=n], [color=#rrggbb] and [Vertical=n] (a vertical offset in dip).
package com.dorvafen;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders text into a TextView with spans for [font], [TextSize] and [color], and moves the whole
 * text for [Vertical]; each closing tag ends the latest open tag whatever its name, and tags such
 * as [b] or [url], which BBLabel draws, have no effect here.
 */
public class bblabel {
	private static final Pattern TAG = Pattern.compile("\\[(/?)(\\w+)(?:=([^\\]]*))?\\]");
	public B4XViewWrapper base;
	public boolean needsRedraw;
	private bctextengine engine;
	private TextView text;

	public String _initialize(BA ba, Object callback, String eventName) {
		return "";
	}

	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		this.base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		text = new TextView(this.base.getObject().getContext());
		text.setGravity(Gravity.CENTER_VERTICAL);
		this.base.AddView(text, 0, 0, -1, -1);
	}

	public void setTextEngine(bctextengine engine) {
		this.engine = engine;
	}

	public void setText(String bbcode) {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		ArrayDeque<Object[]> open = new ArrayDeque<Object[]>();
		Matcher m = TAG.matcher(bbcode);
		int last = 0;
		text.setTranslationY(0);
		while (m.find()) {
			sb.append(bbcode, last, m.start());
			last = m.end();
			if (m.group(1).isEmpty()) {
				open.push(new Object[] {m.group(2), m.group(3), sb.length()});
				continue;
			}
			Object[] o = open.pop();
			String tag = (String) o[0], value = (String) o[1];
			int start = (Integer) o[2];
			if (tag.equals("font") && engine != null && engine.fonts.IsInitialized() && engine.fonts.Get(value) != null) {
				B4XViewWrapper.B4XFont f = (B4XViewWrapper.B4XFont) engine.fonts.Get(value);
				sb.setSpan(new TypefaceSpan(f.typeface), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				sb.setSpan(new AbsoluteSizeSpan((int) f.size, true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (tag.equals("TextSize")) {
				sb.setSpan(new AbsoluteSizeSpan((int) Double.parseDouble(value), true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (tag.equals("color")) {
				sb.setSpan(new ForegroundColorSpan(Color.parseColor(value)), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (tag.equals("Vertical")) {
				text.setTranslationY(Common.DipToCurrent(Integer.parseInt(value)));
			}
		}
		sb.append(bbcode, last, bbcode.length());
		text.setText(sb);
		needsRedraw = false;
	}
}
