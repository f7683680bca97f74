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

import evtelor.tnt.R
import evtelor.tnt.adapter.HorizontalListAdapter

class item_camiseta : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var database: DatabaseReference
    private lateinit var adapter: HorizontalListAdapter
    private val TAG = "item_camiseta"
    private var valueEventListener: ValueEventListener? = null // removed when the view is destroyed
    /**
     * The adapter holds this same list instance, so changes made here plus a notify call update
     * the display.
     */
    private val itemList = mutableListOf<Pair<String, String>>() // Pair(key, name)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_item_camiseta, container, false)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        adapter = HorizontalListAdapter(itemList) { selectedNode ->
            // Este callback se llama cuando se selecciona un ítem
            Log.d(TAG, "Item seleccionado: $selectedNode")
            openItemVariableFragment(selectedNode)  // Pasar el nodo seleccionado al siguiente fragmento
        }

        recyclerView.adapter = adapter

        database = FirebaseDatabase.getInstance().getReference("cago")
        loadFirebaseData()

        return view
    }

    private fun loadFirebaseData() {
        // A value listener fires on every change under the node, not once, so the list is rebuilt
        // each time, until the view is destroyed.
        valueEventListener = database.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing first keeps repeated deliveries from duplicating entries.
                itemList.clear()
                for (childSnapshot in snapshot.children) {
                    val key = childSnapshot.key
                    val value = childSnapshot.value

                    if (key != null) {
                        when (value) {
                            is String -> {
                                // El valor es un string
                                Log.d(TAG, "Nodo leído: key=$key, value=$value (String)")
                                itemList.add(Pair(key, value))
                            }
                            is Map<*, *> -> {
                                // Extraer el campo 'name'
                                val name = (value["name"] as? String) ?: "Sin nombre"
                                Log.d(TAG, "Nodo leído: key=$key, name=$name (Map)")
                                itemList.add(Pair(key, name))
                            }
                            else -> {
                                // Children of other types, such as numbers, booleans or lists, are
                                // left out of the list.
                                Log.e(TAG, "Nodo $key contiene un tipo no manejado: ${value?.javaClass?.simpleName}")
                            }
                        }
                    }
                }
                // The whole contents are replaced, so the entire data set is refreshed rather than
                // single items.
                adapter.notifyDataSetChanged()
                Log.d(TAG, "Datos cargados: ${itemList.size} items")
            }

            override fun onCancelled(error: DatabaseError) {
                // On cancellation the list keeps whatever was loaded last.
                Log.e(TAG, "Error al cargar datos: ${error.message}")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        valueEventListener?.let { database.removeEventListener(it) }
    }

    private fun openItemVariableFragment(selectedNode: String) {
        // Inicializar un Bundle para pasar el nodo seleccionado
        val itemVariableFragment = item_variable()
        val bundle = Bundle()
        // The receiving fragment must read the argument under this same key.
        bundle.putString("selectedNode", selectedNode) // Agregar el nodo seleccionado al Bundle

        // Establecer el Bundle como argumento para el fragmento item_variable
        itemVariableFragment.arguments = bundle
        Log.d(TAG, "Abriendo item_variable con nodo: $selectedNode")

        // Reemplazar el fragmento actual con item_variable
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, itemVariableFragment)
            .addToBackStack(null)  // Para permitir navegación hacia atrás
            .commit()
    }
}
