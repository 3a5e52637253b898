/*
 * Holds a fixed placeholder string, exposed read-only through text, and a nullable binding slot
 * that callers may set.
 */
package ir.talrolor.ostaadapp.fragments.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.talrolor.ostaadapp.databinding.FragmentMyCoursesBinding

class ProfileViewModel : ViewModel() {
    private val _text = MutableLiveData<String>().apply {
        value = "This is profile Fragment"
    }
    var binding : FragmentMyCoursesBinding? = null

    /**
     * Typed as LiveData so observers cannot change the value held by _text.
     */
    val text: LiveData<String> = _text
}
