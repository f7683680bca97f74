/*
 * Shows a three-column grid of image URLs read once from one Firestore document in the plskits
 * collection. The document id comes from the databaseKey argument set by newInstance. onCreateView
 * builds the adapter over the shared imageList and then starts the load, and the success callback
 * refills that same list and notifies the adapter. A tap goes back to the host through the
 * listener set with setOnImageSelectedListener, which receives a 1-based position and the URL.
 */
package evtelor.tnt.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import evtelor.tnt.R
import evtelor.tnt.adapter.ImageAdapter
import evtelor.tnt.block.ConnectionChecker

class DynamicItemFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var imageAdapter: ImageAdapter

    private var documentKey: String? = null

    /**
     * The adapter reads this same list, so it is changed in place and each change is followed by a
     * notify call.
     */
    private val imageList = mutableListOf<String>()

    private val firestore = FirebaseFirestore.getInstance()

    private var onImageSelectedListener: ((Int, String) -> Unit)? = null

    private lateinit var connectionChecker: ConnectionChecker

    companion object {
        fun newInstance(databaseKey: String): DynamicItemFragment {
            val fragment = DynamicItemFragment()
            val args = Bundle().apply { putString("databaseKey", databaseKey) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View? {

        val view = inflater.inflate(R.layout.fragment_item_camiseta, container, false)

        documentKey = arguments?.getString("databaseKey")

        connectionChecker = ConnectionChecker(requireContext())

        recyclerView = view.findViewById(R.id.recyclerView)

        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        imageAdapter = ImageAdapter(imageList) { position ->
            val imageKey = position + 1
            val imageUrl = imageList[position]
            onImageSelectedListener?.invoke(imageKey, imageUrl)
        }

        recyclerView.adapter = imageAdapter

        loadImagesFromFirestore()

        return view
    }

    private fun loadImagesFromFirestore() {

        // If there is no connection, or the id is missing or blank, the grid stays empty and
        // nothing tries the load again later.
        if (!connectionChecker.isDataConnectionAvailable()) return

        val documentKey = documentKey ?: return

        if (documentKey.isBlank()) return

        val collectionRef = firestore.collection("plskits")

        collectionRef.document(documentKey).get()

            .addOnSuccessListener { document ->

                imageList.clear()

                if (document.exists()) {

                    // Numeric field names with string values, highest number first
                    val imageUrls = document.data?.mapNotNull { (key, value) ->

                        key.toIntOrNull()?.let { index ->
                            (value as? String)?.let { url -> index to url }

                        }

                    }?.toMap()?.toSortedMap(compareByDescending { it })?.values


                    // imageUrls is ordered by integer key, so fields "10", "2" and "1" arrive as
                    // 10, 2, 1 rather than in text order. Fields "01" and "1" both parse to 1, and
                    // toMap keeps whichever came later. Non-numeric keys and non-string values are
                    // dropped.
                    imageUrls?.forEach { url ->
                        imageList.add(url)
                    }

                    imageAdapter.notifyDataSetChanged()

                }

            }
            .addOnFailureListener { Log.e("DynamicItemFragment", "Error al cargar imágenes: ${it.message}") }

    }

    fun setOnImageSelectedListener(listener: (Int, String) -> Unit) {
        onImageSelectedListener = listener
    }

}
