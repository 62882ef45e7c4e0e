package com.mp.mprime;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.android.ads.PromptDialog;

/**
 * The start: shows the launch prompt, and on a back press offers the two exit handlers.
 */
public class MainActivity extends Activity {

    boolean isDark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PromptDialog.showIfNeeded(this);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.exit_open_link, new ExitOpenLinkListener(this))
                .setNegativeButton(R.string.exit_close, new ExitCloseListener(this))
                .show();
    }
}
