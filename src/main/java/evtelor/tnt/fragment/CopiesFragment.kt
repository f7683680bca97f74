package evtelor.tnt.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import evtelor.tnt.R
import evtelor.tnt.adapter.ImageAdapter

class CopiesFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var imageAdapter: ImageAdapter
    private var imageList = mutableListOf<String>()
    private var onImageSelectedListener2: ((Int, String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_item_camiseta, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)

        // The adapter position is used directly as an index into imageList.
        imageAdapter = ImageAdapter(imageList) { position ->
            val selectedImageUrl = imageList[position] // Imagen seleccionada
            Log.d("CopiesFragment", "Imagen seleccionada: Posición: $position, URL: $selectedImageUrl")

            // Pasar la URL y su posición al listener
            onImageSelectedListener2?.invoke(position + 1, selectedImageUrl)
        }
        recyclerView.adapter = imageAdapter

        // Cargar las URLs de las imágenes desde el Bundle
        val copiesData: String? = arguments?.getString("copiesData")
        // Without the argument the grid stays empty.
        copiesData?.let {
            val gson = Gson()
            val listType = object : TypeToken<List<Map<String, String>>>() {}.type
            val copiesList: List<Map<String, String>> = gson.fromJson(it, listType)

            // Extraer solo los valores (URLs) de cada HashMap. Emptied first: a view created again
            // on the kept instance would otherwise show each twice.
            imageList.clear()
            imageList.addAll(copiesList.flatMap { it.values})
            imageAdapter.notifyDataSetChanged()
        }

        return view
    }

    /**
     * Taps made before a listener is set are only logged.
     */
    fun setOnImageSelectedListener2(listener: (Int, String) -> Unit) {
        onImageSelectedListener2 = listener
    }
}
