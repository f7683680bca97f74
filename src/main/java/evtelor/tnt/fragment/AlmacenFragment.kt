/*
 * Shows a horizontal strip of eleven fixed catalog entries and, on a tap, swaps a BannersFragment
 * for that entry's key into fragment_container of the same fragment manager. The list object is
 * shared with AlmacenAdapter by reference, so addSampleData fills it and then notifies the
 * adapter. Before each swap, the entry's targetReference is written to the activity-scoped
 * SharedViewModel, so the banner pane and any other fragment of the activity can read it.
 */
package evtelor.tnt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import evtelor.tnt.R
import evtelor.tnt.adapter.AlmacenAdapter
import evtelor.tnt.clases.SharedViewModel
import evtelor.tnt.item.KeyData

class AlmacenFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var imageAdapter: AlmacenAdapter
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Owned here and handed to the adapter by reference. It is only changed in addSampleData,
     * which is why a notifyDataSetChanged call must follow each change.
     */
    private val imageList = mutableListOf<KeyData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_almacen, container, false)

        // Inicializar el ViewModel
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Configurar RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)
        // The layout is horizontal and not reversed, so the first entry added sits at the start of
        // the strip.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The click callback supplies the two identifiers of the tapped entry. They go straight to
        // openBannersFragment, the same path the initial selection takes.
        imageAdapter = AlmacenAdapter(imageList) { key, targetReference ->
            openBannersFragment(key, targetReference) // Manejar el clic en una imagen
        }
        recyclerView.adapter = imageAdapter

        // Cargar datos de ejemplo
        addSampleData()

        return view
    }

    /**
     * Builds the catalog in display order. Each KeyData gets an image URL and two identifiers: the
     * last differs per entry, while the middle one groups entries (two, four, two, two and one of
     * them).
     */
    private fun addSampleData() {
        val sampleData1 = KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/logo1.png",
            "item_clublogo",
            "logo"
        )
        val sampleData2 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/logo2.png",
            "item_clublogo",
            "logo2"
        )
        val sampleData3 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/center.png",
            "item_marcasp",
            "logo3"
        )
        val sampleData4 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/marca1.png",
            "item_marcasp",
            "marca1"
        )
        val sampleData5 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/marca2.png",
            "item_marcasp",
            "marca2"
        )
        val sampleData6 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/rigth.png",
            "item_marcasp",
            "marca3"
        )
        val sampleData7 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/banner1.png",
            "item_sponsor",
            "banner1"
        )
        val sampleData8 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/banner2.png",
            "item_sponsor",
            "banner2"
        )
        val sampleData9 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/emblema1.png",
            "item_emblemasxp",
            "emblema1"
        )
        val sampleData10 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/emblema2.png",
            "item_emblemasxp",
            "emblema2"
        )
        val sampleData11 =KeyData(
            "https://assets.example/DLSKITEDITOR/itemslogos/special.png",
            "item_logoespecial",
            "special"
        )

        // Emptied first: a view created again on the kept instance would otherwise show each twice.
        imageList.clear()
        imageList.add(sampleData1)
        imageList.add(sampleData2)
        imageList.add(sampleData3)
        imageList.add(sampleData4)
        imageList.add(sampleData5)
        imageList.add(sampleData6)
        imageList.add(sampleData7)
        imageList.add(sampleData8)
        imageList.add(sampleData9)
        imageList.add(sampleData10)
        imageList.add(sampleData11)

        // This notifies for the whole set because the list is rebuilt from scratch each time.
        imageAdapter.notifyDataSetChanged()
        // The first entry opens as soon as the list is filled, so the banner pane is never blank;
        // a view created again keeps the group it showed. It goes through the same path as a tap,
        // so it also adds a back-stack entry.
        if (parentFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // Index 0 always exists here, since eleven entries were just added.
            openBannersFragment(imageList[0].key, imageList[0].targetReference)
        }
    }

    /**
     * The ViewModel value is set before the transaction, and commit() runs later on the main
     * thread. So the new BannersFragment is created after targetReference already holds the tapped
     * entry's value. replace removes whichever pane was in the container, and addToBackStack(null)
     * lets Back restore the previous group.
     */
    private fun openBannersFragment(firebasePath: String, targetReference: String) {
        val bannersFragment = BannersFragment.newInstance(firebasePath)

        // Enviar el targetReference al ViewModel
        sharedViewModel.targetReference.value = targetReference

        parentFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, bannersFragment)
            .addToBackStack(null)
            .commit()
    }

}
