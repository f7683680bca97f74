/*
 * Drives MainActivity2 through its browsing screens under Robolectric. Each test seeds the
 * database and Firestore paths, shared preferences and JSON files a screen reads, then taps views
 * and checks the fragments shown, list sizes, clipboard text, toasts and stored data. Paging
 * assertions rely on pages of four rows: five Firestore documents show as four, then one. Lists
 * that load on other threads need settle, which alternates looper time with real sleeps.
 */
package evtelor.tnt

import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import evtelor.tnt.footballkits.CompetitionDetailFragment
import evtelor.tnt.footballkits.CompetitionItemFragment
import evtelor.tnt.footballkits.CompetitionListFragment
import evtelor.tnt.footballkits.FavoritesFragment
import evtelor.tnt.footballkits.ImagePreviewFragment
import evtelor.tnt.fragment.AdminEditorFragment
import evtelor.tnt.fragment.CarouselFragment
import evtelor.tnt.fragment.CloudFavoritosFragment
import evtelor.tnt.fragment.CloudJsonFragment
import evtelor.tnt.fragment.CloudMultiFragment
import evtelor.tnt.fragment.CloudMultiXFragment
import evtelor.tnt.fragment.FavoritosFragment
import evtelor.tnt.fragment.GulaFragment
import evtelor.tnt.fragment.ItemsFragment
import evtelor.tnt.policy.PoliticaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class BrowserScreensTest : AppTest() {

    /**
     * Clicks, then runs the main looper, so any fragment transaction the click starts is committed
     * before the caller looks.
     */
    private fun MainActivity2.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Lets Glide and the JSON loads finish on their threads and their results reach the main looper. */
    private fun settle() = repeat(15) { idle(50); Thread.sleep(30) }

    private fun MainActivity2.list(id: Int = R.id.favoritesRecyclerView): RecyclerView = findViewById(id)

    private fun RecyclerView.tapRow(i: Int) {
        idle()
        // The row must already be bound; the !! fails the test if it is off screen or the list is
        // empty.
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    private fun MainActivity2.shown(container: Int): Fragment? = supportFragmentManager.findFragmentById(container)

    /** The "selectedItem" that an editor shown in container was given, as a map. */
    private fun MainActivity2.editorItem(container: Int): Map<*, *> {
        val editor = shown(container) as AdminEditorFragment
        // Gson returns a LinkedTreeMap, which equals any Map with the same entries, so it can be
        // compared directly with layer(n).
        return Gson().fromJson(editor.requireArguments().getString("selectedItem"), Map::class.java)
    }

    private fun MainActivity2.back() {
        supportFragmentManager.popBackStack()
        idle()
    }

    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    private fun capture(url: String) = listOf(mapOf("url" to url))
    private fun layer(n: String) = mapOf("normal" to listOf(mapOf("url" to "file:///parts/$n.png", "color" to "#1E50C8")))
    /**
     * A design is a layer plus its tetrisCapture; the editor assertions expect layer(n), so the
     * capture must be left out of what the editor receives.
     */
    private fun design(n: String) = layer(n) + ("tetrisCapture" to capture("file:///captures/$n.png"))

    @Test
    fun menuButtonsOpenTheirScreensAndRefuseOnceWhenOffline() {
        val activity = launch()
        val screens = listOf(
            R.id.kiteditor to AdminEditorFragment::class, R.id.favoriteskits to FavoritesFragment::class,
            R.id.favoritos to FavoritosFragment::class, R.id.cloud to CloudFavoritosFragment::class,
            R.id.policy to PoliticaFragment::class, R.id.competitionss to CompetitionListFragment::class,
            R.id.continent to CompetitionListFragment::class, R.id.specialkits to CompetitionListFragment::class)
        for ((id, type) in screens) {
            activity.tap(id)
            assertEquals(type, activity.current()!!::class)
            activity.back()
        }
        // The continent entry reuses CompetitionListFragment and is told apart by the "key"
        // argument.
        activity.tap(R.id.continent)
        assertEquals("continent", activity.current()!!.requireArguments().getString("key"))
        activity.back()

        // A null active network is what makes every later tap count as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val before = ShadowToast.shownToastCount()
        for ((id, _) in screens) activity.tap(id)
        assertEquals(screens.size, ShadowToast.shownToastCount() - before)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.current() is ItemsFragment)
    }

    @Test
    fun carouselShowsTheSlidesAndAUrlCaptionIsALink() {
        db("carousel_images2").setValue(mapOf(
            "a" to mapOf("url" to "file:///slides/a.png", "text" to "New kits"),
            "b" to mapOf("url" to "file:///slides/b.png", "text" to "https://example.com/kits")))
        val activity = launch()
        val carousel = activity.list(R.id.recycler_view)
        idle()
        assertEquals(2, carousel.adapter!!.itemCount)
        val plain = carousel.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_view)
        assertEquals("New kits", plain.text.toString())
        // No movement method on the plain caption shows that it was not turned into a link.
        assertNull(plain.movementMethod)
        // It moves on to the next slide every 3 s, wrapping around.
        val slides = (activity.current() as ItemsFragment).childFragmentManager.fragments.single()
        val position = CarouselFragment::class.java.getDeclaredField("currentPosition").apply { isAccessible = true }
        val before = position.getInt(slides)
        idle(3_000)
        // With two slides, position 0 goes to 1 and 1 goes back to 0.
        assertEquals((before + 1) % 2, position.getInt(slides))

        carousel.scrollToPosition(1)
        idle()
        val link = carousel.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.text_view)
        assertTrue(link.movementMethod is LinkMovementMethod)
        val text = link.text as Spanned
        // Exactly one ClickableSpan is expected, and clicking it must start an ACTION_VIEW intent
        // for the URL.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/kits", opened.dataString)
    }

    @Test
    fun carouselLinkThatNoAppOpensIsLeftAlone() {
        db("carousel_images2").setValue(mapOf("a" to mapOf("url" to "file:///slides/a.png", "text" to "kitapp://kits/new")))
        val activity = launch()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. The custom-scheme link matches none, so the click must start
        // nothing and not throw.
        shadowOf(app).checkActivities(true)
        val link = activity.list(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_view)
        val text = link.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Counts the full refreshes an adapter is told of from now on. */
    private fun RecyclerView.Adapter<*>.refreshes(): () -> Int {
        var n = 0
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { n++ } })
        return { n }
    }

    @Test
    fun carouselCompetitionsAndGulaListenOnlyWhileTheirViewLives() {
        val slide = mapOf("url" to "file:///slides/a.png")
        db("carousel_images2").setValue(mapOf("a" to slide))
        db("competitions").setValue(mapOf("liga" to mapOf("name" to "Liga")))
        db("item_gulax").setValue(mapOf("d1" to design("d1")))
        val activity = launch()
        val carousel = activity.list(R.id.recycler_view)
        val slides = carousel.adapter
        activity.tap(R.id.competitionss)
        // Opening the first competition and coming back replaces the list's view with a new one.
        activity.list(R.id.recyclerView).tapRow(0)
        activity.back()
        val competitions = activity.list(R.id.recyclerView).adapter!!.refreshes()
        db("carousel_images2").setValue(mapOf("a" to slide, "b" to slide))
        db("competitions").setValue(mapOf("liga" to mapOf("name" to "Liga"), "copa" to mapOf("name" to "Copa")))
        // 3 s of looper time lets the carousel advance once; its adapter must stay the same
        // instance rather than be rebuilt for the new slide.
        idle(3_000)
        assertTrue(slides === carousel.adapter)
        assertEquals(1, competitions())

        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, GulaFragment()).addToBackStack(null).commit()
        idle()
        activity.list().tapRow(0)
        activity.back()
        val gula = activity.list().adapter!!.refreshes()
        db("item_gulax").setValue(mapOf("d1" to design("d1"), "d2" to design("d2")))
        idle()
        assertEquals(1, gula())
    }

    @Test
    fun competitionsLeadThroughTeamsAndKitPagesToAFavourite() {
        db("competitions").setValue(mapOf("liga" to mapOf("name" to "Liga")))
        db("liga").setValue(mapOf("liga_a" to mapOf("name" to "Team A", "image" to "file:///kits/a.png")))
        FirebaseFirestore.getInstance().collection("plskits").document("liga_a")
            .set((1..6).associate { "$it" to "file:///kits/$it.png" } + ("note" to 7L))
        val activity = launch()
        activity.tap(R.id.competitionss)
        activity.list(R.id.recyclerView).tapRow(0)
        assertEquals("liga", activity.current()!!.requireArguments().getString("nodeName"))
        assertTrue(activity.current() is CompetitionDetailFragment)
        activity.list(R.id.recyclerView).tapRow(0)
        assertTrue(activity.current() is CompetitionItemFragment)
        assertEquals(4, activity.list(R.id.recyclerView).adapter!!.itemCount)

        activity.tap(R.id.btnNext)
        assertEquals(2, activity.list(R.id.recyclerView).adapter!!.itemCount)
        activity.tap(R.id.btnNext)
        activity.list(R.id.recyclerView).tapRow(0)
        val preview = activity.shown(R.id.fragmentContainer) as ImagePreviewFragment
        assertEquals("file:///kits/2.png", preview.requireArguments().getString("imageUrl"))
        activity.tap(R.id.btnAddToFavorites)
        assertEquals("Image added to favorites", ShadowToast.getTextOfLatestToast())

        // Four pops leave the preview, kit pages, team list and competitions, returning to the
        // menu.
        repeat(4) { activity.back() }
        activity.tap(R.id.favoriteskits)
        activity.list(R.id.recyclerView).tapRow(0)
        assertEquals("file:///kits/2.png", activity.shown(R.id.fragmentContainer)!!.requireArguments().getString("imageUrl"))
    }

    @Test
    fun favouriteKitImageOpensItsPreviewWhichCopiesAndUnfavourites() {
        app.getSharedPreferences("Favorites", 0).edit().putStringSet("favorite_images", setOf("file:///kits/9.png")).commit()
        val activity = launch()
        activity.tap(R.id.favoriteskits)
        activity.list(R.id.recyclerView).tapRow(0)
        assertTrue(activity.shown(R.id.fragmentContainer) is ImagePreviewFragment)
        activity.tap(R.id.btnCopyUrl)
        assertEquals("file:///kits/9.png", clip())
        activity.tap(R.id.btnAddToFavorites)
        assertEquals("Image removed from favorites", ShadowToast.getTextOfLatestToast())
        assertEquals(emptySet<String>(), app.getSharedPreferences("Favorites", 0).getStringSet("favorite_images", null))
    }

    @Test
    fun localFavouritesOpenInTheEditorAndDelete() {
        app.getSharedPreferences("FavoritosPrefs", 0).edit()
            .putString("favorite_items", Gson().toJson(mapOf("one" to design("one"), "two" to design("two")))).commit()
        val activity = launch()
        activity.tap(R.id.favoritos)
        val grid = activity.list()
        assertEquals(2, grid.adapter!!.itemCount)
        grid.tapRow(0)
        activity.tap(R.id.openEditorButton)
        // The editor opens in admincontainer with the design minus its capture.
        assertEquals(layer("one"), activity.editorItem(R.id.admincontainer))
        activity.back()

        activity.tap(R.id.deleteButton)
        assertEquals(1, grid.adapter!!.itemCount)
        val left = Gson().fromJson(app.getSharedPreferences("FavoritosPrefs", 0).getString("favorite_items", null), Map::class.java)
        assertEquals(setOf("two"), left.keys)
    }

    @Test
    fun cloudFavouritesPageCopyOpenThenJsonFavouritesLoadSortAndPage() {
        val firestore = FirebaseFirestore.getInstance()
        for (n in 1..5) firestore.collection("cara_pls").document("k$n").set(mapOf("tetrisCapture" to capture("file:///c/k$n")))
        // A download link whose path ends in .png is copied as it is, token and all.
        firestore.collection("cara_pls").document("k4").set(mapOf("tetrisCapture" to capture("file:///c/k4.png?token=t")))
        firestore.collection("cuerpo_pls").document("k5").set(design("k5"))
        // Two JSON files, shown together; "order" sorts numerically, highest first.
        val orders = listOf(listOf(9, 10, 2, 30, 1), listOf(5, 40, 7, 11, 3, 8))
        // Each file also holds a "broken" entry with an order but no tetrisCapture. The expected
        // list leaves it out, so such entries must be dropped.
        val urls = orders.mapIndexed { f, list ->
            val items = list.withIndex().associate { (i, o) ->
                "j${f}_$i" to mapOf("tetrisCapture" to capture("file:///j/${f}_$i.png"), "order" to listOf(mapOf("value" to "$o")))
            } + ("broken" to mapOf("order" to listOf(mapOf("value" to "99"))))
            "file://" + File(temp.root, "fav$f.json").apply { writeText(Gson().toJson(items)) }.absolutePath
        }
        // cara_pls holds one URL string and cuerpo_pls a list of one URL; both forms must be read.
        db("cara_pls").setValue(urls[0])
        db("cuerpo_pls").setValue(listOf(urls[1]))

        val activity = launch()
        activity.tap(R.id.cloud)
        val grid = activity.list()
        assertEquals(4, grid.adapter!!.itemCount)
        grid.tapRow(0)
        activity.tap(R.id.copyLinkButton)
        assertEquals("file:///c/k5.png", clip())
        grid.tapRow(1)
        activity.tap(R.id.copyLinkButton)
        assertEquals("file:///c/k4.png?token=t", clip())
        grid.tapRow(0)
        activity.tap(R.id.openEditorButton)
        // The design comes from cuerpo_pls document k5, without the capture.
        assertEquals(layer("k5"), activity.editorItem(R.id.fragment_container))
        activity.back()

        // The second Firestore page holds the fifth document alone; pressing Next again leads on
        // to the JSON screen.
        activity.tap(R.id.btnNext)
        assertEquals(1, activity.list().adapter!!.itemCount)
        activity.tap(R.id.btnNext)
        settle()
        val json = activity.current() as CloudJsonFragment
        val expected = orders.flatMapIndexed { f, list -> list.mapIndexed { i, o -> o to "j${f}_$i" } }
        assertEquals(expected.sortedByDescending { it.first }.map { it.second }, json.favoritosList.map { it.first })
        assertEquals(4, activity.list().adapter!!.itemCount)
        activity.tap(R.id.btnNext)
        // Next, then Previous, keeps the JSON screen, back on its first page of four.
        activity.tap(R.id.btnPrevious)
        assertTrue(activity.current() is CloudJsonFragment)
        assertEquals(4, activity.list().adapter!!.itemCount)

        activity.list().tapRow(0)
        activity.tap(R.id.copyLinkButton)
        assertEquals(json.favoritosList[0].second["tetrisCapture"]!![0]["url"], clip())
        activity.tap(R.id.openEditorButton)
        // A JSON item keeps its "order" field for the editor; only tetrisCapture is removed.
        assertEquals(setOf("order"), activity.editorItem(R.id.admincontainer).keys)

        // On the last page, a reload where one file has shrunk to one item: the page stays inside.
        activity.back()
        // Two presses reach the third and last page, which holds three rows.
        activity.tap(R.id.btnNext)
        activity.tap(R.id.btnNext)
        File(temp.root, "fav1.json").writeText(Gson().toJson(mapOf("one" to mapOf("tetrisCapture" to capture("file:///j/one.png")))))
        // Replacing and popping rebuilds the view, which reloads both files.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, Fragment()).addToBackStack(null).commit()
        idle()
        activity.back()
        settle()
        // After the shrink, five items from fav0 plus one from fav1 make six: two pages of four.
        // The old third page no longer exists, so the screen shows the second page, with two rows.
        assertEquals(6, json.favoritosList.size)
        assertEquals(2, activity.list().adapter!!.itemCount)
    }

    @Test
    fun cloudFavouritesSurviveACutCacheAnEarlyLeaveAndAShrunkList() {
        val pages = FirebaseFirestore.getInstance().collection("cara_pls")
        for (n in 1..5) pages.document("k$n").set(mapOf("tetrisCapture" to capture("file:///c/k$n")))
        FirebaseFirestore.getInstance().collection("cuerpo_pls").document("k5").set(design("k5"))
        val activity = launch()
        // Unterminated JSON; the screen must still open with it present.
        File(app.filesDir, "favoritopls.json").writeText("[{\"first\":\"k1\"")
        // Leaving before the Firestore read answers.
        activity.findViewById<View>(R.id.cloud).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.popBackStackImmediate()
        idle()
        assertTrue(activity.current() is ItemsFragment)

        // Two designs deleted while the second page is shown.
        activity.tap(R.id.cloud)
        activity.tap(R.id.btnNext)
        pages.document("k1").delete()
        pages.document("k2").delete()
        idle()
        // Five documents less two leave three, fewer than one page of four, so the list shows all
        // three.
        assertEquals(3, activity.list().adapter!!.itemCount)

        // Leaving before the design for the editor arrives.
        activity.list().tapRow(0)
        // The same early leave, this time while the editor's design is still being fetched.
        activity.findViewById<View>(R.id.openEditorButton).performClick()
        activity.supportFragmentManager.popBackStackImmediate()
        idle()
        assertTrue(activity.current() is ItemsFragment)
    }

    @Test
    fun adminListsOpenOneSelectedDesignDeleteAndSync() {
        val favourites = FirebaseFirestore.getInstance().collection("item_favoritoskk")
        for (screen in listOf(CloudMultiFragment(), CloudMultiXFragment())) {
            // The previous pass deleted a and kept b; deleting and re-adding both restores the
            // starting set.
            favourites.document("b").delete()
            favourites.document("a").set(design("a"))
            favourites.document("b").set(design("b"))
            val activity = launch()
            activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, screen).addToBackStack(null).commit()
            idle()
            val grid = activity.list()
            grid.tapRow(0)
            // With two rows selected, the editor button must open nothing.
            grid.tapRow(1)
            activity.tap(R.id.openEditorButton)
            assertNull(activity.shown(R.id.admincontainer))
            // Tapping row 1 again deselects it, leaving only a selected, which the editor then
            // receives without its capture.
            grid.tapRow(1)
            activity.tap(R.id.openEditorButton)
            assertEquals(layer("a"), activity.editorItem(R.id.admincontainer))
            activity.back()

            // Delete removes the selected a from Firestore and from the grid. Sync copies what
            // remains, capture included, to the database node of the same name.
            activity.tap(R.id.deleteButton)
            assertEquals(listOf("b"), FirebaseFirestore.getInstance().collection("item_favoritoskk").get().result.map { it.id })
            assertEquals(1, grid.adapter!!.itemCount)
            activity.tap(R.id.syncToRealtimeButton)
            assertEquals(design("b"), db("item_favoritoskk").get().result.child("b").value)
        }
    }

    @Test
    fun gulaDesignOpensInTheEditorWithoutItsCapture() {
        db("item_gulax").setValue(mapOf("d1" to design("d1"), "skip" to "text"))
        val activity = launch()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, GulaFragment()).addToBackStack(null).commit()
        idle()
        val list = activity.list()
        assertEquals(1, list.adapter!!.itemCount)
        list.tapRow(0)
        assertEquals(layer("d1"), activity.editorItem(R.id.fragment_container))
    }
}
