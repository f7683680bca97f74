/*
 * Shows the image URLs saved as favorites in a two-column grid and opens a full preview when one
 * is tapped. The URLs come from the "favorite_images" string set in the "Favorites" preferences,
 * which ImagePreviewFragment writes when its heart button is toggled. The adapter holds a
 * reference to the same list, so loadFavorites refills that list and then notifies the adapter.
 */
package evtelor.tnt.footballkits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import evtelor.tnt.R
import evtelor.tnt.footballkits.dataadapter.CompetitionImageAdapter

class FavoritesFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CompetitionImageAdapter
    /**
     * The adapter holds this list by reference, so it must be refilled in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    private val favoriteImages = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_item_camiseta, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 2)

        // Each tap pushes a new ImagePreviewFragment carrying the URL under the "imageUrl" key,
        // which the preview reads back. addToBackStack lets Back return to this grid.
        adapter = CompetitionImageAdapter(favoriteImages) { imageUrl ->
            val fragment = ImagePreviewFragment()
            val bundle = Bundle().apply { putString("imageUrl", imageUrl) }
            fragment.arguments = bundle

            parentFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .commit()
        }

        recyclerView.adapter = adapter

        // This call must come after the adapter is assigned, because loadFavorites calls
        // notifyDataSetChanged on the lateinit field.
        loadFavorites()

        return view
    }

    private fun loadFavorites() {
        val preferences = requireContext().getSharedPreferences("Favorites", Context.MODE_PRIVATE)
        val storedImages = preferences.getStringSet("favorite_images", mutableSetOf()) ?: mutableSetOf()
        // The field outlives the view, and onCreateView runs again on return from the preview, so
        // clearing first prevents duplicates and drops URLs unfavorited there.
        favoriteImages.clear()
        favoriteImages.addAll(storedImages)
        adapter.notifyDataSetChanged()
    }
}
