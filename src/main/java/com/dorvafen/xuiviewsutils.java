/*
 * Provides static helpers for cross-platform views: it builds a label or an image view wrapped for
 * B4X use, pads a CustomListView with a filler panel below its last item, and applies haptic
 * feedback, alpha, a bitmap or text to a given view. _process_globals resets the shared XUI object
 * and the _initialized flag, and _initialize sets that flag once. Each method takes a BA as
 * context, and panel creation uses its processBA when set.
 */
package com.dorvafen;

import android.view.HapticFeedbackConstants;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils extends Object{
private static xuiviewsutils mostCurrent = new xuiviewsutils();
/**
 * Set by _initialize and cleared by _process_globals; once true, later _initialize calls return at
 * once.
 */
public static boolean _initialized = false;
    public static B4XViewWrapper.XUI _xui = null;
public Common __c = null;
public dateutils _dateutils = null;
public com.dorvafen.starter _starter = null;
public com.dorvafen.httputils2service _httputils2service = null;
public com.dorvafen.b4xcollections _b4xcollections = null;
public com.dorvafen.main _main = null;
public com.dorvafen.opcactivity _opcactivity = null;
public com.dorvafen.mediaactivity _mediaactivity = null;
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
if (_initialized) {
return "";}
_initialized = true;
return "";
}
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(anywheresoftware.b4a.BA _ba) throws Exception{
LabelWrapper _lbl = null;
B4XViewWrapper _result = null;
_lbl = new LabelWrapper();
_lbl.Initialize(_ba,"");
// Wraps the new label's underlying view in a B4XViewWrapper so callers get the cross-platform view
// type.
_result = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
return _result;
}
public static String  _fillremainingspace(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv,int _color) throws Exception{
customlistview._clvitem _item = null;
B4XViewWrapper _p = null;
int _substractfromheight = 0;
// An empty list has no last item to measure, so nothing is added.
if (_clv._getsize()==0) {
return "";}
_item = _clv._getrawlistitem(_clv._getsize()-1);
// Pad the list with a filler panel when the items do not fill the visible height
if (_item.Offset+_item.Panel.getHeight()<_clv._asview().getHeight()) {
_p = B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"stub");
_p.setColor(_color);
// Leaves a 3 dip gap, 5 pixels less on B4J: with view height 500, a last item at offset 300 with
// height 100 and density 1, the filler gets 500 - 400 - 3 = 97.
_substractfromheight = Common.DipToCurrent((int) (3));
if (B4XViewWrapper.XUI.getIsB4J()) {
_substractfromheight = (int) (_substractfromheight-5);}
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),(int) ((_clv._asview().getHeight()-_item.Offset-_item.Panel.getHeight()-_substractfromheight)));
_clv._add(_p,"");
// Drop the divider that was added after the filler panel
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
}
return "";
}
/**
 * A code module has no instance to expose, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static com.dorvafen.b4ximageview  _createimageview(anywheresoftware.b4a.BA _ba) throws Exception{
b4ximageview _b = null;
B4XViewWrapper _t = null;
_b = new b4ximageview();
_b._initialize(_ba,Common.Null,"");
// A 100 by 100 dip panel serves as the base view the image view builds itself on.
_t = B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_t.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
// Passes a null label and a map of designer properties: not round, FIT resizing, a fixed
// background color and no corner radius.
_b._designercreateview(_t.getObject(),(LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Null),Common.createMap(new Object[] {(Object)("Round"),(Object)(false),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(-5592406),(Object)("CornersRadius"),(Object)(0)}));
return _b;
}
public static String  _performhaptic(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _bt) throws Exception{
JavaObject _jo = null;
_initialize(_ba);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _bt.getObject());
// The view is reached through JavaObject, so it must expose performHapticFeedback, as an Android
// View does.
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(HapticFeedbackConstants.VIRTUAL_KEY)});
return "";
}
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_initialized = false;
return "";
}
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _jv,float _v) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jv.getObject());
// Android's setAlpha takes 0 for fully transparent through 1 for opaque.
_jo.RunMethod("setAlpha",new Object[]{(Object)(_v)});
return "";
}
public static String  _setviewbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _imgview,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
ImageViewWrapper _iv = null;
_imgview.SetBitmap(_bmp.getObject());
// The cast requires the wrapped object to be an ImageView; FILL then stretches the bitmap over the
// view's bounds.
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_imgview.getObject()));
_iv.setGravity(Common.Gravity.FILL);
return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view,Object _text) throws Exception{
// Any object is converted to a CharSequence before it is set.
_view.setText(BA.ObjectToCharSequence(_text));
return "";
}
}
