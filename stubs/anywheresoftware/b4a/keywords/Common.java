// Stand-in for B4A's runtime (not the original): the keywords that the app's code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static Colors Colors = null;
	public static Gravity Gravity = null;

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw BA.asRuntime(e);
				}
			}
		}, milliseconds);
	}

	/** The sub resumes when the module raises this event, with the event's parameters as result. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.addWaiter(event, rs);
	}

	/** Shows a dialog on the module's activity; a button raises msgbox_result with its DialogInterface id. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, B4XViewWrapper.B4XBitmapWrapper icon, final BA ba, boolean cancelable) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title)
				.setCancelable(cancelable);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEventFromUI(d, "msgbox_result", which);
			}
		};
		if (!TextUtils.isEmpty(positive))
			b.setPositiveButton(positive, click);
		if (!TextUtils.isEmpty(cancel))
			b.setNeutralButton(cancel, click);
		if (!TextUtils.isEmpty(negative))
			b.setNegativeButton(negative, click);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
		Dialog d = b.show();
		Msgbox.open(d);
		return d;
	}

	/** An empty file name names no file: the result holds no bitmap. */
	public static B4XViewWrapper.B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		B4XViewWrapper.B4XBitmapWrapper bw = new B4XViewWrapper.B4XBitmapWrapper();
		if (fileName.length() == 0)
			return bw;
		InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName));
		try {
			Bitmap bmp = BitmapFactory.decodeStream(in);
			bw.setObject(bmp);
		} finally {
			in.close();
		}
		return bw;
	}

	/** Finishes the app's activities and ends its process. */
	public static void ExitApplication() {
		for (WeakReference<Activity> wa : BA.activities) {
			Activity a = wa.get();
			if (a != null && !a.isFinishing())
				a.finish();
		}
		BA.activities.clear();
		Process.killProcess(Process.myPid());
	}

	public static void StartActivity(BA ba, Object activity) {
		Class<?> cls = activity instanceof Class ? (Class<?>) activity : activity.getClass();
		Context ctx = ba.currentActivity();
		if (ctx == null)
			ctx = ba.context;
		Intent i = new Intent(ctx, cls);
		if (!(ctx instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
		return new String(data, start, length, charset);
	}

	public static String SmartStringFormatter(String format, Object value) {
		return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
	}

	/** Calls the sub "_<sub>" of a module (a class: its static sub) or of a class instance; null where there is none. */
	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterTypes().length == 2) {
				try {
					return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : component, arg1, arg2);
				} catch (InvocationTargetException e) {
					throw BA.asRuntime(e.getCause());
				}
			}
		}
		return null;
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}
}
