/*
 * Shows images from the Firebase Realtime Database node carousel_images2 in a horizontal list and
 * moves forward one item every three seconds. onCreateView sets up the RecyclerView and registers
 * a value listener. Each data snapshot replaces carouselItems, rebuilds the adapter and, if no
 * loop is active, posts carouselRunnable on a main-thread Handler. The runnable reposts itself
 * while items exist, and isCarouselRunning keeps a second loop from starting. onPause cancels the
 * loop, onResume restarts it once items are loaded, and onDestroyView unregisters the listener.
 */
package evtelor.tnt.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import evtelor.tnt.R
import evtelor.tnt.adapter.CarruselAdapter
import evtelor.tnt.item.CarouselItem

class CarouselFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var carouselAdapter: CarruselAdapter
    private val carouselItems = ArrayList<CarouselItem>()
    /**
     * The Handler is bound to the main looper, so the runnable may touch the RecyclerView. onPause
     * removes the runnable through this same instance.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 3000L
    /**
     * Index of the item last scrolled to. It is reset to 0 whenever the adapter is rebuilt.
     */
    private var currentPosition = 0
    /**
     * True while a carouselRunnable post is pending. It is checked before every postDelayed so
     * only one loop runs at a time.
     */
    private var isCarouselRunning = false
    /**
     * Kept so that onDestroyView removes exactly the listener registered here.
     */
    private var carouselListener: ValueEventListener? = null

    private lateinit var database: FirebaseDatabase
    private lateinit var databaseReference: DatabaseReference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_carousel, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        // Horizontal and not reversed, so position 0 is the leftmost item.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        database = FirebaseDatabase.getInstance()
        databaseReference = database.reference.child("carousel_images2")

        loadImages()

        return view
    }

    private fun loadImages() {
        loadImagesFromFirebase()
    }

    private fun loadImagesFromFirebase() {
        carouselListener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val firebaseItems = mutableListOf<CarouselItem>()
                for (dataSnapshot in snapshot.children) {
                    val url = dataSnapshot.child("url").getValue(String::class.java)
                    val text = dataSnapshot.child("text").getValue(String::class.java)
                    // Children without a url string are skipped. A null text is passed through as
                    // it is.
                    if (url != null) {
                        firebaseItems.add(CarouselItem(url, text))
                    }
                }
                // Replaces the previous contents, so an entry removed from the database also
                // leaves the carousel.
                carouselItems.clear()
                carouselItems.addAll(firebaseItems)
                // The listener stays registered until the view goes, so this runs again on every
                // change under carousel_images2 and rebuilds the adapter each time.
                setupAdapter()
                // Later snapshots do not post again. The pending runnable reads the new item count
                // on its next run.
                if (!isCarouselRunning) {
                    handler.postDelayed(carouselRunnable, delayMillis)
                    isCarouselRunning = true
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun setupAdapter() {
        carouselAdapter = CarruselAdapter(carouselItems)
        recyclerView.adapter = carouselAdapter

        // Starts over at the first item, because the old position might lie beyond the size of the
        // new data.
        currentPosition = 0
        recyclerView.scrollToPosition(currentPosition)
    }

    /**
     * This is posted only after setupAdapter has run, either from onDataChange or from onResume
     * once carouselItems holds data, so carouselAdapter is initialized when it is read here.
     */
    private val carouselRunnable = object : Runnable {
        override fun run() {
            // With no items the runnable does not reschedule itself, so the loop stops and the
            // next data change may start it again.
            if (carouselAdapter.itemCount > 0) {
                // Wraps around at the end. With 4 items, position 3 becomes (3+1)%4 = 0 and
                // scrolls back to the start.
                currentPosition = (currentPosition + 1) % carouselAdapter.itemCount
                recyclerView.smoothScrollToPosition(currentPosition) // Solo usamos smoothScrollToPosition
                handler.postDelayed(this, delayMillis)
            } else {
                isCarouselRunning = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops the pending post so nothing scrolls while paused. Clearing the flag lets onResume
        // or the next snapshot start the loop again.
        handler.removeCallbacks(carouselRunnable)
        isCarouselRunning = false
    }

    override fun onResume() {
        super.onResume()
        if (carouselItems.isNotEmpty() && !isCarouselRunning) {
            handler.postDelayed(carouselRunnable, delayMillis)
            isCarouselRunning = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        carouselListener?.let { databaseReference.removeEventListener(it) }
    }
}
