/*
 * Gives screens one shared way to show dialogs, toasts and a loading state. Each helper sets the
 * matching LiveData for observers to react to.
 */
package dorlelor.app.com.yesmadamservices.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel: ViewModel(){
    val dialog = MutableLiveData<String>()
    /**
     * Each helper uses LiveData.setValue, so it must be called on the main thread.
     */
    fun dialog(message: String){
        dialog.value = message
    }
    val toast = MutableLiveData<String>()
    fun toast(message: String){
        toast.value = message
    }
    val loader = MutableLiveData<Boolean>()
    fun loader(active: Boolean){
        loader.value = active
    }
}
