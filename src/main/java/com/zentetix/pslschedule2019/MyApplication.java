/*
 * Sets up the EasyPrefs store once per process, in the Application's onCreate, so it is ready
 * before any activity runs.
 */
package com.zentetix.pslschedule2019;

import android.app.Application;
import android.content.ContextWrapper;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Builds Prefs before any screen starts; Prefs.getString and Prefs.putString throw until then.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Built after super.onCreate; MODE_PRIVATE keeps the stored values readable by this app
        // only.
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }
}
