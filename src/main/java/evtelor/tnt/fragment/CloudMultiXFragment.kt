/*
 * Lists the documents of the item_favoritoskk Firestore collection as a two-column grid, six per
 * page. From there the user can delete the selected ones, open a single selected one in
 * AdminEditorFragment, or copy the whole collection into Realtime Database under the same key.
 * Loading fills favoritosList with (document id, data) pairs and resets to page 0, and
 * updateRecyclerView then slices the current page into the adapter. The adapter reports selected
 * ids back through onSelectionChanged, which drives the delete button and selectedItem. The
 * binding exists only between onCreateView and onDestroyView, so every access goes through a
 * null-safe call.
 */
package evtelor.tnt.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import evtelor.tnt.R
import evtelor.tnt.adapter.FavoritosMultiAdapter
import evtelor.tnt.databinding.FragmentMultiBinding

class CloudMultiXFragment : Fragment() {
    private var binding: FragmentMultiBinding? = null
    /**
     * Full, unpaged list of (document id, document data) pairs in query order; each page is sliced
     * from it.
     */
    private val favoritosList = mutableListOf<Pair<String, Map<String, List<Map<String, String>>>>>()

    /**
     * Set only when exactly one item is selected; otherwise null, which makes the editor button do
     * nothing.
     */
    private var selectedItem: Pair<String, Map<String, List<Map<String, String>>>>? = null
    private var currentPage = 0
    private val itemsPerPage = 6

    // Adaptador con la lógica de selección
    private val favoritosMultiAdapter: FavoritosMultiAdapter by lazy {
        // Starts with an empty map; data arrives through updateData once the Firestore query
        // succeeds, and the callback receives the set of selected ids.
        FavoritosMultiAdapter(emptyMap()) { selected ->
            onSelectionChanged(selected)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMultiBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configurar RecyclerView
        binding?.favoritesRecyclerView?.apply {
            layoutManager = GridLayoutManager(requireContext(), 2) // Configura el número de columnas en grilla
            adapter = favoritosMultiAdapter
        }

        // Configurar botones
        binding?.btnNext?.setOnClickListener { nextPage() }
        binding?.btnPrevious?.setOnClickListener { prevPage() }
        binding?.openEditorButton?.setOnClickListener { selectedItem?.let { sendItemToAdminEditor(it.second) } }
        binding?.deleteButton?.setOnClickListener { deleteSelectedItems() }

        // Cargar datos desde Firestore al inicio
        loadFavoritesFromFirestore()

        // Configurar botón de sincronización
        binding?.syncToRealtimeButton?.setOnClickListener {
            syncFavoritesToRealtimeDatabase()
        }
    }

    private fun onSelectionChanged(selectedItems: Set<String>) {
        // Habilitar o deshabilitar el botón de eliminación
        binding?.deleteButton?.isEnabled = selectedItems.isNotEmpty()
        // singleOrNull yields null for zero or several ids, so selecting two items clears
        // selectedItem while delete stays enabled.
        selectedItem = selectedItems.singleOrNull()?.let { id -> favoritosList.find { it.first == id } }
    }

    // Función para eliminar múltiples ítems seleccionados de Firestore
    private fun deleteSelectedItems() {
        val selectedItems = favoritosMultiAdapter.getSelectedItems()
        if (selectedItems.isEmpty()) return

        val firestore = FirebaseFirestore.getInstance()

        // Sends one delete request per selected id; each completes on its own and only its outcome
        // is logged.
        for (itemKey in selectedItems) {
            firestore.collection("item_favoritoskk").document(itemKey)
                .delete()
                .addOnSuccessListener {
                    Log.d("CloudFavoritosFragment", "Ítem $itemKey eliminado con éxito de Firestore.")
                }
                .addOnFailureListener { error ->
                    Log.e("CloudFavoritosFragment", "Error al eliminar $itemKey: ${error.message}")
                }
        }

        // Actualizar lista después de eliminar
        loadFavoritesFromFirestore()
    }

    // Cargar datos desde Firestore
    private fun loadFavoritesFromFirestore() {
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("item_favoritoskk")
            .get()
            .addOnSuccessListener { querySnapshot ->
                favoritosList.clear()
                for (document in querySnapshot) {
                    val key = document.id
                    // Each document's fields are taken as a map from field name to a list of
                    // string maps.
                    val value = document.data as Map<String, List<Map<String, String>>>
                    favoritosList.add(key to value)
                }
                // Returns to the first page so the slice below stays within the freshly loaded
                // list.
                currentPage = 0
                updateRecyclerView()
            }
            .addOnFailureListener { error ->
                Log.e("CloudFavoritosFragment", "Error al cargar datos de Firestore: ${error.message}")
            }
    }

    // Actualizar la vista del RecyclerView
    private fun updateRecyclerView() {
        // Example: with 14 items on page 2, startIndex is 12 and endIndex is min(18, 14) = 14, so
        // two items show and Next is hidden. With no items, both indexes are 0 and the page is
        // empty.
        val startIndex = currentPage * itemsPerPage
        val endIndex = minOf(startIndex + itemsPerPage, favoritosList.size)

        // toMap turns the slice into the id-keyed map the adapter takes.
        val currentPageData = favoritosList.subList(startIndex, endIndex).toMap()
        favoritosMultiAdapter.updateData(currentPageData)

        // Mostrar u ocultar botones de navegación
        binding?.btnPrevious?.visibility = if (currentPage > 0) View.VISIBLE else View.GONE
        binding?.btnNext?.visibility = if (endIndex >= favoritosList.size) View.GONE else View.VISIBLE
    }

    // Navegar a la siguiente página
    private fun nextPage() {
        // Advances only if the next page would start inside the list: with 14 items, page 1 moves
        // on because 12 < 14, but page 2 stays because 18 is not less than 14.
        if ((currentPage + 1) * itemsPerPage < favoritosList.size) {
            currentPage++
            updateRecyclerView()
        }
    }

    // Navegar a la página anterior
    private fun prevPage() {
        if (currentPage > 0) {
            currentPage--
            updateRecyclerView()
        }
    }

    // Enviar datos a AdminEditorFragment
    private fun sendItemToAdminEditor(item: Map<String, List<Map<String, String>>>) {
        // The tetrisCapture field is dropped before the item is serialized to JSON for the editor.
        val filteredItem = item.filterKeys { it != "tetrisCapture" } // Excluir claves no deseadas
        val selectedItemJson = Gson().toJson(filteredItem)

        val fragment = AdminEditorFragment().apply {
            arguments = Bundle().apply {
                putString("selectedItem", selectedItemJson)
            }
        }

        // Replacing the admincontainer content and adding to the back stack lets Back return to
        // this list.
        parentFragmentManager.beginTransaction()
            .replace(R.id.admincontainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    // Sincronizar ítems desde Firestore a Realtime Database
    private fun syncFavoritesToRealtimeDatabase() {
        val firestore = FirebaseFirestore.getInstance()
        val realtimeDatabase = FirebaseDatabase.getInstance().reference

        // Queries the collection again instead of reusing favoritosList.
        firestore.collection("item_favoritoskk")
            .get()
            .addOnSuccessListener { querySnapshot ->
                val favoritosMap = mutableMapOf<String, Map<String, Any>>()
                for (document in querySnapshot) {
                    val key = document.id
                    val data = document.data
                    favoritosMap[key] = data
                }
                // setValue replaces everything under item_favoritoskk with this map, keyed by
                // document id.
                realtimeDatabase.child("item_favoritoskk").setValue(favoritosMap)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the destroyed view; later Firestore callbacks then skip the
        // binding-based button updates.
        binding = null
    }
}
