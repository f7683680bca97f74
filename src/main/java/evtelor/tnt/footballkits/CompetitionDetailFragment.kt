/*
 * Shows the children of one Realtime Database node, named by the "nodeName" argument, as a list,
 * and opens a CompetitionItemFragment for a tapped item. onCreateView builds the RecyclerView and
 * adapter around the competitions list, points the reference at the node and registers a value
 * listener. Each callback empties that list, refills it with key and Competition pairs, and tells
 * the adapter to redraw. onDestroyView unregisters the listener stored in competitionsListener, so
 * onCreateView must have set both the reference and the listener first.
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
import evtelor.tnt.footballkits.dataadapter.CompetitionAdapter
import evtelor.tnt.footballkits.dataclass.Competition

class CompetitionDetailFragment : Fragment() {
    private lateinit var database: DatabaseReference
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CompetitionAdapter

    // Lista de competiciones con su clave
    private val competitions = mutableListOf<Pair<String, Competition>>()
    /**
     * Kept so onDestroyView can detach exactly the listener added here; when the view is rebuilt
     * from the back stack, onCreateView adds a new one.
     */
    private var competitionsListener: ValueEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_item_detail, container, false)

        // Recibir el nombre del nodo
        val nodeName = arguments?.getString("nodeName") ?: "default"

        // Configurar RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The id received here is passed on as "itemId", which CompetitionItemFragment uses as the
        // Firestore document id in the "plskits" collection.
        adapter = CompetitionAdapter(competitions) { itemId ->
            // Reemplazar el fragmento actual por CompetitionItemFragment
            val fragment = CompetitionItemFragment().apply {
                arguments = Bundle().apply {
                    putString("itemId", itemId) // Pasar el ID del item seleccionado
                }
            }

            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment) // Reemplazar el fragmento
                .addToBackStack(null) // Permitir volver al fragmento anterior
                .commit()
        }
        recyclerView.adapter = adapter

        // Inicializar Firebase Database
        database = FirebaseDatabase.getInstance().getReference(nodeName)

        // Obtener datos de Firebase
        fetchCompetitions()

        return view
    }

    private fun fetchCompetitions() {
        // The listener fires once with the node's current data and again after every change under
        // it, so the list can be rebuilt many times while the view lives.
        competitionsListener = database.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing first makes each callback a full replacement, so a second update, or a
                // view rebuilt over the same list field, does not duplicate entries.
                competitions.clear()

                Log.d("FirebaseData", "Datos recibidos: ${snapshot.value}")

                for (child in snapshot.children) {
                    // A child that fails to convert is logged and skipped, and the remaining
                    // children are still added.
                    try {
                        Log.d("FirebaseData", "Procesando nodo: ${child.key}, valor: ${child.value}")
                        val competition = child.getValue(Competition::class.java)
                        if (competition != null) {
                            // Añadir la competición con su clave
                            competitions.add(Pair(child.key ?: "", competition))
                        } else {
                            Log.e("FirebaseError", "Dato nulo en nodo ${child.key}")
                        }
                    } catch (e: Exception) {
                        Log.e("FirebaseError", "Error al convertir datos en nodo ${child.key}: ${child.value}", e)
                    }
                }

                adapter.notifyDataSetChanged()
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("FirebaseError", "Error al leer datos de Firebase: ${error.message}")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this the listener would keep firing after the view is gone and call
        // notifyDataSetChanged on an adapter that is no longer shown.
        competitionsListener?.let { database.removeEventListener(it) }
    }
}
