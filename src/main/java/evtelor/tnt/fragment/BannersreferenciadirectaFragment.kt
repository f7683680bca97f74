package evtelor.tnt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import evtelor.tnt.R
import evtelor.tnt.adapter.BannerAdapter

/**
 * Fragmento encargado de cargar y mostrar imágenes desde Firebase Realtime Database en tiempo real.
 */
class BannersreferenciadirectaFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: BannerAdapter
    private lateinit var database: DatabaseReference
    private var onImageSelectedListener: ((String) -> Unit)? = null
    private var valueEventListener: ValueEventListener? = null // removed when the view is destroyed

    private val imageList = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_banners, container, false)

        recyclerView = view.findViewById(R.id.recyclerView)
        // Four columns per row in the grid.
        recyclerView.layoutManager = GridLayoutManager(context, 4)

        // Clicks are forwarded to the listener set from outside. With none set, a click does
        // nothing.
        adapter = BannerAdapter(imageList) { imageUrl ->
            onImageSelectedListener?.invoke(imageUrl) // Notifica la imagen seleccionada
        }

        recyclerView.adapter = adapter

        // Inicializar Firebase Database
        database = FirebaseDatabase.getInstance().getReference("item_marcasp")

        fetchImagesFromFirebase()

        return view
    }

    private fun fetchImagesFromFirebase() {
        // The callback runs once with the current data and again on every change under
        // "item_marcasp", until the view is destroyed.
        valueEventListener = database.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing first makes each snapshot replace the whole list instead of appending
                // to it.
                imageList.clear()
                for (imageSnapshot in snapshot.children) {
                    val imageUrl = imageSnapshot.getValue(String::class.java)
                    // Children whose value reads as null are skipped. The rest keep the snapshot's
                    // order.
                    imageUrl?.let { imageList.add(it) }
                }
                adapter.notifyDataSetChanged()
            }

            override fun onCancelled(error: DatabaseError) {
                // Los errores se ignoran
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        valueEventListener?.let { database.removeEventListener(it) }
    }

    // Método para permitir que otros componentes escuchen la selección de imágenes
    fun setOnImageSelectedListener(listener: (String) -> Unit) {
        onImageSelectedListener = listener
    }
}
