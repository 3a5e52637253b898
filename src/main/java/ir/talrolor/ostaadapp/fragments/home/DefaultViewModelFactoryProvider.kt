/*
 * Returns a ViewModelProvider.Factory on demand: the owner's default factory when the owner has
 * one, otherwise the given fragment's default factory.
 */
package ir.talrolor.ostaadapp.fragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val ownerProducer: () -> Any,
    private val viewModelFragment: Fragment

) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced anew on each call, and a failed cast falls back to the fragment's
        // factory.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: viewModelFragment.defaultViewModelProviderFactory
    }
}
