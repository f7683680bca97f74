/*
 * Shows a five-column grid of entries kept live from a Firebase Realtime Database path named by
 * the databaseKey argument. onCreateView wires MarcasAdapter over the shared imageList and
 * attaches a value listener, whose callback rebuilds that list on every change. onDestroyView
 * detaches the listener using the reference and listener saved as fields. A tap reports its
 * 1-based position and the entry's second string to the listener set through
 * setOnImageSelectedListener.
 */
package evtelor.tnt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import evtelor.tnt.R
import evtelor.tnt.adapter.MarcasAdapter
import evtelor.tnt.block.ConnectionChecker

class DynamicMarcasFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var imageAdapter: MarcasAdapter

    private var databaseKey: String? = null

    /**
     * Each pair holds a child's "1" value first and its "2" value second, and the adapter reads
     * this same list.
     */
    private val imageList = mutableListOf<Pair<String, String>>()

    private var onImageSelectedListener: ((Int, String) -> Unit)? = null

    private lateinit var connectionChecker: ConnectionChecker

    // The value listener and its reference, kept to remove it when the view is destroyed.
    private var databaseRef: DatabaseReference? = null
    private var valueEventListener: ValueEventListener? = null

    companion object {

        fun newInstance(databaseKey: String): DynamicMarcasFragment {
            val fragment = DynamicMarcasFragment()
            val args = Bundle().apply { putString("databaseKey", databaseKey) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_item_camiseta, container, false)

        databaseKey = arguments?.getString("databaseKey")

        connectionChecker = ConnectionChecker(requireContext())

        recyclerView = view.findViewById(R.id.recyclerView)

        recyclerView.layoutManager = GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)

        imageAdapter = MarcasAdapter(imageList) { position ->

            val documentKey = imageList[position].second

            // The host gets the second string, not the first: for the third tile it receives 3 and
            // that entry's "2" value.
            onImageSelectedListener?.invoke(position + 1, documentKey)

        }


        recyclerView.adapter = imageAdapter

        loadImagesFromFirebase()

        return view

    }

    private fun loadImagesFromFirebase() {

        // Returning early attaches no listener, so valueEventListener stays null and the removal
        // in onDestroyView does nothing.
        if (!connectionChecker.isDataConnectionAvailable()) return

        val databaseKey = databaseKey ?: return

        if (databaseKey.isBlank()) return

        val databaseRef = FirebaseDatabase.getInstance().getReference(databaseKey)

        // This listener fires once with the current data and again on every later change, until
        // the view is destroyed. Each call rebuilds the list from scratch.
        this.databaseRef = databaseRef
        valueEventListener = databaseRef.addValueEventListener(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {

                imageList.clear()

                for (snapshot in dataSnapshot.children) {

                    val itemId = snapshot.child("1").getValue(String::class.java)

                    val documentKey = snapshot.child("2").getValue(String::class.java)

                    // A child with either value missing or blank is skipped, so positions count
                    // only the children that were kept.
                    if (!itemId.isNullOrBlank() && !documentKey.isNullOrBlank()) {

                        imageList.add(Pair(itemId, documentKey))

                    }

                }

                imageAdapter.notifyDataSetChanged()

            }

            // Cancellation is ignored, so the grid keeps whatever it showed last.
            override fun onCancelled(databaseError: DatabaseError) {}

        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView adds a new listener each time the view is rebuilt. Removing it here stops
        // callbacks into a destroyed view and keeps listeners from piling up.
        valueEventListener?.let { databaseRef?.removeEventListener(it) }
    }

    fun setOnImageSelectedListener(listener: (Int, String) -> Unit) {

        onImageSelectedListener = listener

    }

}
