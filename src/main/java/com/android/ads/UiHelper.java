/*
 * Static forwarding methods that cast their Object arguments to Android types and call the
 * matching platform method while uiFlag() is positive. Because uiFlag() returns 1, every guard
 * passes and each call always forwards; the null or 0 fallbacks are never reached. A wrong
 * argument type surfaces as a ClassCastException at the cast. The prefs helpers here are also what
 * the tests use to read the prompt's show counter.
 */
package com.android.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.Toast;

/**
 * Static wrappers in the manner of DialogHelper: each casts its Object arguments and forwards the
 * call while uiFlag() passes.
 */
public class UiHelper {

	public static int getCode() { return 0; }
	public static int uiFlag() { return 1; }
	/**
	 * The mode is passed through unchanged; the tests pair this with getPrefsName() and
	 * MODE_PRIVATE to reach the counter file.
	 */
	public static SharedPreferences getPreferences(Object context, Object name, int mode) { return (uiFlag() > 0) ? ((Context) context).getSharedPreferences((String) name, mode) : null; }
	/** The private prefs file that keeps the prompt's counter. */
	public static String getPrefsName() { return "prompt"; }
	/**
	 * The returned editor stages changes, which only reach the file after commit() or apply().
	 */
	public static SharedPreferences.Editor edit(Object prefs) { return (uiFlag() > 0) ? ((SharedPreferences) prefs).edit() : null; }
	/** The prompt's third button. */
	public static void setButton(Object builder, Object text, DialogInterface.OnClickListener listener) { if (uiFlag() > 0) ((AlertDialog.Builder) builder).setNeutralButton((CharSequence) text, listener); }
	/**
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse, rather than
	 * returning the 0 fallback.
	 */
	public static int parseColor(String color) { return (uiFlag() > 0) ? Color.parseColor(color) : 0; }
	public static void setRadius(Object shape, float radius) { if (uiFlag() > 0) ((GradientDrawable) shape).setCornerRadius(radius); }
	public static Intent setAction(Object intent, Object action) { return (uiFlag() > 0) ? ((Intent) intent).setAction((String) action) : null; }
	public static Intent setData(Object intent, Object uri) { return (uiFlag() > 0) ? ((Intent) intent).setData((Uri) uri) : null; }
	public static void startActivity(Object context, Object intent) { if (uiFlag() > 0) ((Context) context).startActivity((Intent) intent); }
	public static Toast makeToast(Object context, Object text, int duration) { return (uiFlag() > 0) ? Toast.makeText((Context) context, (CharSequence) text, duration) : null; }
	public static String nextString() { return (uiFlag() > 0) ? "" : null; }
	/**
	 * An index outside 0 to length minus 1 throws StringIndexOutOfBoundsException.
	 */
	public static char charAt(Object s, int i) { return (uiFlag() > 0) ? ((String) s).charAt(i) : 0; }
}
