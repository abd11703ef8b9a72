/*
 * Shows main's connection, sound and vibration settings on tabbed pages and writes the edited
 * values back to main when the exit button is pressed. afterFirstLayout raises "globals", then
 * "activity_create", then "activity_resume". onResume posts a further "activity_resume" on every
 * return to this screen, for instance after the clip chooser. activity_create runs as a resumable
 * sub: it loads the four tab pages and copies main's values into the controls. It then yields once
 * with Sleep(0) before filling the vibration-duration combo and selecting main's current duration
 * in it. All handlers are static and reach the views through mostCurrent.
 */
package com.dorvafen;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;

import java.lang.ref.WeakReference;

/** The options screen: main's connection, sound and vibration settings, the help and the about pages. */
public class opcactivity extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static handlers and the resumable
	 * sub all go through it.
	 */
	public static opcactivity mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
public Common __c = null;
public main _main = null;
public mediaactivity _mediaactivity = null;
public TabStripViewPager _tabstrip1 = null;
public ButtonWrapper _btnsalir = null;
public EditTextWrapper _txtremoteip = null;
public EditTextWrapper _txtremoteport = null;
public EditTextWrapper _txtlocalport = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkiniconect = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkaudio = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkvibrar = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkaudiodefault = null;
/**
 * The vibration-duration picker; its items are the texts "100" to "500", and the exit button
 * parses the chosen one as milliseconds.
 */
public comboboxplus _cbvibrarms = null;
public LabelWrapper _lblclip = null;
public ScrollViewWrapper _scrollview1 = null;
public LabelWrapper _label1 = null;

public static Class<?> getObject() {
		return opcactivity.class;
	}
     @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
		 mostCurrent = this;
		 if (processBA == null) {
             processBA = new BA(this.getApplicationContext(), null, null, "com.dorvafen", "com.dorvafen.opcactivity");
			 processBA.loadHtSubs(this.getClass());
		 }
        // Stays paused until creation and the first activity_resume are done.
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Same polling as elsewhere: every 5 ms until the layout has a nonzero width.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dorvafen", "com.dorvafen.opcactivity");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (opcactivity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can pause across its Sleep, and another instance may have become current
		// meanwhile; only the current one is resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        // onResume ran before the first layout, while activityBA was still null, and raised
        // nothing, so the first activity_resume comes from here.
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (activityBA != null) {
            // Posted so that it runs after onResume returns; by then another instance may be
            // current, which the check inside the Runnable tests.
            BA.handler.post(new Runnable() {
                public void run() {
                    if (mostCurrent != opcactivity.this)
                        return;
                    processBA.setActivityPaused(false);
                    processBA.raiseEvent(_activity, "activity_resume");
                }
            });
        }
    }
	@Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
public static String _process_globals() throws Exception{
return "";
}
public static String _globals() throws Exception{
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._btnsalir = new ButtonWrapper();
mostCurrent._txtremoteip = new EditTextWrapper();
mostCurrent._txtremoteport = new EditTextWrapper();
mostCurrent._txtlocalport = new EditTextWrapper();
mostCurrent._chkiniconect = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkaudio = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkvibrar = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkaudiodefault = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbvibrarms = new comboboxplus();
mostCurrent._lblclip = new LabelWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._label1 = new LabelWrapper();
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// The parent is null because the sub only touches static state and mostCurrent.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(opcactivity parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
opcactivity parent;
boolean _firsttime;
LabelWrapper _lblhelp = null;
int _ms = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // State 0 does the setup and sleeps, state 2 runs when the Sleep resumes, and state -1
        // ends the sub.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._activity.LoadLayout("TabHostPages",mostCurrent.activityBA);
mostCurrent._tabstrip1.LoadLayout("ConexionLayout",BA.ObjectToCharSequence("Conexión"));
mostCurrent._tabstrip1.LoadLayout("OpcionesLayout",BA.ObjectToCharSequence("Opciones"));
mostCurrent._tabstrip1.LoadLayout("AyudaLayout",BA.ObjectToCharSequence("Ayuda"));
mostCurrent._tabstrip1.LoadLayout("AcercaDeLayout",BA.ObjectToCharSequence("Acerca de"));
mostCurrent._label1.setText(BA.ObjectToCharSequence(main.appName+Common.CRLF+main.infoText));
_lblhelp = new LabelWrapper();
_lblhelp.Initialize(mostCurrent.activityBA,"");
_lblhelp.setText(BA.ObjectToCharSequence(main.helperText));
// The help text label fills the scroll view's inner panel at the scroll view's own size.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_lblhelp.getObject()),(int) (0),(int) (0),mostCurrent._scrollview1.getWidth(),mostCurrent._scrollview1.getHeight());
mostCurrent._txtremoteip.setText(BA.ObjectToCharSequence(main._remoteip));
mostCurrent._txtremoteport.setText(BA.ObjectToCharSequence(main._remoteport));
mostCurrent._txtlocalport.setText(BA.ObjectToCharSequence(main._localport));
mostCurrent._chkiniconect.setChecked(main._iniconect);
mostCurrent._chkaudio.setChecked(main._audiochoice);
mostCurrent._chkvibrar.setChecked(main._vibrarchoice);
// cbvibrarms finishes its own creation on the next turn of the message loop, before its items are added.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 2;
return;
case 2:
this.state = -1;
// Adds five items, 100, 200, 300, 400 and 500, at colour key 0, all enabled.
for (_ms = 100; _ms <= 500; _ms = _ms + 100) {
mostCurrent._cbvibrarms._addcard(BA.NumberToString(_ms),(int) (0),Common.True);
 }
// Selects by text: a duration of 200 turns into "200", which is found at index 1.
mostCurrent._cbvibrarms._setselectedindex(mostCurrent._cbvibrarms._indexoftext(BA.NumberToString(main._vibrateduration)));
// Leaves the switch; the loop then sees state -1 and returns.
if (true) break;

            }
        }
    }
}
public static String  _activity_resume() throws Exception{
// Runs on every resume, so after the clip chooser the checkbox and the clip name reflect what it
// changed in main.
mostCurrent._chkaudiodefault.setChecked(main._audiosetting);
// Shows only the part after the last "/": "dir/a.mp3" gives "a.mp3", and a path with no "/" gives
// lastIndexOf -1 plus 1, which is 0, so the whole string is shown.
mostCurrent._lblclip.setText(BA.ObjectToCharSequence(main._audioclippath.substring((int) (main._audioclippath.lastIndexOf("/")+1))));
return "";
}
public static String  _btnelegirclip_click() throws Exception{
// The chooser writes main's clip fields itself; activity_resume shows them when this screen comes
// back.
Common.StartActivity(processBA,(Object)(mediaactivity.getObject()));
return "";
}
public static int  _porttext(String _text,int _current) throws Exception{
// A field left empty or holding no number keeps the port it had.
if (Common.IsNumber(_text)) {
// IsNumber accepts any number that parses as a double, so "5557.9" becomes 5557 through the int
// cast, while "" or "abc" keep _current.
return (int) (Double.parseDouble(_text));}
return _current;
}
public static String  _btnsalir_click() throws Exception{
// Trimmed so stray spaces typed around the address are not kept.
main._remoteip = mostCurrent._txtremoteip.getText().trim();
main._remoteport = _porttext(mostCurrent._txtremoteport.getText(),main._remoteport);
main._localport = _porttext(mostCurrent._txtlocalport.getText(),main._localport);
main._iniconect = mostCurrent._chkiniconect.getChecked();
main._audiochoice = mostCurrent._chkaudio.getChecked();
main._vibrarchoice = mostCurrent._chkvibrar.getChecked();
// Every item added in activity_create is a whole number, so the selected text parses.
main._vibrateduration = (int) (Double.parseDouble(mostCurrent._cbvibrarms._getselectedtext()));
// Without a chosen clip there is only the default sound to play.
main._audiosetting = mostCurrent._chkaudiodefault.getChecked() || main._audioclippath.equals("");
mostCurrent._activity.Finish();
return "";
}
}
