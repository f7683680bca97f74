/*
 * Loads one Firestore document from the "plskits" collection, whose id arrives as "itemId", and
 * shows its image URLs in a two-column grid four at a time. fetchImages turns the document's
 * numerically keyed string fields into a list sorted from highest to lowest key, records the count
 * in totalItems, and copies only the slice for currentPage into images before redrawing. The
 * previous and next buttons change currentPage and fetch the whole document again. Tapping an
 * image opens ImagePreviewFragment when a data connection is available, and the banner created in
 * onCreateView is loaded in onViewCreated, which runs afterwards.
 */
package evtelor.tnt.footballkits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.FirebaseFirestore

import evtelor.tnt.R
import evtelor.tnt.adconfing.AdNativeBanner2
import evtelor.tnt.block.ConnectionChecker
import evtelor.tnt.databinding.FragmentItemTeamsBinding
import evtelor.tnt.footballkits.dataadapter.CompetitionImageAdapter

class CompetitionItemFragment : Fragment() {

    private lateinit var binding: FragmentItemTeamsBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CompetitionImageAdapter
    private lateinit var adNativeBanner: AdNativeBanner2


    private val firestore = FirebaseFirestore.getInstance()
    private val images = mutableListOf<String>()
    /**
     * Zero-based page index; as a field it outlives view recreation, so returning from the back
     * stack fetches the same page again.
     */
    private var currentPage = 0
    private val itemsPerPage = 4
    /**
     * Set only after a fetch succeeds, so until then the next button does nothing, because (0 + 1)
     * * 4 < 0 is false.
     */
    private var totalItems = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemTeamsBinding.inflate(inflater, container, false)
        adNativeBanner = AdNativeBanner2(requireContext())

        // Recibir el nombre del nodo como argumento
        val nodeName = arguments?.getString("itemId") ?: "default"

        // Configurar RecyclerView
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        adapter = CompetitionImageAdapter(images) { imageUrl ->
            handleImageClick(imageUrl)
        }
        recyclerView.adapter = adapter


        // Cargar datos desde Firestore
        fetchImages(nodeName)

        // Configurar botones de paginación
        binding.btnPrevious.setOnClickListener {
            if (currentPage > 0) {
                currentPage--
                loadImages(nodeName)
            }
        }
        binding.btnNext.setOnClickListener {
            // Advances only if the next page would start before the end. With 10 images, page 1
            // gives 8 < 10 and moves to page 2, while on page 2 the check 12 < 10 fails.
            if ((currentPage + 1) * itemsPerPage < totalItems) {
                currentPage++
                loadImages(nodeName)
            }
        }
        binding.root.setOnClickListener{
            // Consumir el toque para evitar que el padre lo maneje
        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adContainer = view.findViewById<ViewGroup>(R.id.adContainer)
        adNativeBanner.loadBannerAd(adContainer)
    }

    private fun fetchImages(nodeName: String) {
        firestore.collection("plskits").document(nodeName).get()
            .addOnSuccessListener { documentSnapshot ->
                images.clear()
                if (documentSnapshot.exists()) {
                    // Obtenemos todas las claves del documento y las convertimos a Int para ordenar
                    val allImages = documentSnapshot.data?.entries
                        ?.mapNotNull { entry ->
                            val key = entry.key.toIntOrNull() // Clave numérica
                            val value = entry.value as? String // URL de la imagen
                            // Pairs with a non-integer key or a non-string value become null and
                            // mapNotNull drops them. Keys such as "1" and "01" both map to 1, and
                            // the toMap below keeps whichever comes later.
                            if (key != null && value != null) key to value else null
                        }
                        ?.toMap()?.toList() // Una sola URL por clave numérica
                        ?.sortedByDescending { it.first } // Ordenamos de mayor a menor clave
                        ?.map { it.second } // Obtenemos las URLs ordenadas

                    // Aplicar paginación
                    totalItems = allImages?.size ?: 0
                    // Example with 10 images: page 2 gives start 8 and end minOf(12, 10) = 10, so
                    // only the last two URLs are shown.
                    val start = currentPage * itemsPerPage
                    val end = minOf(start + itemsPerPage, totalItems)

                    // A start at or past the end leaves images empty. When the check passes,
                    // totalItems is above zero, so allImages cannot be null at the !!.
                    if (start < totalItems) {
                        images.addAll(allImages!!.subList(start, end))
                    }
                    adapter.notifyDataSetChanged()
                }
            }
    }

    private fun loadImages(nodeName: String) {
        fetchImages(nodeName)
    }

    private fun handleImageClick(imageUrl: String) {
        // Si no hay conexión a Internet, mostrar el Toast
        if (!ConnectionChecker(requireContext()).isDataConnectionAvailable()) {
            Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT).show()
            return
        }

        // Navegar al fragmento que muestra la imagen
        val fragment = ImagePreviewFragment()
        val bundle = Bundle()
        bundle.putString("imageUrl", imageUrl)
        fragment.arguments = bundle

        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }
}
