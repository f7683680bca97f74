/*
 * Shows a paged two-column grid of items taken from JSON documents whose URLs are stored under two
 * Firebase Realtime Database references. onViewCreated wires the buttons and starts one
 * single-value read per reference. Each URL found is downloaded and parsed on an IO coroutine, and
 * the items are then merged on the main thread into favoritosList, sorted by "order", and handed
 * to the adapter four per page. Selecting an item enables the copy-link and editor buttons, and
 * the editor receives the item as JSON without its tetrisCapture entry. currentPage, lastPage and
 * favoritosList are shared by every finished load and every navigation click, and each of them
 * updates all three together.
 */
package evtelor.tnt.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import evtelor.tnt.MainActivity2
import evtelor.tnt.R
import evtelor.tnt.adapter.FavoritosAdapter
import evtelor.tnt.adconfing.AdNativeBanner2
import evtelor.tnt.databinding.FragmentJsonCloudBinding
import androidx.fragment.app.Fragment

class CloudJsonFragment : Fragment() {

    private var binding: FragmentJsonCloudBinding? = null
    /**
     * Zero-based page index, kept between 0 and lastPage.
     */
    private var currentPage = 0
    /**
     * Highest valid page index: 9 items give (9 - 1) / 4 = 2, so pages 0 to 2.
     */
    var lastPage = 0
    /**
     * Each pair holds an item key and its fields, where each field is a list of string maps; the
     * list is rebuilt from itemsByUrl after every load.
     */
    val favoritosList = mutableListOf<Pair<String, Map<String, List<Map<String, String>>>>>()
    // The items of each loaded JSON URL, so a reload of one URL replaces only its own items.
    private val itemsByUrl = mutableMapOf<String, List<Pair<String, Map<String, List<Map<String, String>>>>>>()
    private lateinit var adNativeBanner: AdNativeBanner2

    /**
     * Starts with an empty map and is filled only through updateDisplayedItems; a tapped item is
     * passed to onItemSelected.
     */
    private val favoritosAdapter by lazy {
        FavoritosAdapter(emptyMap()) { selected ->
            onItemSelected(selected)
        }
    }

    //Fire base realtime database
    private val database = FirebaseDatabase.getInstance()
    /**
     * The keys of these two references are also used as the collection name, which appears only in
     * log messages.
     */
    private val tetrisUrlRef = database.getReference("cara_pls")
    private val pepeUrlRef = database.getReference("cuerpo_pls")

    // Estado para selección
    private var selectedItem: Pair<String, Map<String, List<Map<String, String>>>>? = null
    private var selectedUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentJsonCloudBinding.inflate(inflater, container, false)
        adNativeBanner = AdNativeBanner2(requireContext())
        // The flag belongs to the fragment instance, so onCreateView can run again when the view
        // is rebuilt from the back stack without showing the interstitial a second time.
        if (shouldShowAd) {
            (activity as? MainActivity2)?.showInterstitial() // Mostrar intersticial
            shouldShowAd = false // Evitar que se muestre al volver
        }
        return binding?.root
    }
    private val itemsPerPage = 4
    private var shouldShowAd = true // Se usará para no mostrar el anuncio al volver atrás

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.favoritesRecyclerView?.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = favoritosAdapter
        }

        binding?.openEditorButton?.setOnClickListener {
            selectedItem?.let { sendItemToAdminEditor(it.second) }
        }

        binding?.btnPrevious?.setOnClickListener {
            // On the first page, Previous leaves the fragment instead of paging, but only when the
            // back stack has an entry to pop.
            if (currentPage > 0) {
                currentPage--
                updateDisplayedItems()
                updateNavigationButtons()
            } else {
                closeFragment()
            }
        }

        binding?.btnNext?.setOnClickListener {
            // lastPage bounds Next, and updateNavigationButtons also disables the button on the
            // last page.
            if (currentPage < lastPage) {
                currentPage++
                updateDisplayedItems()
                updateNavigationButtons()
            }
        }
        //Carga el banner nativo
        val adContainer: ViewGroup = view.findViewById(R.id.adContainer)
        adNativeBanner.loadBannerAd(adContainer)

        binding?.copyLinkButton?.setOnClickListener {
            selectedUrl?.let { copyToClipboard(it) }
        }

        // Both reads are asynchronous and may finish in either order; the merge sorts all items,
        // so the result does not depend on which finishes first.
        loadUrlAndThenJson(tetrisUrlRef)  // Carga TETRIS primero
        loadUrlAndThenJson(pepeUrlRef)    // Luego carga PEPE

    }

    fun onItemSelected(item: Pair<String, Map<String, List<Map<String, String>>>>) {
        selectedItem = item

        // Obtener la url del primer tetrisCapture
        val tetrisCaptureUrl = item.second["tetrisCapture"]?.firstOrNull()?.get("url")
        // The URL stays null when the first tetrisCapture entry has no "url" key, and the copy
        // button then stays disabled.
        selectedUrl = tetrisCaptureUrl

        binding?.openEditorButton?.isEnabled = true
        binding?.copyLinkButton?.isEnabled = selectedUrl != null
    }

    private fun sendItemToAdminEditor(item: Map<String, List<Map<String, String>>>) {
        // Filtrar tetrisCapture
        val filteredItem = item.filterKeys { it != "tetrisCapture" }

        // Convertir el mapa filtrado a JSON
        val json = Gson().toJson(filteredItem)

        val newFragment = AdminEditorFragment().apply {
            arguments = Bundle().apply {
                putString("selectedItem", json) // Pasar JSON filtrado como String
            }
        }

        // Adding to the back stack lets Back return here, which recreates this fragment's view
        // through onCreateView.
        parentFragmentManager.beginTransaction()
            .replace(R.id.admincontainer, newFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun loadUrlAndThenJson(databaseRef: DatabaseReference) {
        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Caso 1: Es un array (children)
                Log.d("FirebaseDebug", "Datos recibidos: ${snapshot.value}")
                // Two shapes are accepted: a node whose children are each a URL string, or a
                // single string value. Each usable URL starts its own download.
                if (snapshot.hasChildren()) {
                    //Array
                    for (jsonSnapshot in snapshot.children) {
                        val jsonUrl = jsonSnapshot.getValue(String::class.java)
                        // A null or empty child is logged and skipped, and the other children
                        // still load.
                        if (!jsonUrl.isNullOrEmpty()) {
                            val collectionName = databaseRef.key ?: "unknown"
                            loadFavoritesFromJson(jsonUrl, collectionName)
                        } else {
                            Log.e("CloudJsonFragment", "URL inválida en ${jsonSnapshot.key}")
                        }
                    }
                } //String directo
                else if (snapshot.value is String) {
                    val jsonUrl = snapshot.value as String
                    if (jsonUrl.isNotBlank()) {
                        val collectionName = databaseRef.key ?: "unknown"
                        loadFavoritesFromJson(jsonUrl, collectionName)
                    }
                }
                //Otro dato
                else {
                    Log.e("CloudJsonFragment", "Formato no soportado en ${databaseRef.key}: ${snapshot.value?.javaClass?.simpleName}")
                }
            }

            // When a read is cancelled, that reference adds nothing, and the grid keeps whatever
            // the other reference produced.
            override fun onCancelled(error: DatabaseError) {
                Log.e("CloudJsonFragment", "Error al cargar URL: ${error.message}")
            }
        })
    }

    private fun loadFavoritesFromJson(url: String, collectionName: String) {
        // Download and parsing run off the main thread; only the block on Dispatchers.Main touches
        // fields and views.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val jsonString = URL(url).readText()
                Log.d("CloudJsonFragment", "JSON Cargado desde $collectionName: ${jsonString.take(200)}...")

                // Gson turns nested objects into maps, arrays into lists and numbers into Double,
                // so a numeric "order" value later fails the String cast and counts as 0.
                val jsonMap = Gson().fromJson(jsonString, Map::class.java) as Map<String, Any>

                val newItems = jsonMap.mapNotNull { (key, value) ->
                    try {
                        // Top-level entries that are not objects are dropped.
                        val itemMap = value as? Map<String, Any> ?: return@mapNotNull null
                        val tetrisCapture = itemMap["tetrisCapture"] as? List<*>

                        // Only entries with a non-empty tetrisCapture list become items.
                        if (!tetrisCapture.isNullOrEmpty()) {
                            // Every field becomes a list of maps: "order": [{"value": "5"}] is
                            // kept, while a plain field such as "title": "x" becomes an empty
                            // list, and list elements that are not maps are dropped.
                            val convertedMap = itemMap.mapValues { (_, v) ->
                                when (v) {
                                    is List<*> -> v.filterIsInstance<Map<String, String>>()
                                    else -> emptyList()
                                }
                            }
                            key to convertedMap
                        } else null
                    } catch (e: Exception) {
                        // A failing entry is skipped without losing the rest of the document.
                        Log.e("CloudJsonFragment", "Error procesando item $key", e)
                        null
                    }
                }

                withContext(Dispatchers.Main) {
                    // Each finished load replaces its own URL's items, so the grid shows the items
                    // of every URL loaded from both references.
                    itemsByUrl[url] = newItems
                    // The list is rebuilt from every URL's items, so reloading a URL replaces its
                    // items instead of duplicating them. The sort puts "12" before "3", and a
                    // missing or non-numeric order counts as 0. The sort is stable, so ties keep
                    // the order in which the URLs were first stored.
                    favoritosList.clear()
                    // Ordenar de mayor a menor por el valor de "order"
                    favoritosList.addAll(itemsByUrl.values.flatten().sortedByDescending { (_, map) ->
                        (map["order"]?.firstOrNull()?.get("value") as? String)?.toIntOrNull() ?: 0
                    })

                    // 4 items give page 0, 5 items give page 1, and an empty list gives page 0.
                    lastPage = if (favoritosList.isNotEmpty()) (favoritosList.size - 1) / itemsPerPage else 0
                    // A shrunk list keeps the page within its last page.
                    currentPage = minOf(currentPage, lastPage)
                    updateDisplayedItems()
                    updateNavigationButtons()
                }
            } catch (e: Exception) {
                // A failed download or parse leaves itemsByUrl unchanged for this URL, so any
                // earlier results stay shown.
                Log.e("CloudJsonFragment", "Error cargando JSON desde $url", e)
                withContext(Dispatchers.Main) {
                }
            }
        }
    }
    fun updateDisplayedItems() {
        // currentPage must stay within 0..lastPage so that start never exceeds the list size,
        // which subList requires.
        val start = currentPage * itemsPerPage
        // For page 1 of 9 items, start is 4 and end is min(8, 9) = 8.
        val end = minOf(start + itemsPerPage, favoritosList.size)
        // Items are keyed by their key, so duplicate keys on one page collapse into the last one.
        val currentItems = favoritosList.subList(start, end).associate { it.first to it.second }
        favoritosAdapter.updateData(currentItems)
    }

    fun updateNavigationButtons() {
        binding?.let {
            // This is called after every page or list change, so the buttons always match
            // currentPage and lastPage.
            it.btnPrevious.isEnabled = currentPage > 0
            it.btnNext.isEnabled = currentPage < lastPage
        }
    }

    private fun closeFragment() {
        if (isAdded && parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun copyToClipboard(text: String) {
        // A toast confirms the copy.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Link del ítem", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Link copiado al portapapeles", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once binding is cleared, later loads still update the adapter, but
        // updateNavigationButtons does nothing.
        binding = null
    }
}
