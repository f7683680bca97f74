/*
 * Observers set it back to null after use, so a later observer does not receive the same pick
 * again.
 */
package evtelor.tnt.clases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carries the image picked in item_variable back to the editor.
 */
class SharedViewModel2 : ViewModel() {
    val selectedImageUrl = MutableLiveData<String>()
}
