package com.mp.mprime;

/**
 * Holds the code that PromptDialog.getShowTime tests: positive, so the prompt keeps its show time.
 */
public class CommonHelper {

	public static int getCode() { return 1; }
}
