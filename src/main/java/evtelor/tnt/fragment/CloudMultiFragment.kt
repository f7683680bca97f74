/*
 * Lists documents of the Firestore collection item_favoritoskk in a two-column grid, six per page,
 * and acts on the ones the user selects. loadFavoritesFromFirestore fills favoritosList with pairs
 * of document id and fields, then resets to page 0. updateRecyclerView hands the slice for
 * currentPage to FavoritosMultiAdapter and shows or hides the paging buttons. The adapter reports
 * selected ids through onSelectionChanged, which enables deletion and keeps selectedItem only when
 * exactly one id is chosen; that item can be opened in AdminEditorFragment as JSON. Another button
 * copies the whole collection into the Realtime Database under the same name.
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

class CloudMultiFragment : Fragment() {

    /**
     * Set to null in onDestroyView, so every access uses safe calls and does nothing once the view
     * is gone.
     */
    private var binding: FragmentMultiBinding? = null
    /**
     * Created on first use with an empty map. Its rows arrive later through updateData.
     */
    private val favoritosMultiAdapter by lazy {
        FavoritosMultiAdapter(emptyMap(), ::onSelectionChanged)
    }
    /**
     * Pairs of Firestore document id and that document's fields, in the order the query returned
     * them. Paging indexes into this list.
     */
    private val favoritosList = mutableListOf<Pair<String, Map<String, List<Map<String, String>>>>>()
    private var currentPage = 0
    private val itemsPerPage = 6
    /**
     * Stays null when zero ids or several ids are selected, so the editor button then does
     * nothing.
     */
    private var selectedItem: Pair<String, Map<String, List<Map<String, String>>>>? = null // Almacena el ítem seleccionado

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMultiBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inicializar RecyclerView
        binding?.favoritesRecyclerView?.layoutManager = GridLayoutManager(requireContext(), 2) // 2 columnas
        binding?.favoritesRecyclerView?.adapter = favoritosMultiAdapter

        // Configurar ClickListeners para navegación
        binding?.btnNext?.setOnClickListener { nextPage() }
        binding?.btnPrevious?.setOnClickListener { prevPage() }

        // Configurar el botón openEditorButton para enviar datos a AdminEditorFragment
        binding?.openEditorButton?.setOnClickListener {
            selectedItem?.let {
                sendItemToAdminEditor(it.second) // Envía el ítem seleccionado
            }
        }

        // Configurar el botón de eliminación
        binding?.deleteButton?.setOnClickListener { deleteSelectedItems() }

        // Configurar el botón syncToRealtimeButton para sincronizar Firestore con Realtime Database
        binding?.syncToRealtimeButton?.setOnClickListener {
            syncFavoritesToRealtimeDatabase()
        }

        // Cargar y mostrar datos iniciales
        loadFavoritesFromFirestore()
    }

    // Manejar la selección de ítems
    private fun onSelectionChanged(selectedItems: Set<String>) {
        binding?.deleteButton?.isEnabled = selectedItems.isNotEmpty() // habilitar botón
        // singleOrNull gives null for an empty set or for more than one id. The id is then looked
        // up in favoritosList, so the result is also null when that list no longer holds it.
        selectedItem = selectedItems.singleOrNull()?.let { id -> favoritosList.find { it.first == id } }
    }

    // Función para eliminar ítems seleccionados
    private fun deleteSelectedItems() {
        val selectedItems = favoritosMultiAdapter.getSelectedItems()
        // An empty selection returns before any Firestore call.
        if (selectedItems.isEmpty()) return

        val db = FirebaseFirestore.getInstance()
        // Sends one delete request per selected id, and each request logs its own outcome. One
        // failure does not stop the other requests.
        selectedItems.forEach { id ->
            db.collection("item_favoritoskk").document(id).delete()
                .addOnSuccessListener {
                    Log.d("CloudFavoritosFragment", "Ítem $id eliminado con éxito de Firestore.")
                }
                .addOnFailureListener { exception ->
                    Log.e("CloudFavoritosFragment", "Error al eliminar $id: ${exception.message}")
                }
        }
        loadFavoritesFromFirestore() // Recargar la lista para reflejar cambios
    }

    private fun loadFavoritesFromFirestore() {
        val db = FirebaseFirestore.getInstance()
        db.collection("item_favoritoskk")
            .get()
            .addOnSuccessListener { result ->
                favoritosList.clear()
                for (document in result) {
                    // The cast is unchecked. Each field value is taken to be a list of string
                    // maps, and a value of another shape fails only when it is later read as that
                    // type.
                    favoritosList.add(document.id to (document.data as Map<String, List<Map<String, String>>>))
                }
                // Goes back to the first page so the slice taken next stays within the new list,
                // which may be shorter.
                currentPage = 0
                updateRecyclerView()
            }
            .addOnFailureListener { exception ->
                Log.e("CloudFavoritosFragment", "Error al cargar datos de Firestore: ${exception.message}")
            }
    }

    private fun updateRecyclerView() {
        // Example: with 14 items, page 2 gives startIndex 12 and endIndex min(18, 14) = 14. Two
        // items are shown and btnNext is hidden.
        val startIndex = currentPage * itemsPerPage
        val endIndex = minOf((currentPage + 1) * itemsPerPage, favoritosList.size)

        // toMap keeps the order of the slice, so the grid shows the items in list order.
        val currentItems = favoritosList.subList(startIndex, endIndex).toMap()
        favoritosMultiAdapter.updateData(currentItems)

        binding?.btnPrevious?.visibility = if (currentPage > 0) View.VISIBLE else View.GONE
        binding?.btnNext?.visibility = if (endIndex < favoritosList.size) View.VISIBLE else View.GONE
    }

    private fun nextPage() {
        // Moves on only if the next page would start inside the list. With 12 items on page 1, 2*6
        // = 12 is not below 12, so nothing happens.
        if ((currentPage + 1) * itemsPerPage < favoritosList.size) {
            currentPage++
            updateRecyclerView()
        }
    }

    private fun prevPage() {
        if (currentPage > 0) {
            currentPage--
            updateRecyclerView()
        }
    }

    // Enviar el ítem seleccionado al AdminEditorFragment para edición
    private fun sendItemToAdminEditor(item: Map<String, List<Map<String, String>>>) {
        // Elimina el tetrisCapture antes de enviarlo al editor
        val itemWithoutCapture = item.filterKeys { key -> key != "tetrisCapture" }

        // Convierte el ítem sin tetrisCapture a JSON
        val jsonItem = Gson().toJson(itemWithoutCapture)

        // Sends the item without its tetrisCapture field, as a JSON string under the argument key
        // selectedItem.
        val fragment = AdminEditorFragment().apply {
            arguments = Bundle().apply {
                putString("selectedItem", jsonItem) // Incluye solo los demás datos
            }
        }

        // Replaces whatever is in admincontainer and adds the change to the back stack, so Back
        // returns to this list.
        parentFragmentManager.beginTransaction()
            .replace(R.id.admincontainer, fragment)
            .addToBackStack(null)
            .commit()
    }


    /**
     * Reads the collection again instead of using favoritosList, so every document is copied, not
     * only the current page.
     */
    private fun syncFavoritesToRealtimeDatabase() {
        val firestore = FirebaseFirestore.getInstance()
        val database = FirebaseDatabase.getInstance().reference

        // Extraer todos los datos de Firestore
        firestore.collection("item_favoritoskk")
            .get()
            .addOnSuccessListener { result ->
                val firestoreData = mutableMapOf<String, Any>()
                // Builds a single map from document id to full field data. setValue then replaces
                // the whole item_favoritoskk node with it, so entries that exist only in the
                // Realtime Database are removed.
                for (document in result) {
                    // Guardar cada documento como un mapa con todos sus campos
                    firestoreData[document.id] = document.data
                }

                // Enviar todos los datos de Firestore a Realtime Database
                database.child("item_favoritoskk").setValue(firestoreData)
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding. Firestore callbacks that arrive later skip their button and
        // visibility updates.
        binding = null
    }
}
