/*
 * Acts as a menu screen in which each button opens another screen in fragment_container. A button
 * only navigates when a data connection is available; otherwise it shows a short toast.
 * onCreateView inflates the binding and creates the native banner helper. onViewCreated creates
 * the connection checker and ad manager, loads the banner, places a CarouselFragment in its own
 * child container and sets the click listeners. Three buttons open the same competition list
 * screen with a different "key" argument. A DNS check at the end may show a message and then close
 * the activity two seconds later.
 */
package evtelor.tnt.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import evtelor.tnt.R
import evtelor.tnt.adconfing.AdManager
import evtelor.tnt.adconfing.AdNativeBanner
import evtelor.tnt.block.ConnectionChecker
import evtelor.tnt.block.NetworkUtils
import evtelor.tnt.databinding.FragmentItemsBinding
import evtelor.tnt.footballkits.CompetitionListFragment
import evtelor.tnt.footballkits.FavoritesFragment
import evtelor.tnt.policy.PoliticaFragment

class ItemsFragment : Fragment() {

    /**
     * Assigned in onViewCreated before any listener is set, so every click handler and
     * loadFragmentInContainer can read it.
     */
    private lateinit var connectionChecker: ConnectionChecker
    private lateinit var adManager: AdManager
    private var _binding: FragmentItemsBinding? = null
    private val binding get() = _binding!!
    /**
     * Created in onCreateView, so it exists before onViewCreated calls loadBannerAd on it.
     */
    private lateinit var adNativeBanner: AdNativeBanner

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentItemsBinding.inflate(inflater, container, false)

        // Inicializar el manejador de anuncios nativos
        adNativeBanner = AdNativeBanner(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectionChecker = ConnectionChecker(requireContext())
        adManager = AdManager(requireActivity())

        // Cargar el anuncio banner nativo
        val nativeAdContainer: ViewGroup = view.findViewById(R.id.adContainer)
        adNativeBanner.loadBannerAd(nativeAdContainer)

        // Uses childFragmentManager, so the carousel lives inside this fragment's view and goes
        // away with it. No back stack entry is added for it.
        childFragmentManager.beginTransaction().replace(binding.CarouselFragment.id, CarouselFragment()).commit()

        // Each of these handlers checks the connection before calling loadFragmentInContainer,
        // which runs the same check again before navigating.
        binding.kiteditor.setOnClickListener {
            if (!connectionChecker.isDataConnectionAvailable()) {
                Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            loadFragmentInContainer(AdminEditorFragment())
        }

        binding.favoriteskits.setOnClickListener {
            if (!connectionChecker.isDataConnectionAvailable()) {
                Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            loadFragmentInContainer(FavoritesFragment())
        }

        binding.favoritos.setOnClickListener {
            if (!connectionChecker.isDataConnectionAvailable()) {
                Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            loadFragmentInContainer(FavoritosFragment())
        }

        binding.cloud.setOnClickListener {
            if (!connectionChecker.isDataConnectionAvailable()) {
                Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            loadFragmentInContainer(CloudFavoritosFragment())
        }

        binding.policy.setOnClickListener {
            if (!connectionChecker.isDataConnectionAvailable()) {
                Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            loadFragmentInContainer(PoliticaFragment())
        }

        // These pass only a key. openCompetitionListFragment does the connection check and builds
        // the argument bundle.
        binding.competitionss.setOnClickListener { openCompetitionListFragment("competitions") }
        binding.continent.setOnClickListener { openCompetitionListFragment("continent") }
        binding.specialkits.setOnClickListener { openCompetitionListFragment("specialkits") }

        // Verificar si el DNS está bloqueado
        val networkUtils = NetworkUtils(requireContext())
        // When the DNS check reports a block, the message shows first. After 2000 ms the back
        // stack is popped and the host activity finished. isAdded and activity?. cover the
        // fragment having been detached in the meantime.
        if (networkUtils.isBlockedDNS()) {
            adManager.showBlockedMessage()
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) parentFragmentManager.popBackStack()
                activity?.finish()
            }, 2000)
        }
    }

    /**
     * The key goes into the arguments under "key". For example, the continent button passes
     * "continent".
     */
    private fun openCompetitionListFragment(key: String) {
        if (!connectionChecker.isDataConnectionAvailable()) {
            Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT).show()
            return
        }
        val competitionListFragment = CompetitionListFragment()
        competitionListFragment.arguments = Bundle().apply { putString("key", key) }
        loadFragmentInContainer(competitionListFragment)
    }

    /**
     * All navigation from this screen passes through here. Replacing the parent manager's
     * fragment_container removes this menu, and addToBackStack(null) lets back restore it.
     */
    private fun loadFragmentInContainer(fragment: Fragment) {
        if (!connectionChecker.isDataConnectionAvailable()) {
            Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT).show()
            return
        }
        parentFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
            .addToBackStack(null).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is cleared here. The carousel child fragment is handled by
        // childFragmentManager along with this view.
        _binding = null
    }
}
