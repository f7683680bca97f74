/*
 * Lists saved favorites from SharedPreferences in a two-column grid and lets the user open one in
 * AdminEditorFragment or delete it. The favorites are kept as one JSON object under
 * favorite_items, keyed by an item key, where each value is a map from a name to a list of string
 * maps. In this file, loadFavorites and saveFavorites are the only code that reads or writes that
 * storage. A tap stores the item in selectedItem and enables both buttons, and the buttons then
 * act on that stored item.
 */
package evtelor.tnt.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import evtelor.tnt.R
import evtelor.tnt.adapter.FavoritosAdapter
import evtelor.tnt.databinding.FragmentFavoritosBinding

class FavoritosFragment : Fragment() {

    private var binding: FragmentFavoritosBinding? = null

    private var selectedItem: Pair<String, Map<String, List<Map<String, String>>>>? = null

    /**
     * Built on first use in onViewCreated from the stored favorites. It belongs to the fragment,
     * not the view, so it outlives onDestroyView.
     */
    private val favoritosAdapter by lazy {

        FavoritosAdapter(
            loadFavorites()) { item ->
                onItemSelected(item)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFavoritosBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.favoritesRecyclerView?.apply {

            layoutManager = GridLayoutManager(requireContext(), 2)

            adapter = favoritosAdapter

        }

        binding?.openEditorButton?.setOnClickListener {
            selectedItem?.let { sendItemToAdminEditor(it.second) }
        }

        binding?.deleteButton?.setOnClickListener {
            selectedItem?.let { deleteSelectedItem(it) }
        }

        // Reloads from preferences again, so the grid matches storage even when the lazy adapter
        // already existed from an earlier view.
        loadFavoritesIntoAdapter()
    }

    internal fun onItemSelected(item: Pair<String, Map<String, List<Map<String, String>>>>) {

        selectedItem = item

        binding?.openEditorButton?.isEnabled = true
        binding?.deleteButton?.isEnabled = true
    }

    private fun deleteSelectedItem(item: Pair<String, Map<String, List<Map<String, String>>>>) {

        val key = item.first

        // Reads storage afresh rather than using the adapter's data. If the key is no longer
        // there, the same map is still written back.
        val favorites = loadFavorites().toMutableMap()

        favorites.remove(key)

        saveFavorites(favorites)

        favoritosAdapter.updateData(favorites)

        selectedItem = null

        binding?.openEditorButton?.isEnabled = false
        binding?.deleteButton?.isEnabled = false
    }

    private fun loadFavorites(): Map<String, Map<String, List<Map<String, String>>>> {

        val sharedPreferences = requireContext().getSharedPreferences("FavoritosPrefs", Context.MODE_PRIVATE)

        val favoritesJson = sharedPreferences.getString("favorite_items", "{}")

        return try {

            val type = object : TypeToken<Map<String, Map<String, List<Map<String, String>>>>>() {}.type

            // Gson returns null for empty text, which trips the non-null assertion. That case and
            // any parse error both end in the catch, which returns an empty map.
            Gson().fromJson<Map<String, Map<String, List<Map<String, String>>>>>(favoritesJson, type)!!

        } catch (e: Exception) {

            Log.e("FavoritosFragment", "Error loading favorites: ${e.message}")
            emptyMap()

        }

    }

    private fun saveFavorites(favorites: Map<String, Map<String, List<Map<String, String>>>>) {

        val sharedPreferences = requireContext().getSharedPreferences("FavoritosPrefs", Context.MODE_PRIVATE)

        sharedPreferences.edit().putString("favorite_items", Gson().toJson(favorites)).apply()

    }

    private fun loadFavoritesIntoAdapter() {

        favoritosAdapter.updateData(loadFavorites())

    }

    private fun sendItemToAdminEditor(item: Map<String, List<Map<String, String>>>) {

        // The tetrisCapture entry is dropped before the item is turned into JSON and passed under
        // selectedItem.
        val filteredItem = item.filterKeys { it != "tetrisCapture" }

        val itemJson = Gson().toJson(filteredItem)

        val adminEditorFragment = AdminEditorFragment().apply {

            arguments = Bundle().apply { putString("selectedItem", itemJson) }

        }

        // Added to the back stack, so Back returns to this list.
        parentFragmentManager.beginTransaction().replace(R.id.admincontainer, adminEditorFragment).addToBackStack(null).commit()
    }

    override fun onDestroyView() {

        super.onDestroyView()
        binding = null

    }

}
