/*
 * Lets the user pick an audio clip from main's storage directory and makes it main's sound.
 * onCreate installs a BALayout and polls every 5 ms through WaitForLayout until the layout has a
 * width. afterFirstLayout then builds the activity BA and raises "globals", which creates the view
 * wrappers, and then "activity_create", which loads the layout and lists the audio files. Tapping
 * a row stores its name in the static _selectedclip. The accept button hands that clip to main and
 * finishes, while cancel just finishes. The static handlers reach the views only through
 * mostCurrent, so they need a live, current instance.
 */
package com.dorvafen;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/** The clip chooser: the audio files of main's storage folder; the accepted one becomes main's sound. */
public class mediaactivity extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler below dereferences
	 * it to reach the views.
	 */
	public static mediaactivity mostCurrent;
	/**
	 * Stops WaitForLayout once it has run; onCreate resets it, so each new instance waits for its
	 * own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as _firsttime, so it is true only for the first creation in the
	 * process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Created by the first instance only and kept by later ones, so state on it outlives a single
	 * activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
public Common __c = null;
public main _main = null;
/**
 * Empty means no clip is chosen; the accept button does nothing while it stays empty.
 */
public static String _selectedclip = "";
public ListViewWrapper _listview1 = null;
public LabelWrapper _lblmedia = null;

public static Class<?> getObject() {
		return mediaactivity.class;
	}
     @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
		 mostCurrent = this;
		 if (processBA == null) {
             processBA = new BA(this.getApplicationContext(), null, null, "com.dorvafen", "com.dorvafen.mediaactivity");
			 processBA.loadHtSubs(this.getClass());
		 }
        // Stays paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	// Android only accepts requestFeature before content is set, so both window changes
        	// come before setContentView.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the previous activity BA reference until afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// posted again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size once it is known.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dorvafen", "com.dorvafen.mediaactivity");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (mediaactivity) Create, isFirst = " + isFirst + " **");
        // Raised after globals, so the view fields already hold wrappers when LoadLayout fills
        // them.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
	}
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // Before the first layout, activityBA is still null and afterFirstLayout does the
        // unpausing instead.
        if (activityBA != null)
            processBA.setActivityPaused(false);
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
_selectedclip = "";
return "";
}
public static String _globals() throws Exception{
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent._lblmedia = new LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
List _files = null;
String _name = "";
int _i = 0;
mostCurrent._activity.LoadLayout("MediaLayout",mostCurrent.activityBA);
// Cleared on each create, so a name picked in an earlier visit is not accepted by mistake.
_selectedclip = "";
_files = File.ListFiles(main._storagedirectory);
// The bound runs to size-1, so an empty folder leaves the list empty.
for (_i = 0; _i <= _files.getSize()-1; _i = _i + 1) {
_name = BA.ObjectToString(_files.Get(_i));
if (_isaudio(_name)) {
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_name));
 };
 }
return "";
}
public static boolean  _isaudio(String _name) throws Exception{
// The match ignores case: "Song.MP3" becomes "song.mp3" and is listed, while "clip.flac" is not.
String _lower = _name.toLowerCase();
return _lower.endsWith(".mp3") || _lower.endsWith(".wav") || _lower.endsWith(".ogg") || _lower.endsWith(".m4a");
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_selectedclip = BA.ObjectToString(_value);
mostCurrent._lblmedia.setText(BA.ObjectToCharSequence(_selectedclip));
return "";
}
public static String  _btnaceptar_click() throws Exception{
// With no row tapped, the screen stays open.
if (_selectedclip.equals("")) {
return "";}
// For example, directory "dir" and clip "a.mp3" give "dir/a.mp3", the path whose last segment the
// options screen shows.
main._audioclippath = main._storagedirectory+"/"+_selectedclip;
// Switches main away from its default sound, so the chosen clip is the one used.
main._audiosetting = Common.False;
main._mediaplayer.Load(main._storagedirectory,_selectedclip);
mostCurrent._activity.Finish();
return "";
}
public static String  _btncancelar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
