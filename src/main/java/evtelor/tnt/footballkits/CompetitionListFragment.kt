/*
 * Lists the children of the Realtime Database node named by the "key" argument, which defaults to
 * "competitions", and opens CompetitionDetailFragment when a row's teams icon is tapped. A value
 * listener added in onCreateView empties and refills the competitions list with key and
 * Competition3 pairs on every update, and onDestroyView removes it again. The native banner is
 * constructed in onCreateView and loaded in onViewCreated, which the framework calls after it.
 */
package evtelor.tnt.footballkits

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

import evtelor.tnt.R
import evtelor.tnt.adconfing.AdNativeBanner
import evtelor.tnt.footballkits.dataadapter.Competition3Adapter
import evtelor.tnt.footballkits.dataclass.Competition3

class CompetitionListFragment : Fragment() {
    private lateinit var database: DatabaseReference
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: Competition3Adapter
    private lateinit var adNativeBanner: AdNativeBanner
    private lateinit var key: String
    private val competitions = mutableListOf<Pair<String, Competition3>>()
    /**
     * Kept so onDestroyView can remove this exact listener; a view rebuilt from the back stack
     * registers a fresh one in onCreateView.
     */
    private var competitionsListener: ValueEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_item_list, container, false)

        // Obtener el argumento (key)
        val key = arguments?.getString("key") ?: "competitions"
        this.key = key

        adNativeBanner = AdNativeBanner(requireContext())

        // Configurar RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter reports both the row's node key and which view was tapped, and
        // handleItemClick decides from the view id whether to navigate.
        adapter = Competition3Adapter(competitions) { nodeName, imageViewId ->
            handleItemClick(nodeName, imageViewId)
        }
        recyclerView.adapter = adapter

        // Inicializar Firebase Database con la key recibida
        database = FirebaseDatabase.getInstance().getReference(key)

        // Obtener datos desde Firebase
        fetchCompetitions()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adContainer = view.findViewById<ViewGroup>(R.id.adContainer)
        adNativeBanner.loadBannerAd(adContainer)
    }

    private fun fetchCompetitions() {
        // Stays registered after the first result until the view goes, so every change under the
        // key triggers a full rebuild of the list.
        competitionsListener = database.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                competitions.clear() // Limpiar lista antes de llenarla
                // Children that convert to null are skipped without a log, while a conversion
                // exception is logged and skipped, so one bad child does not stop the rest.
                for (child in snapshot.children) {
                    try {
                        val competition = child.getValue(Competition3::class.java)
                        if (competition != null) {
                            competitions.add(Pair(child.key ?: "", competition)) // Guardar clave del nodo
                        }
                    } catch (e: Exception) {
                        Log.e("FirebaseError", "Error al convertir datos: ${child.value}", e)
                    }
                }
                adapter.notifyDataSetChanged() // Notificar cambios al adaptador
            }

            // A read error is only logged, leaving the list as last loaded.
            override fun onCancelled(error: DatabaseError) {
                Log.e("FirebaseError", "Error al leer datos de Firebase: ${error.message}")
            }
        })
    }

    private fun handleItemClick(nodeName: String, imageViewId: Int) {
        // Taps on any other view id are ignored. The node key becomes "nodeName", which
        // CompetitionDetailFragment uses as the path of the Realtime Database node it lists.
        if (imageViewId == R.id.teams) { // Verifica si se hizo clic en el icono "Teams"
            val fragment = CompetitionDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("nodeName", nodeName)
                }
            }

            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops updates from reaching the adapter after the view is
        // destroyed, for example when this fragment is replaced and kept on the back stack.
        competitionsListener?.let { database.removeEventListener(it) }
    }
}
