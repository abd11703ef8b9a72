/*
 * Runs the main screen of an Android app built on the B4A runtime: two image buttons where the
 * first press locks out the other, with sound, vibration and a pulsing reset button, plus short
 * text commands exchanged with a remote host over UDP. Android lifecycle and key callbacks are
 * forwarded to the runtime through the shared processBA, which raises the underscore-named subs
 * below by lowercase event name. On creation the activity waits until its layout has a size, then
 * runs process globals once per process, activity globals, activity_create and activity_resume in
 * that order. Connection and feedback settings sit in static fields; they are loaded from a list
 * file on the first create and written back on exit.
 */
package com.dorvafen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * mostCurrent is the instance the runtime treats as live: it is set in onCreate and onResume and
 * cleared in onPause unless dontPause is set, so it is null while the activity is paused.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	/**
	 * Reset to false in every onCreate; WaitForLayout stops polling once it is true, so
	 * afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create is raised, and passed to it as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Cached answers to subExists, filled on the first key event so later key presses skip the
	 * lookup.
	 */
	private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing; a later onCreate uses it to finish a
     * stale instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static String msgboxTitle = "";
    public static String appName = "";
    public static String appLabel = "";
    public static String fileBaseName = "";
    public static String helperText = "";
    public static String infoText = "";
    public static String bannerText = "";
public Common __c = null;
public static List _connectionlist = null;
public static main._datos _connectionsettings = null;
public static Timer _timerbtnagain = null;
/**
 * Pulse phase of the reset button, advanced by each timer tick and cycling 0, 1, 2 and back to 0.
 */
public static int _btnagainstep = 0;
public static boolean _connected = false;
/**
 * Toggled by the CanExit and NoCanExit UDP commands; _btnsalir_longclick saves and exits only
 * while it is true.
 */
public static boolean _canexit = false;
/**
 * Set by the CanPlayBTNs command and cleared after one button press sends its packet.
 */
public static boolean _canplaybuttons = false;
public static Phone _phone = null;
public static RuntimePermissions _runtimepermissions = null;
public static String _storagedirectory = "";
public static Phone.PhoneWakeState _phonewakestate = null;
public static MediaPlayerWrapper _mediaplayer = null;
public static B4XViewWrapper.XUI _xui = null;
public static SocketWrapper.UDPSocket _udpsocket = null;
public static int _typeconnection = 0;
public static int _localport = 0;
public static int _remoteport = 0;
public static String _remoteip = "";
public static boolean _audiochoice = false;
public static boolean _vibrarchoice = false;
public static int _vibrateduration = 0;
public static boolean _iniconect = false;
public static String _audioclippath = "";
public static boolean _audiosetting = false;
public opcactivity _opcactivity = null;
public mediaactivity _mediaactivity = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
public B4XViewWrapper _btnagain = null;
public ImageViewWrapper _frimage = null;
public ImageViewWrapper _faimage = null;
/**
 * 0 means released and 1 means pressed; either being 1 blocks both buttons until _btnagain_click
 * sets both back to 0.
 */
public static int _button1state = 0;
public static int _button2state = 0;
public ButtonWrapper _btnsalir = null;
public ButtonWrapper _btnconectar = null;
public LabelWrapper _lblconectadostate = null;
public ButtonWrapper _btnconfig = null;
public ImageViewWrapper _imgfondobtns = null;
public Phone.PhoneVibrate _vibrator = null;

/**
 * One saved connection configuration: the settings file holds a sequence of these, and their
 * fields mirror the static settings copied in on load and out on exit.
 */
public static class _datos{
public boolean IsInitialized;
public int TypeConection;
public int LocalPort;
public int RemotePort;
public String RemoteIP;
public boolean AudioChoice;
public boolean VibrarChoice;
public int VibrarMs;
public boolean IniConect;
public String AudioClipPath;
public boolean AudioSetting;
/**
 * Marks the record initialized and resets every field to its zero or empty value.
 */
public void Initialize() {
IsInitialized = true;
TypeConection = 0;
LocalPort = 0;
RemotePort = 0;
RemoteIP = "";
AudioChoice = false;
VibrarChoice = false;
VibrarMs = 0;
IniConect = false;
AudioClipPath = "";
AudioSetting = false;
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);
 }}

/**
 * Guarded by processGlobalsRun, so the process globals of every module run at most once per
 * process, with dateutils first; any checked exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
		main._process_globals();
opcactivity._process_globals();
mediaactivity._process_globals();
starter._process_globals();
httputils2service._process_globals();
b4xcollections._process_globals();
xuiviewsutils._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The first three parts are filled on the first call and kept for the process; only part 3 is
 * rebuilt per call because it depends on order.
 */
private static byte[][] keyParts;
 // XORs the bytes in place with the package name, version name, version code and a key derived from order.
 // The work is done in the instance initializer of the anonymous Runnable.
 public static String decryptString(final byte[] encrypted, final int order) throws Exception {
 // The Runnable is created only to run its initializer; the XOR works on the caller's array in
 // place, so after return that same array holds the converted bytes that are turned into the
 // String.
 new Runnable() {
 {
 // Integer division drops the remainder, e.g. order 8 gives 8 / 4 + 360293 = 360295.
 int key1 = order / 4 + 360293;
 if (keyParts == null) {
 keyParts = new byte[4][];
 keyParts[0] = BA.packageName.getBytes("UTF8");
 keyParts[1] = (BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0)).versionName.getBytes("UTF8");
 if (keyParts[1].length == 0) keyParts[1] = "".getBytes("UTF8");
 // The cast to byte keeps only the low 8 bits of versionCode, e.g. 300 becomes 44.
 keyParts[2] = new byte[] {(byte)BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
 }
 // The four bytes of key1, most significant first.
 keyParts[3] = (new byte[] {(byte)(key1 >>> 24), (byte)(key1 >>> 16), (byte)(key1 >>> 8), (byte)key1});
 // Four XOR passes, one per key part; because XOR commutes, the pass order does not change the
 // output.
 for (int step = 0;step < 4;step++) {
 int index2 = 0;
 try {
 while (index2 < encrypted.length) {
 // The key index wraps modulo the part length, e.g. a 3-byte part over 7 input bytes uses key
 // bytes 0, 1, 2, 0, 1, 2, 0.
 encrypted[index2] ^= keyParts[step][index2 % keyParts[step].length];
 index2++;
 }
 } catch (Exception e) {
 throw new RuntimeException(e);
 }
 }
 }
 public void run() {}
 };
 return new String(encrypted, "UTF8");
 }
public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Posted from onResume to raise activity_resume later on the main handler; it holds the
	 * activity weakly so a queued message does not keep a finished activity alive.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            main mc = mostCurrent;
			// Drops the message if a different instance became current or this one was paused
			// before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult per permission with the grant turned into a
		// boolean; the WaitFor in ResumableSub_Activity_Create receives these as result[0] and
		// result[1].
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
	}

@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Pauses before afterFirstLayout has created _activity, or of a replaced instance, are not
        // passed to the runtime.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // Raises activity_pause with isFinishing as the UserClosed argument, which reaches
        // _activity_pause.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised but the runtime stays marked as
        // running and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume after onCreate; afterFirstLayout raises
        // that first activity_resume itself.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists, so without one focus changes reach
       // only the superclass.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enabling the home button by reflection lets action-bar home taps reach
            // onOptionsItemSelected, which raises activity_actionbarhomeclick.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the registered menu items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called by reflection and only from Honeycomb on, where the action
            // bar exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased to match the lowercase sub names the runtime raises.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	 
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * Menu items are collected before the menu exists and added to it in onCreateOptionsMenu.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back on Jelly Bean MR2 and later is consumed at once and handled after a post, so
            // the event sub runs outside the key dispatch; here _activity_keypress returns true
            // for back, so back is consumed and the activity is not finished.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the sub directly; _activity_keypress returns false for them, so
                // they fall through to the superclass.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A true or null reply means the sub handled the key; a false reply on back finishes the
         * activity.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A true or null reply from activity_keyup consumes the key; only false passes it to
            // the superclass.
            if (res == null || res == true)
                return true;
        }
            return super.onKeyUp(keyCode, event);
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results are handed to the runtime first, then to hooks with only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null | opcactivity.mostCurrent != null | mediaactivity.mostCurrent != null;
    }
     @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
		 mostCurrent = this;
         
		 // processBA is built once per process on the first create; later creates reuse it and
		 // finish any older instance still alive.
		 if (processBA == null) {
             processBA = new BA(this.getApplicationContext(), null, null, "com.dorvafen", "com.dorvafen.main");
			 processBA.loadHtSubs(this.getClass());
             float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
             BALayout.setDeviceScale(deviceScale);
		 }
         else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The runtime stays paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView, which follows below.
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
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured size into the layout parameters before the runtime builds its
			// views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// activityBA is tied to this instance's layout, and the shared reference to it is weak so
		// a finished activity can be collected.
		activityBA = new BA(this, layout, processBA, "com.dorvafen", "com.dorvafen.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets extra SHELL and CREATE events and the activity wrapper is
        // set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvafen.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must precede activity globals and activity_create, which read the
        // statics and wrappers they create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or finished this one; in that case the
		// resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt with items added
        // during create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
/**
 * Display strings come from decryptString with a separate order value for each field; the other
 * statics get their starting values, e.g. exit allowed and a 200 ms vibration.
 */
public static String _process_globals() throws Exception{
msgboxTitle = decryptString(new byte[] {}, 631386);
appName = decryptString(new byte[] {}, 742447);
appLabel = decryptString(new byte[] {}, 140500);
fileBaseName = decryptString(new byte[] {}, 31437);
helperText = decryptString(new byte[] {}, 266897);
infoText = decryptString(new byte[] {}, 596350);
bannerText = decryptString(new byte[] {}, 227037);
_connectionlist = new List();
_connectionsettings = new main._datos();
_timerbtnagain = new Timer();
_btnagainstep = 0;
_connected = false;
_canexit = true;
_canplaybuttons = false;
_phone = new Phone();
_runtimepermissions = new RuntimePermissions();
_storagedirectory = "";
_phonewakestate = new Phone.PhoneWakeState();
_mediaplayer = new MediaPlayerWrapper();
_xui = new B4XViewWrapper.XUI();
_udpsocket = new SocketWrapper.UDPSocket();
_typeconnection = 0;
_localport = 0;
_remoteport = 0;
_remoteip = "";
_audiochoice = false;
_vibrarchoice = false;
_vibrateduration = 200;
_iniconect = false;
_audioclippath = "";
_audiosetting = false;
return "";
}
/**
 * parent is null here; the parent.mostCurrent reads in the sub are static field accesses, so they
 * do not dereference it.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
String _permission = "";
boolean _result = false;
int _result2 = 0;
LayoutValues _lv = null;
JavaObject _jo = null;
RandomAccessFile _ra = null;
int _xx = 0;
int step32;
int limit32;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to loop again; a return after WaitFor or Sleep
    // suspends, and the runtime calls resume again with the awaited result, continuing at the
    // stored state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// The storage permission is requested only below Tiramisu; on newer systems control goes straight
// to the layout step in state 8.
if (main._phone.getSdkVersion()<Build.VERSION_CODES.TIRAMISU) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
main._runtimepermissions.CheckAndRequest(main.processBA,"android.permission.READ_EXTERNAL_STORAGE");
// Suspends until activity_permissionresult arrives; execution then continues in state 37 with the
// permission name and grant flag.
Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 37;
return;
case 37:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = 7;
// A denied permission shows an explanatory dialog, waits for it to close, then finishes the
// activity and exits the app.
if (_result==Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.Msgbox2Async(BA.ObjectToCharSequence("Necesita Permitir que "+main.appName+" tenga Acceso a su Contenido Multimedia y Archivos del Dispositivo para su correcto funcionamiento.\n\nConceda el permiso necesario desde la configuración de su Dispositivo o Des-Instale y Re-Instale "+main.appName+"."),BA.ObjectToCharSequence(main.msgboxTitle+""+main.appLabel),"","","",Common.LoadBitmap(File.getDirAssets(),"Icono.png"),main.processBA,false);
Common.WaitFor("", main.processBA, this, null);
this.state = 38;
return;
case 38:
this.state = 7;
_result2 = (Integer) result[0];
parent.mostCurrent._activity.Finish();
Common.ExitApplication();
parent.mostCurrent._activity.Finish();
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 9;
// The activity is sized to the full display measured by _getlayoutvalues before the layout is
// loaded, so the layout is built for that size.
_lv = _getlayoutvalues();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(main.mostCurrent._activity.getObject()));
_jo.RunMethod("setBottom",new Object[]{(Object)(_lv.Height)});
_jo.RunMethod("setRight",new Object[]{(Object)(_lv.Width)});
parent.mostCurrent._activity.setHeight(_lv.Height);
parent.mostCurrent._activity.setWidth(_lv.Width);
parent.mostCurrent._activity.LoadLayout("PantallaBotones",main.mostCurrent.activityBA);
if (true) break;

case 9:
this.state = 36;
// Settings are loaded, and the timer, socket, wake lock and player set up, only on the first
// create of the process.
if (_firsttime) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
main._storagedirectory = main._runtimepermissions.GetSafeDirDefaultExternal("");
main._connectionlist.Initialize();
main._connectionlist.Clear();
main._connectionsettings.Initialize();
if (true) break;

case 12:
this.state = 25;
// When the settings file exists its records are read; otherwise the defaults in state 24 apply.
if (File.Exists(main._storagedirectory,"BVreal100.txt")) { 
this.state = 14;
}else {
this.state = 24;
}if (true) break;

case 14:
this.state = 15;
_ra = new RandomAccessFile();
// The file is opened read-only because it is only read here; it is rewritten on exit.
_ra.Initialize(main._storagedirectory,"BVreal100.txt",Common.True);
if (true) break;

case 15:
this.state = 18;
// ReadObject moves CurrentPosition past each record, so the loop ends when the position reaches
// the file size.
if (_ra.CurrentPosition<_ra.getSize()) {
this.state = 17;
}
if (true) break;

case 17:
this.state = 15;
main._connectionsettings = (main._datos)(_ra.ReadObject(_ra.CurrentPosition));
main._connectionlist.Add((Object)(main._connectionsettings));
if (true) break;

case 18:
this.state = 19;
_ra.Close();
if (true) break;

case 19:
this.state = 22;
step32 = 1;
// The loop runs from 0 to size - 1, e.g. 3 records give indexes 0 to 2, while an empty list gives
// limit -1 and no pass.
limit32 = (int) (main._connectionlist.getSize()-1);
_xx = (int) (0);
this.state = 39;
if (true) break;

case 39:
this.state = 22;
// With step32 fixed at 1, only the first half of the test applies.
if ((step32 > 0 && _xx <= limit32) || (step32 < 0 && _xx >= limit32)) {
this.state = 21;
}
if (true) break;

case 40:
this.state = 39;
_xx = ((int)(0 + _xx + step32));
if (true) break;

case 21:
this.state = 40;
// Each pass overwrites the same statics, so the last record in the file is the one that takes
// effect.
main._connectionsettings = (main._datos)(main._connectionlist.Get(_xx));
main._typeconnection = main._connectionsettings.TypeConection;
main._localport = main._connectionsettings.LocalPort;
main._remoteport = main._connectionsettings.RemotePort;
main._remoteip = main._connectionsettings.RemoteIP.trim();
main._audiochoice = main._connectionsettings.AudioChoice;
main._vibrarchoice = main._connectionsettings.VibrarChoice;
main._vibrateduration = main._connectionsettings.VibrarMs;
main._iniconect = main._connectionsettings.IniConect;
main._audioclippath = main._connectionsettings.AudioClipPath;
main._audiosetting = main._connectionsettings.AudioSetting;
if (true) break;

case 22:
this.state = 25;
if (true) break;

case 24:
this.state = 25;
// Defaults when no file exists: type 1, local port 5556, remote port 5555, sound, vibration and
// auto-connect on, and the bundled clip.
main._typeconnection = (int) (1);
main._localport = (int) (5556);
main._remoteport = (int) (5555);
main._remoteip = "";
main._audiochoice = Common.True;
main._vibrarchoice = Common.True;
main._vibrateduration = (int) (200);
main._iniconect = Common.True;
main._audioclippath = "";
main._audiosetting = Common.True;
if (true) break;

case 25:
this.state = 26;
// The timer ticks every 100 ms but stays off until a button press enables it.
main._timerbtnagain.Initialize(main.processBA,"TimerBtnAgain",(long) (100));
main._timerbtnagain.setEnabled(Common.False);
// The socket must be bound to the local port before the auto-connect below sends through it;
// arriving packets raise UDP_PacketArrived with a 1024-byte receive buffer.
main._udpsocket.Initialize(main.processBA,"UDP",main._localport,(int) (1024));
// The keep-alive is released in _activity_pause and taken again in _activity_resume.
main._phonewakestate.KeepAlive(main.processBA,Common.True);
if (true) break;

case 26:
this.state = 29;
if (main._iniconect) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_btnconectar_longclick();
if (true) break;

case 29:
this.state = 30;
main._mediaplayer.Initialize();
if (true) break;

case 30:
this.state = 35;
// A false setting plays the user's clip from _audioclippath; true plays the bundled asset.
if (main._audiosetting==Common.False) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
// The path is split at its last slash, e.g. "/a/b/c.mp3" gives folder "/a/b" and file "c.mp3"; a
// path without a slash makes substring(0, -1) throw.
main._mediaplayer.Load(main._audioclippath.substring((int) (0),main._audioclippath.lastIndexOf("/")),main._audioclippath.substring((int) (main._audioclippath.lastIndexOf("/")+1)));
if (true) break;

case 34:
this.state = 35;
main._mediaplayer.Load(File.getDirAssets(),"digitales08.mp3");
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Returning true for back makes HandleKeyDelayed consume it, so back never closes this screen;
 * every other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return _keycode==KeyCodes.KEYCODE_BACK;
}
public static void  _activity_mywindowfocuschanged(boolean _hasfocus) throws Exception{
ResumableSub_Activity_MyWindowFocusChanged rsub = new ResumableSub_Activity_MyWindowFocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_MyWindowFocusChanged extends BA.ResumableSub {
public ResumableSub_Activity_MyWindowFocusChanged(main parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
main parent;
boolean _hasfocus;
JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// All work happens only when focus is gained; a false argument ends the sub at once.
if (_hasfocus) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// catchState 8 routes any exception from the wrapped steps to state 8, which ends the sub without
// rethrowing.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(main.mostCurrent._activity.getObject()));
// Suspends for 300 ms and resumes in state 11 before changing the system UI visibility.
Common.Sleep(main.mostCurrent.activityBA,this,(int) (300));
this.state = 11;
return;
case 11:
this.state = 9;
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        } catch (Exception e) {
            // With no handler state set, the exception propagates; otherwise resume jumps to the
            // handler state and records the exception.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main.processBA.setLastException(e);
        }
    }
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the wake lock taken at create and on each resume, so the screen is not held while
// paused.
_phonewakestate.ReleaseKeepAlive();
return "";
}
public static void  _activity_permissionresult(String _permission, boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
_phonewakestate.KeepAlive(processBA,Common.True);
// The focus routine is started on every resume, so the UI visibility is applied again each time
// the screen returns.
_activity_mywindowfocuschanged(Common.True);
return "";
}
public static String  _btnagain_click() throws Exception{
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"").getObject()));
mostCurrent._imageview2.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"").getObject()));
// Hides both press markers and sets both button states back to 0, which unlocks the two image
// buttons.
mostCurrent._frimage.setVisible(Common.False);
mostCurrent._faimage.setVisible(Common.False);
_button1state = (int) (0);
_button2state = (int) (0);
_btnagainstep = (int) (0);
_timerbtnagain.setEnabled(Common.False);
// The timer is stopped and the text size set back to 54, ending any pulse in progress.
mostCurrent._btnagain.SetTextSizeAnimated((int) (100),(float) (54));
// Android's MediaPlayer must be prepared again after stop, so the same clip is reloaded for the
// next Play.
if (_mediaplayer.IsPlaying()) { 
_mediaplayer.Stop();
if (_audiosetting==Common.False) { 
_mediaplayer.Load(_audioclippath.substring((int) (0),_audioclippath.lastIndexOf("/")),_audioclippath.substring((int) (_audioclippath.lastIndexOf("/")+1)));
 }else {
_mediaplayer.Load(File.getDirAssets(),"digitales08.mp3");
 };
 };
return "";
}
/**
 * Also called at startup when auto-connect is on; the packet goes to the configured remote address
 * and port.
 */
public static String  _btnconectar_longclick() throws Exception{
SocketWrapper.UDPSocket.UDPPacket _up = null;

_up = new SocketWrapper.UDPSocket.UDPPacket();
_up.Initialize("".getBytes("UTF8"),_remoteip,_remoteport);
_udpsocket.Send(_up);
return "";
}
public static String  _btnconfig_longclick() throws Exception{
// Opens the settings screen on a long click.
Common.StartActivity(processBA,(Object)(mostCurrent._opcactivity.getObject()));
return "";
}
public static String  _sendtrytodisconnect() throws Exception{
SocketWrapper.UDPSocket.UDPPacket _up = null;

_up = new SocketWrapper.UDPSocket.UDPPacket();
_up.Initialize("TryToDisconect".getBytes("UTF8"),_remoteip,_remoteport);
_udpsocket.Send(_up);
return "";
}
public static String  _btnsalir_longclick() throws Exception{
SocketWrapper.UDPSocket.UDPPacket _up = null;
RandomAccessFile _ra = null;
int _xx = 0;

// The disconnect attempt is always sent; saving and exiting happen only while _canexit is true.
_sendtrytodisconnect();
if (_canexit==Common.False) { 
if (true) return "";
 }else {
_connectionsettings = new main._datos();
_connectionsettings.TypeConection = _typeconnection;
_connectionsettings.LocalPort = _localport;
_connectionsettings.RemotePort = _remoteport;
_connectionsettings.RemoteIP = _remoteip;
_connectionsettings.AudioChoice = _audiochoice;
_connectionsettings.VibrarChoice = _vibrarchoice;
_connectionsettings.VibrarMs = _vibrateduration;
_connectionsettings.IniConect = _iniconect;
_connectionsettings.AudioClipPath = _audioclippath;
_connectionsettings.AudioSetting = _audiosetting;
// The current settings are appended to the records loaded at startup, e.g. 2 records loaded means
// 3 written, and on the next start the last one wins.
_connectionlist.Add((Object)(_connectionsettings));
_ra = new RandomAccessFile();
// The old file is deleted and reopened writable, so the records are written from position 0 with
// no stale bytes left after them.
if (File.Exists(_storagedirectory,"BVreal100.txt")) { 
File.Delete(_storagedirectory,"BVreal100.txt");
 };
_ra.Initialize(_storagedirectory,"BVreal100.txt",Common.False);
{
final int step6 = 1;
final int limit6 = (int) (_connectionlist.getSize()-1);
for (_xx = (int) (0) ; (step6 > 0 && _xx <= limit6) || (step6 < 0 && _xx >= limit6); _xx = ((int)(0 + _xx + step6)) ) {
// Each record is written compressed at the current position, which WriteObject advances, matching
// the ReadObject loop at startup.
_ra.WriteObject(_connectionlist.Get(_xx),Common.True,_ra.CurrentPosition);
 }
};
_ra.Close();
_up = new SocketWrapper.UDPSocket.UDPPacket();
_up.Initialize("Desconectar".getBytes("UTF8"),_remoteip,_remoteport);
_udpsocket.Send(_up);
// The final disconnect packet is sent before the process exits.
Common.ExitApplication();
 };
return "";
}
public static LayoutValues  _getlayoutvalues() throws Exception{
LayoutValues _lv = null;
Phone _p = null;
JavaObject _jo = null;
JavaObject _rs = null;
_lv = new LayoutValues();
_p = new Phone();
// From Jelly Bean MR1 on, the size comes from Display.getRealSize, filled into a Point created by
// reflection; older systems use 100 percent of the activity's width and height.
if (_p.getSdkVersion()>=Build.VERSION_CODES.JELLY_BEAN_MR1) { 
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethodJO("getSystemService",new Object[]{(Object)("window")}).RunMethod("getDefaultDisplay",(Object[])(Common.Null)));
_rs = new JavaObject();
_rs.InitializeNewInstance("android.graphics.Point",(Object[])(Common.Null));
_jo.RunMethod("getRealSize",new Object[]{(Object)(_rs.getObject())});
_lv.Width = (int) (BA.ObjectToNumber(_rs.GetField("")));
_lv.Height = (int) (BA.ObjectToNumber(_rs.GetField("")));
 }else {
_lv.Width = mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA);
_lv.Height = mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA);
 };
// Scale is the pixel count of 100 dip divided by 100, e.g. a density of 2.0 gives 200 / 100 = 2.0.
_lv.Scale = (float) (mostCurrent.__c.DipToCurrent((int) (100))/(double)100);
return _lv;
}
/**
 * Creates fresh view wrappers for each activity instance; loading the layout then binds them to
 * its views.
 */
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._btnagain = new B4XViewWrapper();
mostCurrent._frimage = new ImageViewWrapper();
mostCurrent._faimage = new ImageViewWrapper();
_button1state = 0;
_button2state = 0;
mostCurrent._btnsalir = new ButtonWrapper();
mostCurrent._btnconectar = new ButtonWrapper();
mostCurrent._lblconectadostate = new LabelWrapper();
mostCurrent._btnconfig = new ButtonWrapper();
mostCurrent._imgfondobtns = new ImageViewWrapper();
mostCurrent._vibrator = new Phone.PhoneVibrate();
return "";
}
public static String  _imageview1_click() throws Exception{
SocketWrapper.UDPSocket.UDPPacket _up = null;

// Presses count while not connected, or while connected after CanPlayBTNs; in both cases only when
// neither button is already pressed.
if (_connected==Common.False || _canplaybuttons==Common.True) { 
if (_button2state==0 && _button1state==0) { 
if (_canplaybuttons==Common.True) { 
_up = new SocketWrapper.UDPSocket.UDPPacket();
_up.Initialize("".getBytes("UTF8"),_remoteip,_remoteport);
_udpsocket.Send(_up);
// Only the first press after each CanPlayBTNs sends a packet, because the flag is cleared right
// after the send.
_canplaybuttons = Common.False;
 };
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"btnrojoaplastado.png").getObject()));
mostCurrent._imageview2.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"").getObject()));
mostCurrent._frimage.setVisible(Common.True);
_btnagainstep = (int) (0);
_timerbtnagain.setEnabled(Common.True);
// Setting the state to 1 locks both buttons until _btnagain_click resets them.
_button1state = (int) (1);
if (_audiochoice==Common.True) { 
_mediaplayer.Play();
 };
if (_vibrarchoice==Common.True) { 
mostCurrent._vibrator.Vibrate(processBA,_vibrateduration);
 };
 };
 };
return "";
}
public static String  _imageview2_click() throws Exception{
SocketWrapper.UDPSocket.UDPPacket _up = null;

if (_connected==Common.False || _canplaybuttons==Common.True) { 
// Same rules as _imageview1_click, with the blue image and _faimage as the marker.
if (_button1state==0 && _button2state==0) { 
if (_canplaybuttons==Common.True) { 
_up = new SocketWrapper.UDPSocket.UDPPacket();
_up.Initialize("".getBytes("UTF8"),_remoteip,_remoteport);
_udpsocket.Send(_up);
_canplaybuttons = Common.False;
 };
mostCurrent._imageview2.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"btnazulaplastado.png").getObject()));
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"").getObject()));
mostCurrent._faimage.setVisible(Common.True);
_btnagainstep = (int) (0);
_timerbtnagain.setEnabled(Common.True);
// Setting the state to 1 locks both buttons until _btnagain_click resets them.
_button2state = (int) (1);
if (_audiochoice==Common.True) { 
_mediaplayer.Play();
 };
if (_vibrarchoice==Common.True) { 
mostCurrent._vibrator.Vibrate(processBA,_vibrateduration);
 };
 };
 };
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _timerbtnagain_tick() throws Exception{
_btnagainstep = (int) (_btnagainstep+1);
// switchObjectToInt returns the index of the matching value: step 1 gives 35 and step 2 gives 54,
// and step 3 resets to 0, so at 100 ms per tick the text pulses once every 300 ms.
switch (BA.switchObjectToInt(_btnagainstep,(int) (1),(int) (2))) {
case 0: {
mostCurrent._btnagain.SetTextSizeAnimated((int) (100),(float) (35));
 break; }
case 1: {
mostCurrent._btnagain.SetTextSizeAnimated((int) (100),(float) (54));
 break; }
default: {
_btnagainstep = (int) (0);
 break; }
}
;
return "";
}
public static String  _udp_packetarrived(SocketWrapper.UDPSocket.UDPPacket _packet) throws Exception{
String _command = "";
// Only the bytes from the packet's offset for its length are decoded, because the receive buffer
// can be larger than the message.
_command = Common.BytesToString(_packet.getData(),_packet.getOffset(),_packet.getLength(),"UTF8");
// The checks are independent ifs, and each command string changes only its own flag or view.
if (_command.equals("CanPlayBTNs")==Common.True) { 
_canplaybuttons = Common.True;
 };
if (_command.equals("")==Common.True) { 
_canplaybuttons = Common.False;
 };
if (_command.equals("Desconectado")==Common.True) { 
_connected = Common.False;
mostCurrent._lblconectadostate.setText(BA.ObjectToCharSequence("OFF"));
mostCurrent._lblconectadostate.setTextColor(Common.Colors.Red);
_xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Real100 "+_command+"..."),BA.ObjectToCharSequence("Estatus de Comunicación con Real100... "));
 };
// Marks the link as up and turns the status label green.
if (_command.equals("Se Comunica")==Common.True) { 
_connected = Common.True;
mostCurrent._lblconectadostate.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblconectadostate.setTextColor(Common.Colors.Green);
_xui.MsgboxAsync(processBA,BA.ObjectToCharSequence(_command+"..."),BA.ObjectToCharSequence("Estatus de Comunicación con Real100... "));
 };
if (_command.equals("CanExit")==Common.True) { 
_canexit = Common.True;
 };
if (_command.equals("NoCanExit")==Common.True) { 
_canexit = Common.False;
 };
// The remote host can reset both buttons, running the same steps as a tap on the reset button.
if (_command.equals("ReleaseBTNs")==Common.True) { 
_btnagain_click();
 };
return "";
}
}
