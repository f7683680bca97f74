package evtelor.tnt

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The README's start command (run only on request): starts the app on a copy of the stand-in data
 * folder given by -Dfirebase.stub.dir, lets the loading screen end, then taps the views named in
 * -Dtap (id names, comma-separated) and writes a screenshot of the window after each step to
 * target/screens/. -Dstart.activity names another launcher activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val source = File(System.getProperty("firebase.stub.dir") ?: "stubs/sample")
        val data = File("target/run-data")
        data.deleteRecursively()
        source.copyRecursively(data)
        System.setProperty("firebase.stub.dir", data.absolutePath)
        val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
        val activityClass = Class.forName(System.getProperty("start.activity") ?: MainActivity2::class.java.name)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        context.getSharedPreferences("AppPreferences", 0).edit()
            .putBoolean("HasAcceptedPolicy", System.getProperty("policy.accepted") == "true").commit()
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(activityClass as Class<Activity>).setup().get()
        idle(9_100)
        shot(activity, File(out, "0-start.png"))
        val taps = System.getProperty("tap").orEmpty().split(',').filter { it.isNotBlank() }
        taps.forEachIndexed { i, name ->
            val id = context.resources.getIdentifier(name, "id", context.packageName)
            val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?.takeIf { it.findViewById<View>(id) != null } ?: activity.window.decorView
            val view = root.findViewById<View>(id) ?: error("no view '$name' on screen")
            // As a touch does: a view that takes no clicks passes it to its parent (a list row).
            generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
            idle(1_000)
            shot(root, File(out, "${i + 1}-$name.png"))
        }
        println("start: ${activityClass.simpleName}, screenshots in ${out.absolutePath}")
    }

    /** Moves the clock on, giving image loads on background threads real time too. */
    private fun idle(millis: Long) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10))
        Thread.sleep(30)
    }

    private fun shot(activity: Activity, file: File) = shot(activity.window.decorView, file)

    private fun shot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
