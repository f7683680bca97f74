/*
 * Hosts the main screen: a timed splash cycle of three images with a progress bar runs first, and
 * only when it ends are the fragment container and back button revealed. Meanwhile the container
 * gets either the policy fragment or the items fragment, chosen by a stored acceptance flag that
 * onPolicyAccepted sets and onCreate reads. Back presses from both the on-screen button and the
 * system dispatcher go through handleBackPress. AdManager is created in onCreate, so
 * showInterstitial must not be called before then.
 */
package evtelor.tnt

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import evtelor.tnt.adconfing.AdManager
import evtelor.tnt.block.NetworkUtils
import evtelor.tnt.clases.CustomDialog
import evtelor.tnt.fragment.ItemsFragment
import evtelor.tnt.policy.PoliticaFragment

class MainActivity2 : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adManager: AdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)

        // The container and back button stay hidden until the splash cycle ends, about 9 seconds
        // later (three 3-second steps).
        val fragmentContainer: View = findViewById(R.id.fragment_container)
        fragmentContainer.visibility = View.GONE

        val backButton: ImageButton = findViewById(R.id.back_button)
        backButton.visibility = View.GONE
        backButton.setOnClickListener {
            handleBackPress()
        }

        animateLoadingImages {
            fragmentContainer.visibility = View.VISIBLE
            backButton.visibility = View.VISIBLE
        }

        adManager = AdManager(this)

        // This callback is enabled, so it intercepts every system back press and the default
        // finish never runs; handleBackPress decides what happens instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        val sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
        val hasAcceptedPolicy = sharedPreferences.getBoolean("HasAcceptedPolicy", false)

        if (hasAcceptedPolicy) {
            replaceFragment(ItemsFragment())
        } else {
            replaceFragment(PoliticaFragment())
        }
        val networkUtils = NetworkUtils(this)
        // When the check reports true, the message is shown and the activity finishes 2000 ms
        // later; the fragment committed above is still placed.
        if (networkUtils.isBlockedDNS()) {
            adManager.showBlockedMessage()
            // Cierra la aplicación después de mostrar el mensaje
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 2000) // Espera 2 segundos antes de cerrar la aplicación
        }
    }

    fun showInterstitial() {
        adManager.showInterstitial()
    }

    /**
     * Uses replace without addToBackStack, so these swaps add no back stack entries and back
     * cannot return to the previous fragment.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Writes the same preferences file and key that onCreate reads, so later launches skip the
     * policy fragment; apply saves asynchronously.
     */
    fun onPolicyAccepted() {
        val sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
        sharedPreferences.edit().putBoolean("HasAcceptedPolicy", true).apply()
        replaceFragment(ItemsFragment())
    }

    private fun animateLoadingImages(onAnimationEnd: () -> Unit) {
        val loadingImage: ImageView = findViewById(R.id.loading_image)
        val progressBar: ProgressBar = findViewById(R.id.progress_bar)

        val images = arrayOf(R.drawable.fondopls1, R.drawable.fondopls2, R.drawable.fondopls3)
        // Captured and mutated by the runnable on each run; with three images the order is image
        // 0, 1, 2, and then currentIndex wraps to 0.
        var currentIndex = 0
        val handler = Handler(Looper.getMainLooper())

        handler.post(object : Runnable {
            override fun run() {
                loadingImage.setImageResource(images[currentIndex])
                currentIndex = (currentIndex + 1) % images.size

                // Update the progress bar
                val animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
                animator.duration = 3000 // 3 segundos
                animator.interpolator = LinearInterpolator()
                animator.start()

                // A wrap to 0 means all images have been shown, so instead of rescheduling, the
                // end callback runs 3 s after the last image, at about 9 s in total.
                if (currentIndex != 0) {
                    handler.postDelayed(this, 3000) // 3 segundos
                } else {
                    handler.postDelayed({
                        onAnimationEnd()
                    }, 3000) // 3 segundos
                }
            }
        })
    }

    private fun handleBackPress() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)

        // Both dialog branches behave the same: confirming calls finishAffinity and then
        // System.exit(0), and cancelling runs an empty callback.
        if (currentFragment is ItemsFragment && supportFragmentManager.backStackEntryCount == 0) {
            // Si el fragmento actual es ItemsFragment y no hay más fragmentos en el back stack, mostrar el diálogo
            CustomDialog.show(
                context = this,
                onConfirm = {
                    finishAffinity() // Cierra todas las actividades en la tarea actual
                    System.exit(0) // Termina el proceso de la aplicación
                },
                onCancel = {
                }
            )
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // Si hay fragmentos en el back stack, continuar navegando hacia atrás
            supportFragmentManager.popBackStack()
        } else {
            // En cualquier otro caso, mostrar el diálogo para salir de la aplicación
            CustomDialog.show(
                context = this,
                onConfirm = {
                    finishAffinity() // Cierra todas las actividades en la tarea actual
                    System.exit(0) // Termina el proceso de la aplicación
                },
                onCancel = {
                }
            )
        }
    }
}
