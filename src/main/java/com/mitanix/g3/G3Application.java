/*
 * Keeps the application context in a static weak reference so code such as G3Init can reach it
 * through getContext. onCreate stores it before running G3Init.init, and attachBaseContext
 * installs MultiDex before that.
 */
package com.mitanix.g3;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import java.lang.ref.WeakReference;

public class G3Application extends Application{

    private static final String TAG = G3Application.class.getSimpleName();
    //上下文
    protected static WeakReference<Context> context;

    /**
     * Throws NullPointerException if called before onCreate or setContext has assigned the
     * reference.
     */
    public static Context getContext() {
		return context.get();
	}

    @Override
    @TargetApi(9)
    public void onCreate() {

        super.onCreate();
        Log.v(TAG,"here is run");
        // Must come before G3Init.init, which reads the context through getContext.
        context = new WeakReference<Context>(getApplicationContext());
        G3Init.init();
    }


	public static void setContext(Context c) {
		context = new WeakReference<Context>(c);
	}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
