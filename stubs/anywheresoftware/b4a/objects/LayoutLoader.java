// Stand-in for B4A's runtime (not the original): loads a designer layout. LoadLayout("Name") reads
// res/layout/<name lowercased>.xml, where each element is a view type (Panel, Label, Button, EditText, CheckBox,
// ImageView, ListView, ScrollView, TabStrip, CustomView), android:id its designer name and left, top, width, height
// its place in dip (a width or height of -1 fills the parent); textSize, textColor, color, image (an ImageView's
// asset) and visible style it. Each named view is bound to the module's field _<name> and its events are wired; a
// CustomView is created through _initialize(ba, module, name) and _designercreateview(base, label, props), with
// every other attribute and "activity" in props. Then designerscripts.LS_<name> runs: LS_general, then
// LS_480x320_1, with the parent's size.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class LayoutLoader {
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";
	private static final List<String> PLACE = Arrays.asList("left", "top", "width", "height");

	public static void load(BA ba, ViewGroup parent, String layout) throws Exception {
		Context ctx = ba.context;
		Resources res = ctx.getResources();
		String file = layout.toLowerCase(BA.cul);
		XmlResourceParser xml = res.getLayout(res.getIdentifier(file, "layout", BA.packageName));
		Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		Class<?> module = target != null ? target.getClass() : Class.forName(ba.className);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		ArrayDeque<ViewGroup> parents = new ArrayDeque<ViewGroup>();
		parents.push(parent);
		for (int ev = xml.next(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
			if (ev == XmlPullParser.END_TAG && xml.getName().equals("Panel"))
				parents.pop();
			if (ev != XmlPullParser.START_TAG || xml.getDepth() == 1)
				continue;
			View v = create(ba, xml, parents.peek(), parent, module, target, views);
			if (xml.getName().equals("Panel"))
				parents.push((ViewGroup) v);
		}
		xml.close();
		ViewWrapper<View> p = new ViewWrapper<View>();
		p.setObject(parent);
		LayoutValues lv = new LayoutValues();
		lv.Width = p.getWidth();
		lv.Height = p.getHeight();
		lv.Scale = Common.Density;
		Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + file);
		for (String variant : new String[] {"LS_general", "LS_480x320_1"}) {
			try {
				Method m = script.getMethod(variant, BA.class, View.class, LayoutValues.class, java.util.Map.class,
						java.util.Map.class, int.class, int.class, float.class);
				m.invoke(null, ba, parent, lv, new HashMap<Object, Object>(), views, lv.Width, lv.Height, lv.Scale);
			} catch (NoSuchMethodException e) {
				// this layout has no such variant
			}
		}
	}

	private static View create(BA ba, XmlResourceParser xml, ViewGroup into, ViewGroup root, Class<?> module,
			Object target, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		Context ctx = ba.context;
		String type = xml.getName();
		int id = xml.getAttributeResourceValue(ANDROID, "id", 0);
		String name = id == 0 ? "" : ctx.getResources().getResourceEntryName(id);
		View v;
		if (type.equals("Label") || type.equals("CustomView"))
			v = new TextView(ctx);
		else if (type.equals("Button"))
			v = new Button(ctx);
		else if (type.equals("EditText"))
			v = new EditText(ctx);
		else if (type.equals("CheckBox"))
			v = new CheckBox(ctx);
		else if (type.equals("ImageView"))
			v = new ImageView(ctx);
		else if (type.equals("ListView"))
			v = new ListView(ctx);
		else if (type.equals("ScrollView"))
			v = new ScrollView(ctx);
		else if (type.equals("TabStrip"))
			v = new TabStripViewPager.Strip(ba);
		else
			v = new BALayout(ctx);
		float d = Common.Density;
		Map props = new Map();
		props.Initialize();
		int[] place = new int[4];
		String customClass = null;
		for (int i = 0; i < xml.getAttributeCount(); i++) {
			String an = xml.getAttributeName(i), av = xml.getAttributeValue(i);
			if (ANDROID.equals(xml.getAttributeNamespace(i))) {
				if (an.equals("text")) {
					int rid = xml.getAttributeResourceValue(i, 0);
					((TextView) v).setText(rid == 0 ? av : ctx.getResources().getText(rid));
				}
			} else if (PLACE.contains(an)) {
				double x = Double.parseDouble(av);
				place[PLACE.indexOf(an)] = x < 0 ? -1 : (int) (x * d);
			} else if (an.equals("visible")) {
				v.setVisibility(Boolean.parseBoolean(av) ? View.VISIBLE : View.GONE);
			} else if (an.equals("textSize")) {
				((TextView) v).setTextSize(Float.parseFloat(av));
			} else if (an.equals("textColor")) {
				((TextView) v).setTextColor(Long.decode(av).intValue());
			} else if (an.equals("color")) {
				v.setBackground(new ColorDrawable(Long.decode(av).intValue()));
			} else if (an.equals("image")) {
				((ImageView) v).setImageBitmap(Common.LoadBitmap(File.getDirAssets(), av).getObject());
			} else if (an.equals("class")) {
				customClass = av;
			} else {
				props.Put(an, value(av));
			}
		}
		if (v instanceof ScrollView)
			((ScrollView) v).addView(new BALayout(ctx), new FrameLayout.LayoutParams(-1, place[3]));
		Object bound = v;
		if (customClass != null) {
			BALayout base = new BALayout(ctx);
			into.addView(base, new BALayout.LayoutParams(place[0], place[1], place[2], place[3]));
			Object cv = Class.forName(customClass).getDeclaredConstructor().newInstance();
			call(cv, "_initialize", ba, ba.eventsTarget != null ? ba.eventsTarget : module, name);
			LabelWrapper lbl = new LabelWrapper();
			lbl.setObject((TextView) v);
			props.Put("activity", root);
			call(cv, "_designercreateview", base, lbl, props);
			v = base;
			bound = cv;
		} else {
			into.addView(v, new BALayout.LayoutParams(place[0], place[1], place[2], place[3]));
			// Events are wired under the view's own name here, since this stub reads no separate
			// event name, whereas the B4A designer lets a view raise its events under an event
			// name that can differ from its name.
			wireEvents(ba, v, name);
		}
		if (name.length() == 0)
			return v;
		v.setId(id);
		ViewWrapper<View> vw = new ViewWrapper<View>();
		vw.setObject(v);
		views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(vw));
		try {
			Field f = module.getField("_" + name);
			if (!(f.getType().isInstance(bound))) {
				AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
				w.setObject(bound);
				bound = w;
			}
			f.set(Modifier.isStatic(f.getModifiers()) ? null : target, bound);
		} catch (NoSuchFieldException e) {
			// the module keeps no reference to this view
		}
		return v;
	}

	private static void wireEvents(final BA ba, final View v, String name) {
		ViewWrapper.wireEvents(ba, v, name);
		final String e = name.toLowerCase(BA.cul) + "_itemclick";
		if (v instanceof ListView) {
			((ListView) v).setAdapter(new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_list_item_1));
			if (ba.subExists(e))
				((ListView) v).setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						ba.raiseEvent(v, e, position, parent.getItemAtPosition(position));
					}
				});
		}
	}

	private static Object value(String s) {
		if (s.equals("true") || s.equals("false"))
			return Boolean.valueOf(s);
		try {
			return Long.decode(s).intValue();
		} catch (NumberFormatException e) {
			try {
				return Double.valueOf(s);
			} catch (NumberFormatException e2) {
				return s;
			}
		}
	}

	private static void call(Object o, String sub, Object... args) throws Exception {
		for (Method m : o.getClass().getMethods()) {
			if (m.getName().equals(sub) && m.getParameterTypes().length == args.length) {
				m.invoke(o, args);
				return;
			}
		}
	}
}
