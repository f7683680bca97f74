/*
 * Shows a yes/no confirmation dialog from an inflated layout, runs onConfirm or onCancel, and then
 * closes it; the caller learns the answer only through these callbacks.
 */
package evtelor.tnt.clases

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import evtelor.tnt.R

class CustomDialog {
    companion object {
        fun show(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit) {
            // Infla el layout con LayoutInflater
            val dialog = Dialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_confirmation, null)

            view.findViewById<Button>(R.id.dialog_button_yes).setOnClickListener {
                onConfirm()
                dialog.dismiss()
            }

            view.findViewById<Button>(R.id.dialog_button_no).setOnClickListener {
                onCancel()
                dialog.dismiss()
            }

            dialog.setContentView(view)
            // Back presses and outside taps can't close it, so the dialog closes only through a
            // button, after that button's callback has run.
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
