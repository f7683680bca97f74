/*
 * Base for the Robolectric tests. Before each test it points the data location at this test's
 * temporary folder and freezes animations. It also offers helpers that run the main looper
 * forward, open a database path and launch MainActivity2 with the policy answer already stored.
 */
package evtelor.tnt

import android.animation.ValueAnimator
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.FirebaseDatabase
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs each test on an empty stand-in data folder and starts the app as the launcher does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val temp = TemporaryFolder()

    val app: MyApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun useEmptyStubData() {
        // TemporaryFolder makes a new folder for each test and deletes it afterwards, so no test
        // sees another's data.
        System.setProperty("firebase.stub.dir", temp.root.path)
        // Progress animations end at once, so the clock moves only as a test idles it.
        ValueAnimator.setDurationScale(0f)
    }

    /**
     * Runs main-looper tasks due within millis of looper time; the default 0 runs only what is due
     * now.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun db(path: String) = FirebaseDatabase.getInstance().getReference(path)

    /** Launches MainActivity2 and lets its loading screen end (three images of 3 s, then 3 s). */
    fun launch(policyAccepted: Boolean = true): MainActivity2 {
        // commit writes synchronously, so the answer is stored before the activity reads it.
        app.getSharedPreferences("AppPreferences", 0).edit()
            .putBoolean("HasAcceptedPolicy", policyAccepted).commit()
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        idle(9_100)
        return activity
    }

    fun MainActivity2.current() = supportFragmentManager.findFragmentById(R.id.fragment_container)
}
