package evtelor.tnt.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import evtelor.tnt.R
import evtelor.tnt.adapter.ImageAdapter
import evtelor.tnt.clases.SharedViewModel2

class item_variable : Fragment() {

    private val TAG = "item_variable"

    private lateinit var recyclerView: RecyclerView
    private lateinit var imageAdapter: ImageAdapter

    private var onImageSelectedListener: ((String) -> Unit)? = null
    private var onImageSelectedListener2: ((Int, String) -> Unit)? = null

    private lateinit var databaseReference: DatabaseReference
    private var valueEventListener: ValueEventListener? = null // removed when the view is destroyed
    private val imageList = mutableListOf<String>() // Lista de URLs de imágenes


    private lateinit var sharedViewModel: SharedViewModel2

    /**
     * This runs after onCreateView, so the adapter built here replaces that one. Clicks then
     * publish the URL to the shared ViewModel and onImageSelectedListener instead of calling
     * onImageSelectedListener2.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Obtén el ViewModel compartido
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel2::class.java)

        // Configura el adaptador para pasar URLs seleccionadas
        imageAdapter = ImageAdapter(imageList) { position ->
            val selectedImageUrl = imageList[position]
            sharedViewModel.selectedImageUrl.value = selectedImageUrl // Comparte la URL al ViewModel
            onImageSelectedListener?.invoke(selectedImageUrl)
        }
        recyclerView.adapter = imageAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_item_camiseta, container, false)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        imageAdapter = ImageAdapter(imageList) { position ->
            val selectedImageUrl = imageList[position]
            // The position passed on is 1-based.
            onImageSelectedListener2?.invoke(position + 1, selectedImageUrl)

        }
        recyclerView.adapter = imageAdapter

        // Recupera el nodo seleccionado desde el Bundle
        val selectedNode = arguments?.getString("selectedNode")
        if (selectedNode != null) {
        databaseReference = FirebaseDatabase.getInstance().getReference(selectedNode)
            Log.d(TAG, "Referencia de Firebase: $databaseReference")
            loadImages()
        } else {
            Log.e(TAG, "No se recibió ningún nodo seleccionado.")

        }

        return view
    }

    private fun loadImages() {
        // The listener fires once for the current data and again on every later change at this
        // path, until the view is destroyed.
        valueEventListener = databaseReference.addValueEventListener(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Log.d(TAG, "Datos recibidos: ${dataSnapshot.value}")
                // Each snapshot rebuilds the whole list, so updates replace entries rather than
                // appending duplicates.
                imageList.clear() // Limpia la lista
                for (child in dataSnapshot.children) {
                    val imageUrl = child.getValue(String::class.java)
                    Log.d(TAG, "Imagen encontrada: $imageUrl")

                    // Null or blank values are skipped, so adapter positions count only the URLs
                    // that were kept.
                    if (!imageUrl.isNullOrBlank()) {
                        imageList.add(imageUrl)
                    }
                }
                imageAdapter.notifyDataSetChanged()
            }



            override fun onCancelled(databaseError: DatabaseError) {
                Log.e(TAG, "Error al cargar datos: ${databaseError.message}")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        valueEventListener?.let { databaseReference.removeEventListener(it) }
    }

    fun setOnImageSelectedListener(listener: (String) -> Unit) {
        onImageSelectedListener = listener
    }
}
