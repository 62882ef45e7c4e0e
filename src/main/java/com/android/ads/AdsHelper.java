package com.android.ads;

import android.content.Context;

/**
 * Static wrappers in the manner of DialogHelper. dialogFlag() is negative, as its callers test.
 */
public class AdsHelper {

	public static int dialogFlag() { return -1; }
	public static Context asContext(Object activity) { return (dialogFlag() < 0) ? (Context) activity : null; }
	/** One character of the key per digit: 0 to 9, then a to e. */
	public static String formatDigit(int digit) { return (dialogFlag() < 0) ? Character.toString(Character.forDigit(digit, 16)) : null; }
	public static StringBuffer appendInt(Object sb, int i) { return (dialogFlag() < 0) ? ((StringBuffer) sb).append(i) : null; }
}
