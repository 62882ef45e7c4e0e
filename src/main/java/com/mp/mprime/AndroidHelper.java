/*
 * Static forwarding methods for dialogs, GradientDrawable fill and stroke, window backgrounds,
 * Intent string extras, string comparison and length, StringBuffer and ByteArrayOutputStream. Each
 * one casts its Object arguments and forwards the call only while androidFlag() is positive.
 * androidFlag() returns 1, so every call always forwards.
 */
package com.mp.mprime;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;

import java.io.ByteArrayOutputStream;

/**
 * Static wrappers in the manner of DialogHelper: each casts its Object arguments and forwards the
 * call while androidFlag() passes.
 */
public class AndroidHelper {

	public static int getCode() { return 0; }
	public static int androidFlag() { return 1; }
	public static void dismiss(Object dialog) { if (androidFlag() > 0) ((DialogInterface) dialog).dismiss(); }
	public static void setColor(Object shape, int color) { if (androidFlag() > 0) ((GradientDrawable) shape).setColor(color); }
	public static void setStroke(Object shape, int width, int color) { if (androidFlag() > 0) ((GradientDrawable) shape).setStroke(width, color); }
	public static void setBackgroundDrawable(Object window, Object drawable) { if (androidFlag() > 0) ((Window) window).setBackgroundDrawable((Drawable) drawable); }
	public static void show(Object dialog) { if (androidFlag() > 0) ((Dialog) dialog).show(); }
	/**
	 * The value is cast to String, so only String extras go through here. The same Intent is
	 * returned, so calls can be chained.
	 */
	public static Intent putExtra(Object intent, Object name, Object value) { return (androidFlag() > 0) ? ((Intent) intent).putExtra((String) name, (String) value) : null; }
	/**
	 * A null first argument throws NullPointerException. Any second argument that is not a String
	 * with the same characters gives false.
	 */
	public static boolean isEqual(Object a, Object b) { return (androidFlag() > 0) ? ((String) a).equals(b) : false; }
	public static String bufferToString(Object sb) { return (androidFlag() > 0) ? ((StringBuffer) sb).toString() : null; }
	public static int length(Object s) { return (androidFlag() > 0) ? ((String) s).length() : 0; }
	/**
	 * ByteArrayOutputStream.write(int) keeps only the low 8 bits, so 0x1FF is stored as 0xFF.
	 */
	public static void write(Object buf, int b) { if (androidFlag() > 0) ((ByteArrayOutputStream) buf).write(b); }
	/**
	 * toByteArray returns a new array holding the bytes written so far.
	 */
	public static byte[] toByteArray(Object buf) { return (androidFlag() > 0) ? ((ByteArrayOutputStream) buf).toByteArray() : null; }
}
