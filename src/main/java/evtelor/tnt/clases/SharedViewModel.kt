/*
 * The editor reads targetReference at the moment a URL arrives, so targetReference must be set
 * before selectedImageUrl.
 */
package evtelor.tnt.clases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the banner pickers and the editor: the placeholder to fill and the picked image URL.
 */
class SharedViewModel : ViewModel() {
    val selectedImageUrl = MutableLiveData<String>()
    val targetReference = MutableLiveData<String>()
}
