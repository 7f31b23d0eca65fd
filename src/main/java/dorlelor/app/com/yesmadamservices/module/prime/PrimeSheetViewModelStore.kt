package dorlelor.app.com.yesmadamservices.module.prime

import androidx.activity.ComponentActivity
import androidx.lifecycle.k0_2
import kotlin.jvm.internal.Lambda
import r8.a_2

// Supplies the host activity's ViewModelStore to the sheet's viewModels delegate.
class `PrimeSheet$special$$inlined$viewModels$default$2`(private val activity: ComponentActivity) : Lambda<k0_2>(0), a_2<k0_2> {
    override fun invoke(): k0_2 {
        // Activity-scoped store, so the ViewModel outlives the sheet and is shared with the
        // activity.
        return this.activity.getViewModelStore()
    }
}
