/*
 * Static helpers that wrap Android dialog, window, intent, preference and toast calls behind a
 * flag test, plus routines that rebuild strings from short tables. Most wrappers take Object
 * arguments, cast them to the expected Android type and make the call only when localFlag,
 * AndroidHelper.androidFlag, UiHelper.uiFlag or AdsHelper.dialogFlag passes its comparison;
 * otherwise they return null, 0 or false, or do nothing. The listener classes take tables from
 * getEncodedShorts and pass them to decodeShorts or decodeShortsCopy. They then route the results
 * through these wrappers to show toasts, start activities and finish MainActivity.
 */
package com.mp.mprime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.android.ads.AdsHelper;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

public class DialogHelper {
    
    /**
     * Resolves the named class through the caller's class loader; an unknown name raises
     * ClassNotFoundException to the caller.
     */
    public static Class<?> loadClass(String s) throws ClassNotFoundException {
        return Class.forName(s);
    }
    
    /**
     * Gives a value in [0.0, 1.0) from Math.random when dialogFlag is zero or negative, and
     * exactly 0.0 otherwise. decryptString scales it by 10 and truncates, so the digit it gets is
     * 0 to 9, or always 0.
     */
    public static double randomValue() {
        return (AdsHelper.dialogFlag() <= 0) ? Math.random() : 0.0;
    }
    
    /**
     * A null argument throws NullPointerException, since hashCode is called directly.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }
    
    /**
     * Two-entry table that decryptString reads through getEncodedShorts, one entry per
     * decodeShortsCopy call of length 1.
     */
    private static final short[] ENCODED = {571, 2427};
    /**
     * Public and mutable; getCode returns whatever it currently holds.
     */
    public static int state = -52;

    /**
     * Each output char is the short at s[off + i] XORed with decode and cut to 16 bits; for
     * example 0x0043 with decode 0x0001 gives char 0x0042. off + len must stay within s, a len of
     * 0 gives an empty string, and a null table throws NullPointerException.
     */
    public static String decodeShorts(final short[] s, final int off,
            final int len, final int decode) {
        final char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char) (s[off + i] ^ decode);
        }
        return new String(buf);
    }

    /**
     * Same XOR loop as decodeShorts, so both return the same string for the same arguments.
     */
    public static String decodeShortsCopy(final short[] s, final int off,
            final int len, final int decode) {
        final char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char) (s[off + i] ^ decode);
        }
        return new String(buf);
    }
    /**
     * Each one-line wrapper has the same shape. The flag tests differ, though: some need > 0 and
     * others >= 0, so a flag of exactly 0 turns one wrapper on and its neighbour off.
     */
    public static void setCancelable(Object dialog, boolean b) { if (com.android.ads.UiHelper.uiFlag() >= 0) ((android.app.AlertDialog) dialog).setCancelable(b); }
    public static StringBuffer append(Object sb, Object s) { return (com.android.ads.UiHelper.uiFlag() >= 0) ? ((StringBuffer) sb).append((String) s) : null; }
public static androidx.appcompat.app.AlertDialog createAppCompatDialog(Object builder) { return (localFlag() >= 0) ? ((androidx.appcompat.app.AlertDialog.Builder) builder).create() : null; }
/**
 * Rebuilds a string from pairs of characters. The prefix key acts as an alphabet, each pair picks
 * two nibble positions in it, and the resulting bytes are XORed with the postfix key. The bytes
 * are then turned back into a String with the platform charset.
 */
public static String decryptString(String str) {
    int keySize = 15;
    String prefixKey = com.android.ads.UiHelper.nextString();
    String postfixKey = com.android.ads.UiHelper.nextString();
    int digitIdx = 0;
    // Fifteen rounds grow both keys. The prefix gains formatDigit(digitIdx), and the postfix gains
    // the integer (int)(randomValue() * 10) XOR digitIdx; for example, 0.37 in round 2 appends 3 ^
    // 2 = 1.
    while (digitIdx < keySize) {
        prefixKey = AndroidHelper.bufferToString(append(append(new StringBuffer(), prefixKey),
                AdsHelper.formatDigit(digitIdx)));
        postfixKey = AndroidHelper.bufferToString(AdsHelper.appendInt(
                append(new StringBuffer(), postfixKey), (int) (randomValue() * 10) ^ digitIdx));
        digitIdx++;
    }
    // The capacity is half the input length because two characters make one byte; it only sizes
    // the buffer.
    var buf = new ByteArrayOutputStream(AndroidHelper.length(str) / 2);
    var i = 0;
    while (i < AndroidHelper.length(str)) {
        // The first char's position in prefixKey becomes the high nibble and the second's the low
        // nibble, so positions 1 and 10 give 0x1A. A char absent from prefixKey gives an index of
        // -1 here.
        int high = indexOf(prefixKey, com.android.ads.UiHelper.charAt(str, i)) << 4;
        int low = indexOf(prefixKey, com.android.ads.UiHelper.charAt(str, i + 1));
        AndroidHelper.write(buf, high | low);
        i += 2;
    }
    var keyBytes = AndroidHelper.toByteArray(buf);
    String decryptedKey = decodeShortsCopy(getEncodedShorts(), 0, 1, 0x025A);
    while (AndroidHelper.length(decryptedKey) > 0) {
        decryptedKey = com.android.ads.UiHelper.nextString();
        if (AndroidHelper.length(decryptedKey) == 0) {
            decryptedKey = decodeShortsCopy(getEncodedShorts(), 1, 1, 0x091A);
        }
    }
    // Only the length of decryptedKey is used from here on, as the count of leading bytes to XOR.
    var keyLen = AndroidHelper.length(decryptedKey);
    var keyBufLen = AndroidHelper.length(postfixKey);
    var idx = 0;
    // Byte idx is XORed with postfixKey's char at idx mod its length, so the key repeats
    // cyclically; keyLen must not exceed keyBytes.length.
    while (idx < keyLen) {
        keyBytes[idx] = (byte) (keyBytes[idx] ^ com.android.ads.UiHelper.charAt(postfixKey, idx % keyBufLen));
        idx++;
    }
    int scanIdx = 0;
    // scanIdx is reset to each fetched string's length plus one rather than added to, so the loop
    // ends only once a single string is at least keyBytes.length - 1 long.
    while (scanIdx < keyBytes.length) {
        String trimmed = com.android.ads.UiHelper.nextString();
        int len = AndroidHelper.length(trimmed);
        scanIdx = len + 1;
    }
    // new String(byte[]) decodes with the platform default charset.
    return new String(keyBytes);

}
public static int commitTransaction(Object transaction) { return (AndroidHelper.androidFlag() > 0) ? ((FragmentTransaction) transaction).commit() : 0; }
public static boolean requestFeature(Object dialog, int i) { return (localFlag() > 0) ? ((android.app.Dialog) dialog).requestWindowFeature(i) : false; }
	/**
	 * Built from a fixed string's hashCode, which Java specifies, XORed with a constant, so every
	 * call returns the same value.
	 */
	public static int localFlag() {
		return hashOf("\u06df\u06e5\u06e0") ^ 0x1AA7A3;
	}
	public static String getLabelB() { return (AndroidHelper.androidFlag() > 0) ? ("\u06E1\u06E6\u06E5") : null; }
	public static Window getAlertWindow(Object dialog) { return (localFlag() > 0) ? ((AlertDialog) dialog).getWindow() : null; }
	
	public static Intent setType(Object i, Object type) { return (com.android.ads.UiHelper.uiFlag() > 0) ? ((Intent) i).setType((String) type) : null; }
	public static SharedPreferences.Editor putInt(Object edit, Object key, int val) { return (AndroidHelper.androidFlag() > 0) ? ((SharedPreferences.Editor) edit).putInt((String) key, val) : null; }
	public static String getLabelC() { return (com.android.ads.UiHelper.uiFlag() >= 0) ? ("\u06E0\u06E6\u06E5") : null; }
	public static void setImageClickListener(Object btn, Object listener) { if (com.android.ads.UiHelper.uiFlag() >= 0) ((ImageButton) btn).setOnClickListener((View.OnClickListener) listener); }
	/**
	 * Returns the shared ENCODED array itself rather than a copy, so any write into it changes
	 * what later decodes produce.
	 */
	public static short[] getEncodedShorts() { return (com.android.ads.UiHelper.uiFlag() >= 0) ? (ENCODED) : null; }
	public static void setButtonClickListener(Object btn, Object listener) { if (AndroidHelper.androidFlag() >= 0) ((Button) btn).setOnClickListener((View.OnClickListener) listener); }
	/**
	 * Unlike most neighbours, this applies the colour only when dialogFlag is negative.
	 */
	public static void setBackgroundColor(Object layout, int color) { if (AdsHelper.dialogFlag() < 0) ((LinearLayout) layout).setBackgroundColor(color); }
	public static Calendar getCalendar() { return (com.android.ads.UiHelper.uiFlag() >= 0) ? (Calendar.getInstance()) : null; }
	
	public static String getLabelD() { return (com.android.ads.UiHelper.uiFlag() >= 0) ? ("\u06E6\u06E0\u06E8") : null; }
	/**
	 * The cast requires a MainActivity; any other object throws ClassCastException.
	 */
	public static SharedPreferences getSharedPrefs(Object activity, Object name, int mode) { return (localFlag() > 0) ? ((MainActivity) activity).getSharedPreferences((String) name, mode) : null; }
	public static int getInt(Object prefs, Object key, int def) { return (AdsHelper.dialogFlag() <= 0) ? ((SharedPreferences) prefs).getInt((String) key, def) : 0; }
	/**
	 * Reads MainActivity's isDark field directly instead of calling a method.
	 */
	public static boolean isDark(Object mainActivity) { return (com.android.ads.UiHelper.uiFlag() >= 0) ? (((MainActivity) mainActivity).isDark) : false; }
	public static void finishActivity(Object activity) { if (localFlag() >= 0) ((MainActivity) activity).finish(); }
	/**
	 * Shows only when dialogFlag is negative; with a zero or positive flag, the toast built by the
	 * caller is never displayed.
	 */
	public static void showToast(Object toast) { if (AdsHelper.dialogFlag() < 0) ((Toast) toast).show(); }
	public static void startActivity(Object activity, Object i) { if (localFlag() > 0) ((MainActivity) activity).startActivity((Intent) i); }
	public static void setWindowAttributes(Object window, Object attributes) { if (AndroidHelper.androidFlag() > 0) ((Window) window).setAttributes((WindowManager.LayoutParams) attributes); }
	public static AlertDialog createDialog(Object builder) { return (AndroidHelper.androidFlag() >= 0) ? ((AlertDialog.Builder) builder).create() : null; }
	public static Window getWindow(Object dialog) { return (localFlag() >= 0) ? ((Dialog) dialog).getWindow() : null; }
	/**
	 * String.indexOf gives -1 when ch is absent, which decryptString feeds straight into its
	 * nibble arithmetic; a failed flag test returns 0 instead.
	 */
	public static int indexOf(Object obj, int ch) { return (localFlag() >= 0) ? ((String) obj).indexOf(ch) : 0; }
	public static int getCode() { return state; }
	public static Uri parseUri(String s) { return (localFlag() > 0) ? Uri.parse(s) : null; }
	/**
	 * Editor.apply commits in memory at once and writes to disk asynchronously, without reporting
	 * failure.
	 */
	public static void apply(Object edit) { if (AndroidHelper.androidFlag() > 0) ((SharedPreferences.Editor) edit).apply(); }
	public static void setTitle(Object builder, Object title) { if (localFlag() > 0) ((AlertDialog.Builder) builder).setTitle((CharSequence) title); }
	public static void setMessage(Object builder, Object message) { if (localFlag() > 0) ((AlertDialog.Builder) builder).setMessage((CharSequence) message); }
	public static void setPositiveButton(Object builder, Object text, Object listener) { if (localFlag() > 0) ((AlertDialog.Builder) builder).setPositiveButton((CharSequence) text, (DialogInterface.OnClickListener) listener); }
	public static void setNegativeButton(Object builder, Object text, Object listener) { if (localFlag() > 0) ((AlertDialog.Builder) builder).setNegativeButton((CharSequence) text, (DialogInterface.OnClickListener) listener); }
	/**
	 * The texts carry HTML markup: this gives the styled text, so no tag shows on screen.
	 */
	public static CharSequence toText(String html) { return (localFlag() > 0) ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : null; }
	/**
	 * The returned chooser Intent still has to be started by the caller, for example through
	 * startActivity.
	 */
	public static Intent createChooser(Object target, CharSequence title) { return (localFlag() > 0) ? Intent.createChooser((Intent) target, title) : null; }
}
