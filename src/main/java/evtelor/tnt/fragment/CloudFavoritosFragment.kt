/*
 * Shows the documents of the Firestore "cara_pls" collection as a two-column grid, four per page,
 * with next/previous, copy-link and open-editor buttons. The list comes from a JSON cache in the
 * app's files when one loads, otherwise from a one-shot Firestore read, and a snapshot listener
 * then keeps the list, the cache and the grid in step. favoritosList is the shared state: each
 * load clears it, refills it, sorts it by document id descending, and updateRecyclerView cuts the
 * current page out of it. Selecting an item stores it and its image link; the editor button
 * fetches the matching "cuerpo_pls" document and hands it to AdminEditorFragment as JSON.
 */
package evtelor.tnt.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Source
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import evtelor.tnt.R
import evtelor.tnt.adapter.FavoritosAdapter
import evtelor.tnt.adconfing.AdNativeBanner2
import evtelor.tnt.databinding.FragmentCloudBinding

class CloudFavoritosFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and
     * callbacks that arrive after the view is gone change nothing on screen.
     */
    private var binding: FragmentCloudBinding? = null
    /**
     * Zero-based page index: page n shows list positions n*4 up to but not including (n+1)*4.
     */
    private var currentPage = 0
    private val itemsPerPage = 4
    /**
     * Each entry pairs a document id with that document's fields, each field being a list of
     * string maps.
     */
    private val favoritosList = mutableListOf<Pair<String, Map<String, List<Map<String, String>>>>>()

    /**
     * Starts with no data; a click passes the clicked id/fields pair to onItemSelected.
     */
    private val favoritosAdapter: FavoritosAdapter by lazy {
        FavoritosAdapter(emptyMap()) { item -> onItemSelected(item) }
    }

    private val firestoreDatabase by lazy { FirebaseFirestore.getInstance() }

    private var selectedItem: Pair<String, Map<String, List<Map<String, String>>>>? = null
    private var selectedUrl: String? = null
    private var favoritesListener: ListenerRegistration? = null

    /**
     * Created in onCreateView, which runs before onViewCreated loads the banner into adContainer.
     */
    private lateinit var adNativeBanner: AdNativeBanner2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCloudBinding.inflate(inflater, container, false)

        adNativeBanner = AdNativeBanner2(requireContext())

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.favoritesRecyclerView?.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = favoritosAdapter
        }
        binding?.btnNext?.setOnClickListener {
            // On the last page the next button opens the JSON view instead
            val lastPage = (favoritosList.size + itemsPerPage - 1) / itemsPerPage - 1
            if (currentPage == lastPage) {
                parentFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, CloudJsonFragment())
                    addToBackStack(null)
                    commit()
                }
            } else {
                nextPage()
            }
        }
        binding?.btnPrevious?.setOnClickListener { prevPage() }

        val adContainer = view.findViewById<ViewGroup>(R.id.adContainer)
        adNativeBanner.loadBannerAd(adContainer)

        binding?.copyLinkButton?.setOnClickListener {
            selectedUrl?.let { url -> copyToClipboard(url) }
        }

        binding?.openEditorButton?.setOnClickListener {
            selectedItem?.let { selectedPair ->
                sendItemToAdminEditor(selectedPair)
            } ?: Toast.makeText(context, "Por favor selecciona un ítem primero", Toast.LENGTH_SHORT).show()
        }

        // The cache wins when it loads; Firestore is read here only when loadFavoritesFromFile
        // returns null.
        val savedFavorites = loadFavoritesFromFile(requireContext())
        if (savedFavorites != null) {
            favoritosList.clear()
            favoritosList.addAll(savedFavorites)
            updateRecyclerView()
        } else {
            loadFavoritesFromFirestore()
        }

        // Registered whichever source filled the list, so the first snapshot replaces cached data
        // with the collection's current contents.
        listenToFavoritesChanges()
    }

    /**
     * The selection stays set across page changes and list refreshes until another item is
     * clicked.
     */
    private fun onItemSelected(item: Pair<String, Map<String, List<Map<String, String>>>>) {
        selectedItem = item
        binding?.openEditorButton?.isEnabled = true
        binding?.copyLinkButton?.isEnabled = true

        // Only the first entry of tetrisCapture is used. A missing url clears selectedUrl, so
        // Copy link copies nothing.
        val url = item.second["tetrisCapture"]?.firstOrNull()?.get("url")
        // ".png" is appended unless the path already ends in it, ignoring case (a download link's
        // query with its token follows the path): "a/b" becomes "a/b.png", "x.PNG" stays as is.
        selectedUrl = url?.let { if (!Uri.parse(it).path.orEmpty().endsWith(".png", true)) "$it.png" else it }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Link del ítem", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Link copiado al portapapeles", Toast.LENGTH_SHORT).show()
    }

    private fun loadFavoritesFromFirestore() {
        val db = FirebaseFirestore.getInstance()

        binding?.progressBar?.visibility = View.VISIBLE

        // DEFAULT tries the server and falls back to Firestore's local cache when the server can't
        // be reached.
        val source = Source.DEFAULT
        db.collection("cara_pls")
            .get(source)
            .addOnSuccessListener { result ->

                favoritosList.clear()
                // Each document becomes a pair of its id and its field map.
                for (document in result) {
                    val key = document.id
                    val content = document.data as Map<String, List<Map<String, String>>>
                    favoritosList.add(key to content)
                }

                // The file is saved before the in-memory sort, so saveFavoritesToFile sorts its
                // own copy. A fragment that has left its activity saves nothing.
                context?.let { saveFavoritesToFile(it, favoritosList) }

                if (favoritosList.size > 1) {
                    // Ids are compared as strings, so "a2" sorts before "a10" in descending order.
                    favoritosList.sortByDescending { it.first }
                }

                // A full fetch always starts again from the first page.
                currentPage = 0
                updateRecyclerView()
                binding?.progressBar?.visibility = View.GONE

            }
            .addOnFailureListener { exception ->
                Log.e("CloudFavoritosFragment", "Error al cargar datos desde Firestore: ${exception.message}")
                binding?.progressBar?.visibility = View.GONE
            }
    }

    private fun listenToFavoritesChanges() {
        val db = FirebaseFirestore.getInstance()
        favoritesListener = db.collection("cara_pls")
            .addSnapshotListener { snapshots, e ->
                if (e != null || !isAdded) {
                    Log.e("CloudFavoritosFragment", "Fragmento no agregado o error en los cambios: ${e?.message}")
                    return@addSnapshotListener
                }

                snapshots?.let {
                    favoritosList.clear()
                    for (document in it) {
                        val key = document.id
                        val content = document.data as Map<String, List<Map<String, String>>>
                        favoritosList.add(key to content)
                    }

                    // The cache is rewritten on every snapshot, so the next time the view is
                    // created it loads the latest list from the file.
                    saveFavoritesToFile(requireContext(), favoritosList)

                    if (favoritosList.size > 1) {
                        favoritosList.sortByDescending { it.first }
                    }

                    // A shrunk list keeps the page within its last page (-1 / 4 is 0, so page 0
                    // when empty), so the slice in updateRecyclerView starts inside the list.
                    currentPage = minOf(currentPage, (favoritosList.size - 1) / itemsPerPage)
                    updateRecyclerView()
                }
            }
    }

    private fun updateRecyclerView() {
        // Example with 9 items on page 2: fromIndex 8, toIndex min(12, 9) = 9, so one item is
        // shown. toMap keeps the list order, and document ids are unique within a collection, so
        // no entry is lost.
        val fromIndex = currentPage * itemsPerPage
        val toIndex = minOf(fromIndex + itemsPerPage, favoritosList.size)
        val currentItems = favoritosList.subList(fromIndex, toIndex).toMap()
        favoritosAdapter.updateData(currentItems)

        val lastPage = (favoritosList.size + itemsPerPage - 1) / itemsPerPage - 1
        // On the last page next stays visible because it opens CloudJsonFragment. With an empty
        // list lastPage is -1 and toIndex is 0, so the button is hidden.
        if (currentPage == lastPage) {
            binding?.btnNext?.visibility = View.VISIBLE
        } else {
            binding?.btnNext?.visibility = if (toIndex < favoritosList.size) View.VISIBLE else View.GONE
        }

        binding?.btnPrevious?.visibility = if (currentPage > 0) View.VISIBLE else View.GONE
    }

    private fun nextPage() {
        // Uses the same ceiling formula as the click handler, so the page never moves past the
        // last one.
        if (currentPage < (favoritosList.size + itemsPerPage - 1) / itemsPerPage - 1) {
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

    /**
     * Reads the document with the same id from "cuerpo_pls" rather than using the "cara_pls"
     * fields already held, drops its tetrisCapture field, and passes the rest as JSON under
     * "selectedItem" to AdminEditorFragment, which is pushed onto the back stack. A missing
     * document or a failed read is only logged.
     */
    private fun sendItemToAdminEditor(item: Pair<String, Any>) {
        val documentId = item.first

        firestoreDatabase.collection("cuerpo_pls")
            .document(documentId)
            .get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    val completeData = document.data

                    // A null data map matches no type branch and falls to else.
                    val jsonString = when (completeData) {
                        is Map<*, *> -> {
                            val filteredData = completeData.filterKeys { key ->
                                key != "tetrisCapture"
                            }
                            Gson().toJson(filteredData)
                        }
                        is List<*> -> Gson().toJson(completeData)
                        else -> ""
                    }

                    val adminFragment = AdminEditorFragment()

                    val bundle = Bundle()
                    bundle.putString("selectedItem", jsonString)
                    adminFragment.arguments = bundle

                    (activity ?: return@addOnSuccessListener).supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, adminFragment)
                        .addToBackStack(null)
                        .commit()
                } else {
                    Log.e("GulaFragment", "El documento con ID $documentId no existe en 'gulaz'.")
                }
            }
            .addOnFailureListener { exception ->
                Log.e("GulaFragment", "Error al obtener el documento completo de Firestore: ${exception.message}")
            }
    }


    /**
     * Sorts a copy of the list by id descending, lets Gson write each Pair as an object with first
     * and second, and overwrites favoritopls.json in the app's internal files directory. A write
     * error is only printed.
     */
    fun saveFavoritesToFile(context: Context, favoritosList: List<Pair<String, Map<String, List<Map<String, String>>>>>) {
        val sortedList = favoritosList.sortedByDescending { it.first }
        val gson = Gson()
        val jsonString = gson.toJson(sortedList)

        try {
            context.filesDir.resolve("favoritopls.json").outputStream().use { outputStream ->
                outputStream.write(jsonString.toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the file is absent, can't be read or holds no valid list, which makes
     * onViewCreated fall back to Firestore.
     */
    fun loadFavoritesFromFile(context: Context): List<Pair<String, Map<String, List<Map<String, String>>>>>? {
        val file = context.filesDir.resolve("favoritopls.json")
        return if (file.exists()) {
            try {
                val jsonString = file.inputStream().bufferedReader().use { it.readText() }
                // The TypeToken carries the full generic type so that Gson rebuilds the Pairs and
                // nested maps of the declared type.
                val type = object : TypeToken<List<Pair<String, Map<String, List<Map<String, String>>>>>>() {}.type
                val gson = Gson()
                val loadedList: List<Pair<String, Map<String, List<Map<String, String>>>>> = gson.fromJson(jsonString, type)
                // Gives the same descending id order as the Firestore loads.
                loadedList.sortedByDescending { it.first }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops snapshots from refilling the list and rewriting the cache
        // after the view is gone; a new one is registered when the view is created again.
        favoritesListener?.remove()
        binding = null
    }
}
