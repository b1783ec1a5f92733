/*
 * Builds view models from a map of classes to providers when the lifecycle library requests one;
 * the lookup tries the exact class first, then any registered subtype.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: javax.inject.Provider<out ViewModel>? = creators[modelClass]

        // No exact match: use the first creator registered for a subtype of the requested class.
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("Could not find ViewModel of type: ${modelClass}")
        }


        @Suppress("UNCHECKED_CAST")
        try {
            // The cast is unchecked, and any exception thrown by the provider is rethrown wrapped
            // in a RuntimeException.
            return creator.get() as T
        } catch (t: Exception) {
            throw RuntimeException(t)
        }
    }

    /**
     * The extras are ignored, so creation depends only on the class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

}
