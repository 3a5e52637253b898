/*
 * Supplies a ViewModel factory on demand: the owner's default factory when the owner provides one,
 * otherwise the given fragment's default factory.
 */
package ir.talrolor.ostaadapp.fragments.schedules

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class SchedulesFragmentFactoryProducer(
    private val ownerProducer: () -> Any,
    private val viewModelFragment : Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProducer is called on each invoke, so the owner is resolved lazily.
        val owner = ownerProducer()
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> {
                owner.defaultViewModelProviderFactory
            }
            else -> {
                viewModelFragment.defaultViewModelProviderFactory
            }
        }
    }
}
