/*
 * Shows a privacy policy page bundled in the app's assets inside a WebView. A flag in the
 * fragment's arguments decides whether accept and deny buttons appear. Accepting hands control to
 * the host MainActivity2 through onPolicyAccepted. Denying asks for confirmation before finishing
 * the activity. While the view exists, back presses pop the fragment back stack. Build instances
 * with newInstance so the flag is set.
 */
package evtelor.tnt.policy

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import evtelor.tnt.MainActivity2
import evtelor.tnt.R

class PoliticaFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_politica, container, false)
        val webView = view.findViewById<WebView>(R.id.politicas)

        webView.settings.javaScriptEnabled = true
        webView.loadUrl("file:///android_asset/privacy_policy_en.html")

        // If the arguments are missing or lack the key, this defaults to true, so the buttons
        // still show.
        val showButtons = arguments?.getBoolean(ARG_SHOW_BUTTONS, true) ?: true

        val btnAcceptPolicy = view.findViewById<Button>(R.id.btnAcceptPolicy)
        val btnDenyPolicy = view.findViewById<Button>(R.id.btnDenyPolicy)

        if (showButtons) {
            btnAcceptPolicy.visibility = View.VISIBLE
            btnDenyPolicy.visibility = View.VISIBLE

            // If the host is not a MainActivity2, the safe cast gives null and the tap does
            // nothing.
            btnAcceptPolicy.setOnClickListener {
                (activity as? MainActivity2)?.onPolicyAccepted()
            }

            btnDenyPolicy.setOnClickListener {
                showCloseAppDialog()
            }
        } else {
            btnAcceptPolicy.visibility = View.GONE
            btnDenyPolicy.visibility = View.GONE
        }

        return view
    }

    private fun showCloseAppDialog() {
        // "No" passes a null listener, which only dismisses the dialog, while "Yes" finishes the
        // host activity.
        AlertDialog.Builder(requireContext())
            .setTitle("Close Application")
            .setMessage("Are you sure you want to close the application?")
            .setPositiveButton("Yes") { _, _ -> requireActivity().finish() }
            .setNegativeButton("No", null)
            .show()
    }

    /**
     * Binding the callback to viewLifecycleOwner removes it when this view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registra el manejo del botón "atrás"
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // This replaces the activity's default back handling while the callback is active.
            requireFragmentManager().popBackStack()
        }
    }

    companion object {
        private const val ARG_SHOW_BUTTONS = "show_buttons"
        /**
         * The flag is kept in the arguments Bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(showButtons: Boolean): PoliticaFragment {
            val fragment = PoliticaFragment()
            val args = Bundle()
            args.putBoolean(ARG_SHOW_BUTTONS, showButtons)
            fragment.arguments = args
            return fragment
        }
    }
}
