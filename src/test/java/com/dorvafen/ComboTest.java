/*
 * Tests comboboxplus in two forms. One is the options screen's vibration combo, with its five
 * items 100 to 500 and "200" selected. The other is built through _designercreateview with this
 * test object as the event target under the name "cb", so its events arrive in _cb_selected and
 * _cb_changed and are logged to events. It also tests the xuiviewsutils helpers. openOptions
 * starts main, opens the options screen with a long press on the config button and lets its layout
 * and resumable create finish. create replaces cb, so every assertion after a create call applies
 * to the new combo.
 */
package com.dorvafen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** comboboxplus as the options screen holds it, and one built with other designer properties, and xuiviewsutils. */
public class ComboTest extends AppTest {
	/**
	 * The options activity built from the intent that main started.
	 */
	private opcactivity o;
	private comboboxplus cb;
	private final ArrayList<String> events = new ArrayList<String>();

	public void _cb_selected(int index, String text) {
		events.add("selected " + index + " " + text);
	}

	public void _cb_changed(int index, String text) throws Exception {
		// Also logs the selected index as it reads while the event runs, which shows whether the
		// index was updated before or after the event was raised.
		events.add("changed " + index + " " + text + " was " + cb._getselectedindex());
	}

	@Before
	public void openOptions() {
		main m = startMain();
		m._btnconfig.getObject().performLongClick();
		o = Robolectric.buildActivity(opcactivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
		// Gives WaitForLayout and the Sleep(0) in activity_create time to run, so the combo
		// already holds its five items.
		run(50);
		cb = o._cbvibrarms;
	}

	/** A comboboxplus with this module's events, built from designer properties as the layout loader builds one. */
	private comboboxplus create(String disableType) throws Exception {
		cb = new comboboxplus();
		cb._initialize(o.activityBA, this, "cb");
		B4XViewWrapper base = B4XViewWrapper.XUI.CreatePanel(o.activityBA, "");
		// Places the designer base at 0,0 with a size of 200 by 40.
		o._activity.getObject().addView(base.getObject(), new anywheresoftware.b4a.BALayout.LayoutParams(0, 0, 200, 40));
		// DisableType is the only property the tests vary; "activity" hands the combo the parent
		// it attaches to.
		cb._designercreateview(base.getObject(), new LabelWrapper(), Common.createMap(new Object[] {"DisableType", disableType,
				"DisableColor", 0xFF888888, "ButtonTopColor", -1, "ButtonBottomColor", 0xFFCCCCCC, "ExpandHeight", 200,
				"CLVBackground", 0xFFEEEEEE, "Color1", 0xFF112233, "Color2", 2, "Color3", 3, "Color4", 4, "Color5", 5,
				"Color6", 0xFF665544, "FontSize", "12", "FontType", "NONE", "activity", o._activity.getObject()}));
		run(20);
		return cb;
	}

	private static int textColor(bblabel l) {
		// The label's base holds a TextView as its first child, and its colour is read from the
		// first ForegroundColorSpan in the spanned text.
		Spanned s = (Spanned) ((TextView) ((ViewGroup) l.base.getObject()).getChildAt(0)).getText();
		return s.getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor();
	}

	private bblabel card(int i) throws Exception {
		// Each list value is a _cardview whose LabelSuit draws the item's text.
		return ((comboboxplus._cardview) cb._clvcb._getvalue(i)).LabelSuit;
	}

	@Test
	public void createdFromItsDesignerPropertiesCollapsed() throws Exception {
		assertEquals(40, cb.base.getHeight());
		assertEquals(180f, cb._getexpandheight(), 0.01);
		assertFalse(cb._clvcb._getbase().getVisible());
		assertTrue(cb.panelBackground.getObject().getBackground() instanceof GradientDrawable);
		assertEquals(Common.Chr(61703) + "   ", cb.labelIcon.getText());
		assertTrue("the layout's script scaled the dummy label", cb._lbldummyfontsize.getTextSize() > 14);
		assertEquals(14 * cb._lbldummyfontsize.getTextSize() / 14.0, cb._getfontsize(), 0.01);
		// "200" is selected because main's default vibration duration is 200.
		assertEquals("200", cb._getselectedtext());
		assertTrue(cb._getexpanded());
		create("String");
		assertEquals(android.graphics.Typeface.DEFAULT, ((B4XViewWrapper.B4XFont) cb.textEngine.fonts.Get("Normal")).typeface);
	}

	@Test
	public void itemsAreAddedInsertedOnlyAtAnExistingIndexRemovedAndRead() throws Exception {
		assertEquals(5, cb._getitems().getSize());
		// Inserting at 5, one past the last index of five items, and then removing index 5 leaves
		// the size at 5.
		cb._insertcardat(5, "600", 0, true);
		cb._removeat(5);
		assertEquals(5, cb._getitems().getSize());
		cb._insertcardat(0, "50", 2, false);
		assertEquals("50", cb._gettextat(0));
		assertEquals(2, cb._getcolorkeyat(0));
		assertFalse(cb._isenabledat(0));
		// After "50" is inserted at 0, the items are 50, 100, 200, 300, so "300" is at index 3.
		assertEquals(3, cb._indexoftext("300"));
		assertEquals(-1, cb._indexoftext("3000"));
		cb._removeat(0);
		assertEquals("100", cb._gettextat(0));
		cb._clearitems();
		assertEquals(0, cb._getitems().getSize());
	}

	@Test
	public void tapsOpenPickAndCloseAndFireSelectedThenChanged() throws Exception {
		create("String");
		cb._addcard("a", 0, true);
		cb._addcard("b", 0, false);
		cb._addcard("c", 0, true);
		// The first tap grows the base to 200, the designer ExpandHeight, and shows the list; the
		// second tap shrinks it back to 40.
		cb.labelIcon.getObject().performClick();
		assertTrue(cb._clvcb._getbase().getVisible());
		assertEquals(200, cb.base.getHeight());
		cb.labelIcon.getObject().performClick();
		assertEquals(40, cb.base.getHeight());
		cb.labelIcon.getObject().performClick();
		cb._clvcb._getrawlistitem(1).Panel.getObject().performClick();
		// Item 1 was added disabled.
		assertTrue("a disabled item does nothing", events.isEmpty() && cb._clvcb._getbase().getVisible());
		cb._clvcb._getrawlistitem(2).Panel.getObject().performClick();
		cb.labelIcon.getObject().performClick();
		cb._clvcb._getrawlistitem(2).Panel.getObject().performClick();
		// Tracing the taps: picking c fires selected and then changed, with the index already 2;
		// reopening and picking c again fires only selected, since the index does not change.
		assertEquals("[selected 2 c, changed 2 c was 2, selected 2 c]", events.toString());
		assertFalse(cb._clvcb._getbase().getVisible());
		assertEquals(40, cb.base.getHeight());
		events.clear();
		// Index 3 is past the three items, so it adds no event; index 0 fires changed while the
		// index still reads 2.
		cb._setselectedindex(3);
		cb._setselectedindex(0);
		assertEquals("[changed 0 a was 2]", events.toString());
		assertEquals(0, cb._getselectedindex());
	}

	@Test
	public void colourKeysAndDisabledItemsInBothDisableTypes() throws Exception {
		create("String");
		for (int key : new int[] {-1, 0, 5, 6})
			cb._addcard("k", key, true);
		// Key -1 gives white, key 0 gives Color1, key 5 gives Color6, and key 6 gives black.
		assertEquals(0xFFFFFFFF, textColor(card(0)));
		assertEquals(0xFF112233, textColor(card(1)));
		assertEquals(0xFF665544, textColor(card(2)));
		assertEquals(0xFF000000, textColor(card(3)));
		// With DisableType "String", disabling recolours the text 0xFFC0C0C0 rather than
		// DisableColor.
		cb._setitemenabled(1, false);
		assertEquals(0xFFC0C0C0, textColor(card(1)));
		cb._setitemcolorkey(3, 0);
		assertEquals(0xFF112233, textColor(card(3)));

		create("Object");
		cb._addcard("x", 0, false);
		// With DisableType "Object", the text keeps its key colour, and the card background takes
		// DisableColor instead, going back to CLVBackground when enabled.
		assertEquals(0xFF112233, textColor(card(0)));
		assertEquals(0xFF888888, ((ColorDrawable) ((comboboxplus._cardview) cb._clvcb._getvalue(0)).PaneCard.getObject().getBackground()).getColor());
		cb._setitemenabled(0, true);
		assertEquals(0xFFEEEEEE, ((GradientDrawable) ((comboboxplus._cardview) cb._clvcb._getvalue(0)).PaneCard.getObject().getBackground()).getColor().getDefaultColor());
	}

	@Test
	public void showHideTextFontAndExpandHeight() throws Exception {
		// Hiding also sets _getexpanded to false, and showing sets it back to true.
		cb._hide();
		assertEquals(View.GONE, cb.base.getObject().getVisibility());
		assertFalse(cb._getexpanded());
		cb._show();
		assertTrue(cb.base.getVisible() && cb._getexpanded());
		cb._setdisplaytext("hola");
		assertEquals("hola", ((TextView) ((ViewGroup) cb._bblabelcbselected.base.getObject()).getChildAt(0)).getText().toString());
		cb._setfontsize(20);
		assertEquals(20f, cb._getfontsize(), 0.01);
		// The icon text tracks the font size plus 2, so 20 gives 22.
		assertEquals(22f, cb.labelIcon.getTextSize(), 0.01);
		cb._setexpandheight(300);
		// Setting 300 gives the list a base 40 less, 260.
		assertEquals(260, cb._clvcb._getbase().getHeight());
		assertEquals("Version 10.0", cb._version());
	}

	@Test
	public void xuiViewsUtilsHelpers() throws Exception {
		BA ba = o.activityBA;
		B4XViewWrapper lbl = xuiviewsutils._createlabel(ba);
		xuiviewsutils._setviewtext(ba, lbl, 12);
		assertEquals("12", ((TextView) lbl.getObject()).getText().toString());
		xuiviewsutils._setviewalpha(ba, lbl, 0.5f);
		assertEquals(0.5f, lbl.getObject().getAlpha(), 0.001);
		xuiviewsutils._performhaptic(ba, lbl);
		// A call to the haptic helper leaves the module marked as initialized.
		assertTrue(xuiviewsutils._initialized);
		b4ximageview iv = xuiviewsutils._createimageview(ba);
		assertEquals(Common.DipToCurrent(100), iv.mBase.getWidth());
		assertEquals(ImageView.ScaleType.FIT_CENTER, iv.iv.getScaleType());
		B4XViewWrapper view = new B4XViewWrapper();
		view.setObject(iv.iv);
		B4XViewWrapper.B4XBitmapWrapper bmp = new B4XViewWrapper.B4XBitmapWrapper();
		bmp.setObject(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		xuiviewsutils._setviewbitmap(ba, view, bmp);
		// Setting a bitmap switches the image view from FIT_CENTER to FIT_XY.
		assertEquals(ImageView.ScaleType.FIT_XY, iv.iv.getScaleType());

		create("String");
		xuiviewsutils._fillremainingspace(ba, cb._clvcb, 0xFF00FF00);
		assertEquals("an empty list gets no filler", 0, cb._clvcb._getsize());
		cb._addcard("a", 0, true);
		xuiviewsutils._fillremainingspace(ba, cb._clvcb, 0xFF00FF00);
		assertEquals(2, cb._clvcb._getsize());
		// With one 40-high card, the filler item takes 160 minus 40 minus 3 dip.
		assertEquals(160 - 40 - Common.DipToCurrent(3), cb._clvcb._getrawlistitem(1).Panel.getHeight());
	}
}
