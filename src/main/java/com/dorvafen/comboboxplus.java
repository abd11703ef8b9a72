package com.dorvafen;

import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class comboboxplus extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common common = null;
	public String eventName = "";
	public Object eventModule = null;
	public B4XViewWrapper base = null;
	public B4XViewWrapper.XUI xui = null;
	public Object savedTag = null;
	public bctextengine textEngine = null;
	public B4XViewWrapper activity = null;
	public LabelWrapper labelIcon = null;
	public customlistview _clvcb = null;
	public B4XViewWrapper _panecards = null;
	public int selectedIndex = 0;
	public float collapsedHeight = 0f;
	public String fontSize = "";
	public boolean expanded = false;
	public bblabel _bblabelsuit = null;
	public bblabel _bblabelcbselected = null;
	public int disableType = 0;
	public float expandHeight = 0f;
	public float scale = 0f;
	public B4XViewWrapper panelBackground = null;
	public LabelWrapper labelBorder = null;
	public int buttonTopColor = 0;
	public int buttonBottomColor = 0;
	public int clvBackground = 0;
	public int color1 = 0;
	public int color2 = 0;
	public int color3 = 0;
	public int color4 = 0;
	public int color5 = 0;
	public int color6 = 0;
	public int disabledColor = 0;
	public float textScale = 0f;
	public LabelWrapper _lbldummyfontsize = null;
	public String fontType = "";
	private static HashMap<String, Method> htSubs = null;
	
	public static class _cardview{
		public boolean IsInitialized;
		public bblabel LabelSuit;
		public B4XViewWrapper PaneCard;
		public int colorkey;
		public String Text;
		public boolean enabled;
		public void Initialize() {
			IsInitialized = true;
			LabelSuit = new bblabel();
			PaneCard = new B4XViewWrapper();
			colorkey = 0;
			Text = "";
			enabled = false;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public dateutils _dateutils = null;
	public main _main = null;
	public opcactivity _opcactivity = null;
	public mediaactivity _mediaactivity = null;
	public starter _starter = null;
	public httputils2service _httputils2service = null;
	public b4xcollections _b4xcollections = null;
	public xuiviewsutils _xuiviewsutils = null;
	
	public String _class_globals() throws Exception{
		this.eventName = "";
		this.eventModule = new Object();
		this.base = new B4XViewWrapper();
		this.xui = new B4XViewWrapper.XUI();
		this.savedTag = new Object();
		this.textEngine = new bctextengine();
		this.activity = new B4XViewWrapper();
		this.labelIcon = new LabelWrapper();
		this._clvcb = new customlistview();
		this._panecards = new B4XViewWrapper();
		this.selectedIndex = 0;
		this.collapsedHeight = 0f;
		this.fontSize = "";
		this.expanded = false;
		this._bblabelsuit = new bblabel();
		this._bblabelcbselected = new bblabel();
		this.disableType = 0;
		this.expandHeight = 0f;
		this.scale = 0f;
		this.panelBackground = new B4XViewWrapper();
		this.labelBorder = new LabelWrapper();
		this.buttonTopColor = 0;
		this.buttonBottomColor = 0;
		this.clvBackground = 0;
		this.color1 = 0;
		this.color2 = 0;
		this.color3 = 0;
		this.color4 = 0;
		this.color5 = 0;
		this.color6 = 0;
		this.disabledColor = 0;
		this.textScale = 0f;
		this._lbldummyfontsize = new LabelWrapper();
		this.fontType = "";
		return "";
	}
	public String _insertcardat(int _index,String _strtext,int _colorkey,boolean _blnenabled) throws Exception{
B4XViewWrapper _pnetemp = null;
double _width = 0;
double _height = 0;
_cardview _theobject = null;
// Only indexes of existing items are accepted, so the last valid index is size-1. An index equal
// to the size is ignored; use _addcard to append.
if (_index<=_clvcb._getsize()-1) { 
_width = base.getWidth();
_height = collapsedHeight;
_pnetemp = B4XViewWrapper.XUI.CreatePanel(ba,"");
_pnetemp.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
_pnetemp.LoadLayout("aComboBoxPlus3",ba);
_theobject = new _cardview();
_theobject.Initialize();
_theobject.colorkey = _colorkey;
_theobject.Text = _strtext;
// These fields are read after LoadLayout, so each card keeps the label and panel loaded for it.
_theobject.LabelSuit = _bblabelsuit;
_theobject.PaneCard = _panecards;
_theobject.enabled = _blnenabled;
_clvcb._insertat(_index,_pnetemp,(Object)(_theobject));
// needsRedraw is set before the resize so the label redraws at the new size.
_bblabelsuit.needsRedraw = true;
_bblabelsuit.base.setWidth((int) (_width-Common.DipToCurrent((int) (20))));
_bblabelsuit.base.setHeight((int) (collapsedHeight));
_panecards.SetColorAndBorder(clvBackground,(int) (0),Colors.Black,Common.DipToCurrent((int) (2)));
if (disableType==1) { 
if (_blnenabled) { 
_panecards.SetColorAndBorder(clvBackground,(int) (0),Colors.Black,Common.DipToCurrent((int) (2)));
 }else {
_panecards.setColor(disabledColor);
 };
 }else {
_panecards.SetColorAndBorder(clvBackground,(int) (0),Colors.Black,Common.DipToCurrent((int) (2)));
 };
_bblabelsuit.setTextEngine(textEngine);
_stylelabel(_strtext,_colorkey,_bblabelsuit,_blnenabled);
 };
return "";
}
	public String _addcard(String _strtext,int _colorkey,boolean _blnenabled) throws Exception{
B4XViewWrapper _pnetemp = null;
double _width = 0;
double _height = 0;
_cardview _theobject = null;
_width = base.getWidth();
_height = collapsedHeight;
_pnetemp = B4XViewWrapper.XUI.CreatePanel(ba,"");
_pnetemp.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
_pnetemp.LoadLayout("aComboBoxPlus3",ba);
_theobject = new _cardview();
_theobject.Initialize();
_theobject.colorkey = _colorkey;
_theobject.Text = _strtext;
_theobject.LabelSuit = _bblabelsuit;
_theobject.PaneCard = _panecards;
_theobject.enabled = _blnenabled;
_clvcb._add(_pnetemp,(Object)(_theobject));
_bblabelsuit.needsRedraw = true;
_bblabelsuit.base.setWidth((int) (_width-Common.DipToCurrent((int) (20))));
_bblabelsuit.base.setHeight((int) (collapsedHeight));
if (disableType==1) { 
if (_blnenabled) { 
_panecards.SetColorAndBorder(clvBackground,(int) (0),Colors.Black,Common.DipToCurrent((int) (2)));
 }else {
_panecards.setColor(disabledColor);
 };
 }else {
_panecards.SetColorAndBorder(clvBackground,(int) (0),Colors.Black,Common.DipToCurrent((int) (2)));
 };
_bblabelsuit.setTextEngine(textEngine);
_stylelabel(_strtext,_colorkey,_bblabelsuit,_blnenabled);
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
panelBackground.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (collapsedHeight));
labelBorder.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (collapsedHeight));
labelIcon.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (collapsedHeight));
// The selected label is 30dip narrower, so its text stops short of the right-aligned icon.
_bblabelcbselected.base.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width-Common.DipToCurrent((int) (30))),(int) (collapsedHeight));
// Everything else fills the collapsed strip, and the list sits below it with the remaining height.
_clvcb._getbase().SetLayoutAnimated((int) (0),(int) (0),(int) (collapsedHeight),(int) (_width),(int) (_height-collapsedHeight));
return "";
}
public String  _clearitems() throws Exception{
_clvcb._clear();
// Key -1 clears the shown text, styled white.
_stylelabel("",(int) (-1),_bblabelcbselected,true);
return "";
}
public String  _clvcb_itemclick(int _index,Object _value) throws Exception{
_cardview _obj = null;
String _strtext = "";
int _previousindex = 0;
_obj = (_cardview)(_value);
// Clicks on a disabled item are ignored entirely: no events fire and the list stays open.
if (_obj.enabled) { 
_strtext = ""+Common.SmartStringFormatter("",(Object)(_obj.Text));
_previousindex = selectedIndex;
// selectedIndex is updated before the events fire, so handlers already read the new index.
// _selected fires on every click, and _changed fires only when the index differs from the previous
// one.
selectedIndex = _index;
_updateselectedlabel(_index);
try {
Common.CallSubNew3(ba,eventModule,eventName+"_selected",(Object)(_index),(Object)(_strtext));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);Common.LogImpl("95177354","",0);
 };
if (_previousindex!=_index) { 
_strtext = ""+Common.SmartStringFormatter("",(Object)(_obj.Text));
try {
Common.CallSubNew3(ba,eventModule,eventName+"_changed",(Object)(_index),(Object)(_strtext));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);Common.LogImpl("95177362","",0);
 };
 };
_clvcb._getbase().setVisible(false);
base.setHeight((int) (collapsedHeight));
 };
return "";
}
public void  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(comboboxplus parent,Object _base,LabelWrapper _lbl,Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
comboboxplus parent;
Object _base;
LabelWrapper _lbl;
Map _props;
String _disabletype = "";
LabelWrapper _ld = null;
ColorDrawable _cd = null;
Map _ft1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
parent.base = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base));
parent.savedTag = parent.base.getTag();
// base's tag is replaced by this instance, and the designer's tag is kept in savedTag.
parent.base.setTag(parent);
// expanded means the control is shown, not that the list is open. It is reset from base's
// visibility at the end of creation.
parent.expanded = true;
_disabletype = BA.ObjectToString(_props.Get((Object)("DisableType")));
if (true) break;

case 1:
state = 6;
// The literal "String" selects type 0, where disabled items get grey text. Any other value selects
// type 1, where disabled item panels are filled with disabledColor.
if ((_disabletype).equals("String")) { 
state = 3;
}else {
state = 5;
}if (true) break;

case 3:
state = 6;
parent.disableType = (int) (0);
 if (true) break;

case 5:
state = 6;
parent.disableType = (int) (1);
 if (true) break;

case 6:
state = 7;
parent.disabledColor = B4XViewWrapper.XUI.PaintOrColorToColor(_props.Get((Object)("DisableColor")));
parent.activity = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_props.Get((Object)("activity")))));
// the expand height is scaled by the view height relative to 120
parent.scale = (float) ((double)(parent.base.getHeight())/120.0*3.0);
parent.collapsedHeight = (float) (parent.base.getHeight());
parent.buttonTopColor = (int) (BA.ObjectToNumber(_props.Get((Object)("ButtonTopColor"))));
parent.buttonBottomColor = (int) (BA.ObjectToNumber(_props.Get((Object)("ButtonBottomColor"))));
parent.expandHeight = (float) (BA.ObjectToNumber(_props.Get((Object)("ExpandHeight"))));
parent.expandHeight = (float) (parent.expandHeight*parent.scale);
if (true) break;

case 7:
state = 10;
// The clamp keeps expandHeight - collapsedHeight from going negative, since that difference
// becomes the list's height below.
if (parent.expandHeight<parent.collapsedHeight) { 
state = 9;
;}
if (true) break;

case 9:
state = 10;
parent.expandHeight = parent.collapsedHeight;
 if (true) break;

case 10:
state = 11;
parent.clvBackground = (int) (BA.ObjectToNumber(_props.Get((Object)("CLVBackground"))));
parent.color1 = (int) (BA.ObjectToNumber(_props.Get((Object)("Color1"))));
parent.color2 = (int) (BA.ObjectToNumber(_props.Get((Object)("Color2"))));
parent.color3 = (int) (BA.ObjectToNumber(_props.Get((Object)("Color3"))));
parent.color4 = (int) (BA.ObjectToNumber(_props.Get((Object)("Color4"))));
parent.color5 = (int) (BA.ObjectToNumber(_props.Get((Object)("Color5"))));
parent.color6 = (int) (BA.ObjectToNumber(_props.Get((Object)("Color6"))));
_ld = new LabelWrapper();
_ld.Initialize(ba,"LabelCBSelected");
_ld.setBackground((android.graphics.drawable.Drawable)(parent._creategradient(parent.buttonTopColor,parent.buttonBottomColor).getObject()));
parent.panelBackground = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_ld.getObject())));
parent.base.AddView((View)(parent.panelBackground.getObject()),(int) (0),(int) (0),parent.base.getWidth(),(int) (parent.collapsedHeight));
_ld = new LabelWrapper();
_ld.Initialize(ba,"LabelCBSelected");
_cd = new ColorDrawable();
_cd.Initialize2((int) (0),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (1)),Colors.RGB((int) (150),(int) (150),(int) (150)));
_ld.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
parent.labelBorder = _ld;
parent.base.AddView((View)(parent.labelBorder.getObject()),(int) (0),(int) (0),parent.base.getWidth(),(int) (parent.collapsedHeight));
_ld = new LabelWrapper();
_ld.Initialize(ba,"LabelCBSelected");
_cd = new ColorDrawable();
_cd.Initialize2((int) (0),(int) (2),(int) (0),B4XViewWrapper.XUI.Color_Transparent);
_ld.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_ld.setTypeface(TypefaceWrapper.getFONTAWESOME());
_ld.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
_ld.setTextColor(B4XViewWrapper.XUI.Color_Black);
// The trailing spaces keep the right-aligned glyph off the edge.
_ld.setText(BA.ObjectToCharSequence(Common.Chr((int) (61703))+"   "));
parent.labelIcon = _ld;
parent.base.AddView((View)(parent.labelIcon.getObject()),(int) (0),(int) (0),parent.base.getWidth(),(int) (parent.collapsedHeight));
// Sleep(0) ends this pass, and state 23 resumes on a later turn of the message loop. The three
// labels above are already in base before the designer layouts load.
Common.Sleep(ba,this,(int) (0));
this.state = 23;
return;
case 23:
this.state = 11;
parent.base.LoadLayout("aComboBoxPlus1",ba);
parent._bblabelcbselected.base.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent.base.getWidth()-Common.DipToCurrent((int) (30))),(int) (parent.collapsedHeight));
parent._bblabelcbselected.setTextEngine(parent.textEngine);
parent.base.LoadLayout("aComboBoxPlus2",ba);
parent._clvcb._base_resize((double)(parent.base.getWidth()),(double)(parent.expandHeight-parent.collapsedHeight));
parent._clvcb._getbase().SetLayoutAnimated((int) (0),(int) (0),(int) (parent.collapsedHeight),parent.base.getWidth(),(int) (parent.expandHeight-parent.collapsedHeight));
parent._clvcb._getbase().setVisible(false);
// font sizes are scaled by the system text size relative to 14
parent.textScale = (float) (parent._lbldummyfontsize.getTextSize()/14.0);
parent.fontSize = BA.ObjectToString(_props.Get((Object)("FontSize")));
// Example: a dummy label text size of 21 gives textScale 1.5, so a FontSize of "12" is stored as
// "18". fontSize stays a string and is parsed with Double.parseDouble on every use, so a
// non-numeric property throws there.
parent.fontSize = BA.NumberToString(Double.parseDouble(parent.fontSize)*(double)(parent.textScale));
parent.textEngine._initialize(ba,parent.activity);
_ft1 = Common.createMap(new Object[]{(Object)("DEFAULT"),(Object)(TypefaceWrapper.DEFAULT),(Object)("DEFAULT_BOLD"),(Object)(TypefaceWrapper.DEFAULT_BOLD),(Object)("MONOSPACE"),(Object)(TypefaceWrapper.MONOSPACE),(Object)("SANS_SERIF"),(Object)(TypefaceWrapper.SANS_SERIF),(Object)("SERIF"),(Object)(TypefaceWrapper.SERIF)});
parent.fontType = BA.ObjectToString(_props.Get((Object)("FontType")));
 if (true) break;

case 11:
this.state = 16;
// catchState 15 routes any exception from building the FontType font to case 15. That case logs it
// and uses the default typeface at the same size.
this.catchState = 15;
this.state = 13;
if (true) break;

case 13:
this.state = 16;
this.catchState = 15;
parent.textEngine.fonts.Put((Object)("Normal"),(Object)(B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.CreateNew((Typeface)(_ft1.Get((Object)(parent.fontType))),TypefaceWrapper.STYLE_NORMAL),(float)(Double.parseDouble(parent.fontSize)))));
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("93342515",BA.ObjectToString(Common.LastException(ba)),0);
parent.textEngine.fonts.Put((Object)("Normal"),(Object)(B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_NORMAL),(float)(Double.parseDouble(parent.fontSize)))));
 if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
// The icon is drawn 2 larger than the item text.
parent.labelIcon.setTextSize((float) ((Double.parseDouble(parent.fontSize)+2)));
 if (true) break;

case 17:
this.state = 22;
if (parent.base.getVisible()) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent.expanded = true;
 if (true) break;

case 21:
this.state = 22;
parent.expanded = false;
 if (true) break;

case 22:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
public boolean  _getexpanded() throws Exception{
return expanded;
}
public float  _getexpandheight() throws Exception{
return expandHeight;
}
public float  _getfontsize() throws Exception{
return (float) Double.parseDouble(fontSize);
}
public List  _getitems() throws Exception{
List _tlist = null;
int _i = 0;
_tlist = new List();
_tlist.Initialize();
{
final int step4 = 1;
// With no items the limit is -1, and an empty list is returned.
final int limit4 = (int) (_clvcb._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_tlist.Add((Object)(((_cardview)(_clvcb._getvalue(_i))).Text));
 }
};
return _tlist;
}
public int  _getcolorkeyat(int _index) throws Exception{
return ((_cardview)(_clvcb._getvalue(_index))).colorkey;
}
public int  _getselectedindex() throws Exception{
return selectedIndex;
}
public String  _getselectedtext() throws Exception{
// This needs an item at selectedIndex; with an empty list there is no card to read.
return ""+Common.SmartStringFormatter("",(Object)(((_cardview)(_clvcb._getvalue(selectedIndex))).Text));
}
public String  _gettextat(int _index) throws Exception{
_cardview _obj = null;
_obj = (_cardview)(_clvcb._getvalue(_index));
return _obj.Text;
}
public String  _hide() throws Exception{
if (!expanded) { 
return "";};
expanded = false;
panelBackground.setVisible(false);
labelIcon.setVisible(false);
base.setVisible(false);
labelBorder.setVisible(false);
_bblabelcbselected.base.setVisible(false);
_clvcb._getbase().setVisible(false);
// base shrinks back to the collapsed height, so a list that was open does not reserve space while
// hidden.
base.setHeight((int) (collapsedHeight));
return "";
}
public int  _indexoftext(String _strtext) throws Exception{
int _i = 0;
_cardview _obj = null;
{
final int step2 = 1;
final int limit2 = (int) (_clvcb._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_obj = (_cardview)(_clvcb._getvalue(_i));
// The match is exact and case-sensitive, and the first match wins. Returns -1 when nothing
// matches.
if ((_obj.Text).equals(_strtext)) { 
return _i;
 };
 }
};
return (int) (-1);
}
public String  _initialize(BA _ba,Object _eventmodule,String _eventname) throws Exception{
innerInitialize(_ba);
eventName = _eventname;
eventModule = _eventmodule;
return "";
}
public String  _intcolor(int _color) throws Exception{
ByteConverter _bc = null;
_bc = new ByteConverter();
return _bc.HexFromBytes(_bc.IntsToBytes(new int[]{_color}));
}
public boolean  _isenabledat(int _index) throws Exception{
_cardview _obj = null;
_obj = (_cardview)(_clvcb._getvalue(_index));
return _obj.enabled;
}
public String  _labelcbselected_click() throws Exception{
// This toggles the list and resizes base between the collapsed and expand heights.
if (_clvcb._getbase().getVisible()) { 
_clvcb._getbase().setVisible(false);
base.setHeight((int) (collapsedHeight));
 }else {
_clvcb._getbase().setVisible(true);
base.setHeight((int) (expandHeight));
 };
return "";
}
public String  _removeat(int _index) throws Exception{
if (_index<=_clvcb._getsize()-1) { 
_clvcb._removeat(_index);
 };
return "";
}
public String  _setdisplaytext(String _strtext) throws Exception{
_stylelabel(_strtext,(int) (0),_bblabelcbselected,true);
return "";
}
public String  _setexpandheight(float _eheight) throws Exception{
expandHeight = _eheight;
_clvcb._base_resize((double)(base.getWidth()),(double)(expandHeight-collapsedHeight));
_clvcb._getbase().SetLayoutAnimated((int) (0),(int) (0),(int) (collapsedHeight),base.getWidth(),(int) (expandHeight-collapsedHeight));
return "";
}
public String  _setfontsize(float _fnsize) throws Exception{
Map _ft = null;
// The size is used as given, without textScale. Only labelIcon is resized here; other labels keep
// their old size until they are restyled.
fontSize = BA.NumberToString(_fnsize);
// Re-initializing the text engine resets its font map, so "Normal" is put again below.
textEngine._initialize(ba,activity);
_ft = Common.createMap(new Object[]{(Object)("DEFAULT"),(Object)(TypefaceWrapper.DEFAULT),(Object)("DEFAULT_BOLD"),(Object)(TypefaceWrapper.DEFAULT_BOLD),(Object)("MONOSPACE"),(Object)(TypefaceWrapper.MONOSPACE),(Object)("SANS_SERIF"),(Object)(TypefaceWrapper.SANS_SERIF),(Object)("SERIF"),(Object)(TypefaceWrapper.SERIF)});
try {
textEngine.fonts.Put((Object)("Normal"),(Object)(B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.CreateNew((Typeface)(_ft.Get((Object)(fontType))),TypefaceWrapper.STYLE_NORMAL),(float)(Double.parseDouble(fontSize)))));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);Common.LogImpl("94194312",BA.ObjectToString(Common.LastException(ba)),0);
textEngine.fonts.Put((Object)("Normal"),(Object)(B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_NORMAL),(float)(Double.parseDouble(fontSize)))));
 };
labelIcon.setTextSize((float) ((Double.parseDouble(fontSize)+2)));
return "";
}
public GradientDrawable  _creategradient(int _clr1,int _clr2) throws Exception{
GradientDrawable _g = null;
int[] _clrs = null;
_g = new GradientDrawable();
_clrs = new int[]{_clr1,_clr2};
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clrs);
// The corner radius is 2 px with the gradient running from top to bottom.
_g.setCornerRadius((float) (2));
return _g;
}
public String  _setitemcolorkey(int _idx,int _clrkey) throws Exception{
_cardview _crd = null;
_crd = (_cardview)(_clvcb._getvalue(_idx));
_crd.colorkey = _clrkey;
// The label is resized and flagged before restyling so it redraws with the new color.
_crd.LabelSuit.needsRedraw = true;
_crd.LabelSuit.base.setWidth((int) (base.getWidth()-Common.DipToCurrent((int) (20))));
_crd.LabelSuit.base.setHeight((int) (collapsedHeight));
_stylelabel(_crd.Text,_crd.colorkey,_crd.LabelSuit,_crd.enabled);
return "";
}
public String  _setitemenabled(int _index,boolean _enabledb) throws Exception{
_cardview _cardobj = null;
_cardobj = (_cardview)(_clvcb._getvalue(_index));
_cardobj.enabled = _enabledb;
// In type 1 only the panel color changes, back to the list background when enabled. In type 0
// the label is restyled so the grey text applies.
if (disableType==1) { 
if (_enabledb) { 
_cardobj.PaneCard.SetColorAndBorder(clvBackground,(int) (0),Colors.Black,Common.DipToCurrent((int) (2)));
 }else {
_cardobj.PaneCard.setColor(disabledColor);
 };
 }else {
_stylelabel(_cardobj.Text,_cardobj.colorkey,_cardobj.LabelSuit,_cardobj.enabled);
 };
return "";
}
public String  _setselectedindex(int _sindex) throws Exception{
String _strtext = "";
// Indexes at or beyond the item count are ignored. Only _changed fires here, never _selected.
if (_sindex<_clvcb._getsize()) { 
if (selectedIndex!=_sindex) { 
_strtext = ""+Common.SmartStringFormatter("",(Object)(((_cardview)(_clvcb._getvalue(_sindex))).Text));
try {
// The event fires before selectedIndex is assigned, so a handler calling _getselectedindex still
// sees the old value.
Common.CallSubNew3(ba,eventModule,eventName+"_changed",(Object)(_sindex),(Object)(_strtext));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);Common.LogImpl("93735561","",0);
 };
 };
selectedIndex = _sindex;
// The label update is skipped until the list view exists.
if (_clvcb._getbase().IsInitialized()) { 
_updateselectedlabel(selectedIndex);
 };
 };
return "";
}
public String  _show() throws Exception{
// _show and _hide do nothing when the state already matches. _show leaves the drop-down list
// closed.
if (expanded) { 
return "";};
expanded = true;
panelBackground.setVisible(true);
labelIcon.setVisible(true);
base.setVisible(true);
labelBorder.setVisible(true);
_bblabelcbselected.base.setVisible(true);
return "";
}
public String  _stylelabel(String _strtext,int _colorkey,bblabel _blabel,boolean _enabledb) throws Exception{
String _colortext = "";
// color key -1 is white, keys 0 to 5 use the designer colors 1 to 6
switch (BA.switchObjectToInt(_colorkey,(int) (-1),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
_colortext = "#ffffff";
 break; }
case 1: {
// Example: ByteConverter turns 0xFF336699 into "FF336699". substring(2) drops the alpha byte and
// gives "#336699".
_colortext = "#"+_intcolor(B4XViewWrapper.XUI.PaintOrColorToColor(color1)).substring((int) (2));
 break; }
case 2: {
_colortext = "#"+_intcolor(B4XViewWrapper.XUI.PaintOrColorToColor(color2)).substring((int) (2));
 break; }
case 3: {
_colortext = "#"+_intcolor(B4XViewWrapper.XUI.PaintOrColorToColor(color3)).substring((int) (2));
 break; }
case 4: {
_colortext = "#"+_intcolor(B4XViewWrapper.XUI.PaintOrColorToColor(color4)).substring((int) (2));
 break; }
case 5: {
_colortext = "#"+_intcolor(B4XViewWrapper.XUI.PaintOrColorToColor(color5)).substring((int) (2));
 break; }
case 6: {
_colortext = "#"+_intcolor(B4XViewWrapper.XUI.PaintOrColorToColor(color6)).substring((int) (2));
 break; }
default: {
_colortext = "#000000";
 break; }
}
;
// Grey text for disabled items applies only in disable type 0. Type 1 keeps the key color and
// marks the panel instead.
if (!_enabledb && disableType==0) { 
_colortext = "#C0C0C0";};
// These tags are read by the text engine. "Normal" must match the font key put into
// textEngine.fonts.
_blabel.setText("[Vertical=-1][font=Normal][TextSize="+Common.SmartStringFormatter("",(Object)(fontSize))+"][color="+Common.SmartStringFormatter("",(Object)(_colortext))+"]"+Common.SmartStringFormatter("",(Object)(_strtext))+"[/color][/TextSize][/font][/Vertical]");
return "";
}
public String  _updateselectedlabel(int _index) throws Exception{
_cardview _obj = null;
_obj = (_cardview)(_clvcb._getvalue(_index));
_stylelabel(_obj.Text,_obj.colorkey,_bblabelcbselected,_obj.enabled);
return "";
}
public String  _version() throws Exception{
return "Version 10.0";
}
private void innerInitialize(BA _ba) throws Exception {
  if (ba == null) {
    // htSubs is static and loaded once, then shared by every instance.
    ba = new BA(_ba, this, htSubs, "com.dorvafen.comboboxplus");
    if (htSubs == null) {
      ba.loadHtSubs(this.getClass());
      htSubs = ba.htSubs;
    }
  }
  if (BA.isShellModeRuntimeCheck(ba)) {
    this.getClass().getMethod("_class_globals", comboboxplus.class).invoke(this, new Object[] {null});
  } else {
    ba.raiseEvent2(null, true, "class_globals", false);
  }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 // Only "SHOW" is dispatched by name; every other sub reports SubNotFound.
 if (BA.fastSubCompare(sub, "SHOW"))
  return _show();
 return BA.SubDelegator.SubNotFound;
}
}
