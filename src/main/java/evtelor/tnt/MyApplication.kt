/*
 * Sets up process-wide services at startup and shows an app-open ad when the process returns to
 * the foreground. Activity lifecycle callbacks keep currentActivity pointing at the most recently
 * started or resumed activity. onMoveToForeground, driven by ProcessLifecycleOwner's ON_START,
 * passes that activity to AppOpenAdManager. Pauses of activities other than ad activities tell the
 * manager that the app is going to the background.
 */
package evtelor.tnt

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.database.FirebaseDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import evtelor.tnt.adconfing.AppOpenAdManager

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * Gives the ad manager a host activity; it is cleared on stop so that a stopped activity is
     * not used.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Firebase requires persistence to be enabled before any other use of the database
        // instance, so this call stays first.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        Log.d("MyApplication", "onCreate: Initializing application")
        // Ads SDK initialization runs on an IO coroutine so that onCreate does not block on it.
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("MyApplication", "Initializing Google Mobile Ads SDK")
            MobileAds.initialize(this@MyApplication)
        }
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.d("MyApplication", "onMoveToForeground: App is in the foreground")
        currentActivity?.let {
            Log.d("MyApplication", "onMoveToForeground: Attempting to show App Open Ad")
            appOpenAdManager.showAdIfAvailable(it)
        } ?: run {
            Log.d("MyApplication", "onMoveToForeground: No current activity available")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("MyApplication", "onActivityCreated: ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("MyApplication", "onActivityStarted: ${activity.localClassName}")
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("MyApplication", "onActivityResumed: ${activity.localClassName}")
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("MyApplication", "onActivityPaused: ${activity.localClassName}")
        // AdActivity is excluded, so pausing for a full-screen ad does not mark the app as
        // backgrounded.
        if (activity !is AdActivity) {
            appOpenAdManager.setAppInBackground()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("MyApplication", "onActivityStopped: ${activity.localClassName}")
        // The next activity starts before the previous one stops, so the check keeps a newer
        // activity from being cleared when the old one stops.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("MyApplication", "onActivitySaveInstanceState: ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("MyApplication", "onActivityDestroyed: ${activity.localClassName}")
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on production
     * devices.
     */
    override fun onTerminate() {
        super.onTerminate()
    }
}
