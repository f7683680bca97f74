/*
 * Shows a three-column grid of image URLs read once from the Firestore document "item_cuerpo" in
 * the "plskits" collection, and reports clicks to a registered callback. onCreateView creates the
 * list and adapter, then starts the fetch. The success listener fills that same list in place and
 * refreshes the adapter. The callback gets a one-based position and the URL.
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

class item_partes : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private val firestore = FirebaseFirestore.getInstance()
    private lateinit var imageAdapter: ImageAdapter

    private var onImageSelectedListener2: ((Int, String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_item_camiseta, container, false)

        // Configurar RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        val imageList = mutableListOf<String>()


        // The adapter and fetchImages share imageList, so URLs added later by the success listener
        // appear after notifyDataSetChanged without building a new adapter.
        imageAdapter = ImageAdapter(imageList) { position ->
            val selectedImageUrl = imageList[position]
            // The position is sent one-based, so tapping the first cell passes 1. With no listener
            // registered, taps do nothing.
            onImageSelectedListener2?.invoke(position + 1, selectedImageUrl)


        }

        recyclerView.adapter = imageAdapter
        // Obtener imágenes desde Firestore
        fetchImages(imageList)

        return view
    }


    private fun fetchImages(imageList: MutableList<String>) {

        firestore.collection("plskits")
            .document("item_cuerpo")
            .get()
            .addOnSuccessListener { documentSnapshot ->
                imageList.clear()

                if (documentSnapshot.exists()) {
                    // Only fields with an integer-parsable key and a String value are kept, so "3"
                    // mapped to a URL stays and "logo" is dropped. Sorting is numeric and
                    // descending, so keys 1, 2 and 10 list as 10, 2, 1.
                    val imagesMap = documentSnapshot.data
                        ?.mapNotNull { (key, value) ->
                            val position = key.toIntOrNull()
                            val imageUrl = value as? String
                            position?.let { imageUrl?.let { url -> position to url } }
                        }
                        ?.toMap()

                    // Ordenar el mapa por clave (posición numérica) y agregar las URLs en el orden correcto
                    imagesMap?.toSortedMap(compareByDescending<Int> { it })?.forEach { (_, url) ->
                        imageList.add(url)
                    }

                    imageAdapter.notifyDataSetChanged()
                }

               }
            .addOnFailureListener { exception ->
                Log.e("item_partes", "Error al cargar imágenes: ${exception.message}")
            }
    }

    /**
     * Each call replaces the previous listener, and only the latest one receives clicks.
     */
    fun setOnImageSelectedListener2(listener: (Int, String) -> Unit) {
        onImageSelectedListener2 = listener
    }
}
