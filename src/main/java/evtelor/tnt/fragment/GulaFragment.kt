/*
 * Shows the children of the "item_gulax" database node in a horizontal list and opens an editor
 * for the one that is tapped. onViewCreated attaches the lazily built adapter to the RecyclerView
 * and then starts a value listener. Each snapshot is filtered into a map of child key to Map or
 * List, and that map is pushed into the adapter. A tap hands the item back as a key and value
 * pair, which becomes JSON in the arguments of AdminEditorFragment. onDestroyView detaches the
 * listener and then drops the binding.
 */
package evtelor.tnt.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import evtelor.tnt.R
import evtelor.tnt.adapter.FavoritosFirebaseAdapter
import evtelor.tnt.databinding.FragmentGulaBinding

class GulaFragment : Fragment() {

    private var _binding: FragmentGulaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. The listener callbacks never read
     * it; they only talk to the adapter.
     */
    private val binding get() = _binding!!

    /**
     * Built on first use. The reference is first needed when the listener is added in
     * loadFavoritesFromFirebase.
     */
    private val firebaseDatabase: DatabaseReference by lazy {
        FirebaseDatabase.getInstance().getReference("item_gulax")
    }
    private val favoritosAdapter: FavoritosFirebaseAdapter by lazy {
        // Starts empty, and data arrives only through updateData from the listener. The click
        // callback receives the tapped entry as a key to value pair.
        FavoritosFirebaseAdapter(emptyMap()) { item -> openAdminEditorFragment(item) }
    }
    /**
     * Kept so that onDestroyView removes the same listener that was added. It is null until
     * loadFavoritesFromFirebase runs.
     */
    private var favoritesListener: ValueEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGulaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.favoritesRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = favoritosAdapter
        }

        loadFavoritesFromFirebase()
    }

    private fun loadFavoritesFromFirebase() {
        // Fires once with the current contents of "item_gulax", then again on every change until
        // the view goes. Each call rebuilds the whole map and replaces the adapter data.
        favoritesListener = firebaseDatabase.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val validData = mutableMapOf<String, Any>()

                for (itemSnapshot in snapshot.children) {
                    // Children without a key are skipped rather than stored.
                    val key = itemSnapshot.key ?: continue
                    val value = itemSnapshot.value

                    // Example: children a holding {name=x}, b holding [1, 2] and c holding a plain
                    // string leave validData with a and b only. c is logged and never reaches the
                    // adapter.
                    if (value is Map<*, *>) {
                        validData[key] = value
                    } else if (value is List<*>) {
                        validData[key] = value
                    } else {
                        Log.e(TAG, "Estructura inesperada: ${value?.javaClass?.name}")
                    }
                }

                favoritosAdapter.updateData(validData)
                Log.d(TAG, "Datos cargados y actualizados: $validData")
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e(TAG, "Error al cargar datos de Firebase: ${error.message}")
            }
        })
    }

    /**
     * For maps, the "tetrisCapture" entry is dropped before serializing, so the editor never
     * receives it. Lists are serialized unchanged. The cast is unchecked because only the Map type
     * is tested, not its key type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun openAdminEditorFragment(item: Pair<String, Any>) {
        val selectedItemJson = when (val data = item.second) {
            is Map<*, *> -> Gson().toJson(
                (data as Map<Any?, Any?>).filterKeys { it != "tetrisCapture" }
            )
            is List<*> -> Gson().toJson(data)
            else -> ""
        }

        val adminEditorFragment = AdminEditorFragment().apply {
            arguments = Bundle().apply { putString("selectedItem", selectedItemJson) }
        }

        // Replaces the activity's fragment_container and adds a back stack entry, so back returns
        // here. Replacing this fragment destroys its view, and onDestroyView then removes the
        // listener.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, adminEditorFragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        favoritesListener?.let { firebaseDatabase.removeEventListener(it) }
        _binding = null
    }

    companion object {
        private const val TAG = "GulaFragment"
    }
}
