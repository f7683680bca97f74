/*
 * Runs the app as a scripted session rather than a check. It copies the data folder to
 * target/run-data, points firebase.stub.dir at the copy and launches the chosen activity. Then,
 * for each tap, it finds the view in the showing dialog or the top activity, clicks it, follows
 * any activity the click starts and saves a PNG of what is on screen. The activities list acts as
 * a back stack whose first entry is never dropped.
 */
package evtelor.tnt

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The README's start command (run only on request): starts the app on a copy of the stand-in data
 * folder given by -Dfirebase.stub.dir, lets the loading screen end, then taps the views named in
 * -Dtap (id names, comma-separated) and writes a screenshot of the window after each step to
 * target/screens/. -Dstart.activity names another launcher activity. An activity that a tap starts
 * comes to the front until it finishes; "id:N" taps item N of a list or grid. Screenshots show the
 * screen with -Drobolectric.graphicsMode=NATIVE (Robolectric has native graphics on x86_64 only).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val source = File(System.getProperty("firebase.stub.dir") ?: "stubs/sample")
        val data = File("target/run-data")
        // The run works on a fresh copy so the source folder is never changed, and the property is
        // repointed so the app reads the copy.
        data.deleteRecursively()
        source.copyRecursively(data)
        System.setProperty("firebase.stub.dir", data.absolutePath)
        // The app reads the stored JSON files itself, so their stub.dir token is filled in here.
        File(data, "storage").walk().filter { it.extension == "json" }
            .forEach { it.writeText(it.readText().replace("\${stub.dir}", data.absolutePath)) }
        val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
        val activityClass = Class.forName(System.getProperty("start.activity") ?: MainActivity2::class.java.name)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // commit() writes synchronously, so the flag is stored before the activity is built. It is
        // true only when -Dpolicy.accepted=true.
        context.getSharedPreferences("AppPreferences", 0).edit()
            .putBoolean("HasAcceptedPolicy", System.getProperty("policy.accepted") == "true").commit()
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(activityClass as Class<Activity>).setup().get()
        idle(9_100)
        shot(activity, File(out, "0-start.png"))
        val taps = System.getProperty("tap").orEmpty().split(',').filter { it.isNotBlank() }
        val activities = mutableListOf(activity)
        taps.forEachIndexed { i, tap ->
            // "name" taps a view by id name (an app id, else an android one) or by content
            // description; "name:N" taps item N of that list or grid.
            val item = tap.substringAfterLast(':', "").toIntOrNull()
            val name = if (item == null) tap else tap.substringBeforeLast(':')
            // getIdentifier returns 0 when the app has no such id, and then the android package is
            // tried.
            val id = context.resources.getIdentifier(name, "id", context.packageName)
                .takeIf { it != 0 } ?: context.resources.getIdentifier(name, "id", "android")
            val top = activities.last()
            fun View.find(): View? = findViewById(id) ?: ArrayList<View>().also {
                findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull()
            // A showing dialog is searched only if it holds the view. Otherwise the top activity's
            // window is used, and a name found in neither stops the run with an error.
            val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?.takeIf { it.find() != null } ?: top.window.decorView
            val view = root.find() ?: error("no view '$name' on screen")
            when {
                // As a touch does: a view that takes no clicks passes it to its parent (a list row).
                item == null -> generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
                // An AdapterView has children only for visible items, so item 5 with
                // firstVisiblePosition 2 is child 3. An item number on a view that is neither an
                // AdapterView nor a RecyclerView matches no branch, and nothing is clicked.
                view is AdapterView<*> -> view.performItemClick(view.getChildAt(item - view.firstVisiblePosition), item, view.getItemIdAtPosition(item))
                view is RecyclerView -> view.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
            }
            idle(1_000)
            // An activity started by the tap comes to the front; one that finished goes.
            shadowOf(top).nextStartedActivity?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val next = Class.forName(intent.component!!.className) as Class<Activity>
                activities += Robolectric.buildActivity(next, intent).setup().get()
                idle(1_000)
            }
            // Finished activities are dropped after each tap. The first always stays, so a screen
            // is always left to shoot.
            activities.removeAll { it.isFinishing && it !== activities.first() }
            val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?: activities.last().window.decorView
            // The file name keeps the step number and the tap, with ':' turned into '-' and '#'
            // dropped; "list:3" as the second tap gives 2-list-3.png.
            shot(shown, File(out, "${i + 1}-${tap.replace(':', '-').replace("#", "")}.png"))
        }
        println("start: ${activityClass.simpleName}, screenshots in ${out.absolutePath}")
    }

    /** Moves the clock on, giving image loads on background threads real time too. */
    private fun idle(millis: Long) = repeat(10) {
        // The time is split into ten looper steps, each followed by 30 ms of real sleep, so
        // idle(1_000) moves the clock on 1 s and waits 300 ms for worker threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10))
        Thread.sleep(30)
    }

    private fun shot(activity: Activity, file: File) = shot(activity.window.decorView, file)

    private fun shot(root: View, file: File) {
        // createBitmap throws on a zero width or height, which a view not yet laid out has, hence
        // the floor of 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
