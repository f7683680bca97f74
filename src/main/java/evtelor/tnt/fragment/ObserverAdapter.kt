/*
 * Lets a lambda serve as a LiveData Observer: onChanged passes each value to it, and equality and
 * hashing go through the wrapped function rather than the wrapper.
 */
package evtelor.tnt.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an Observer. Equality and hash follow the wrapped function, so two adapters
 * around one lambda are interchangeable as keys.
 */
internal class ObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter qualifies here, not only this class.
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
