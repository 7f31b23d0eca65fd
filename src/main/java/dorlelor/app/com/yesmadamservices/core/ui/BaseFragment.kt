/*
 * Generic fragment that inflates a data-binding layout from its constructor's resource id and
 * exposes the binding. Loader and dialog requests go to the host activity. A BaseActivity host is
 * preferred, with BaseActivityOld as a fallback for the loader. It also offers a toast helper, a
 * toggle for an optional no-data view, and builds a loader and dialog once the view exists.
 */
package dorlelor.app.com.yesmadamservices.core.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.AppDialog
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

open class BaseFragment<T : ViewDataBinding>(@LayoutRes val layoutResId: Int) : Fragment() {

    /**
     * Set only in onCreateView. Reading it earlier, for example via noDataFound, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    private var loader: Dialog? = null
    private var dialog: AppDialog? = null

    /**
     * Null when the fragment is detached or the host is not a BaseActivity.
     */
    private val baseActivity: BaseActivity<*>? get() = try {
        activity as? BaseActivity<*>?
    } catch (e: ClassCastException) {
        null
    } catch (e: NullPointerException) {
        null
    }

    private val baseActivityOld: BaseActivityOld? get() = try {
        activity as? BaseActivityOld?
    } catch (e: ClassCastException) {
        null
    } catch (e: NullPointerException) {
        null
    }

    /**
     * Returns null without a BaseActivity host. Unlike loader, it does not try BaseActivityOld.
     */
    fun dialog(message: String) = baseActivity?.dialog(message)

    fun loader(visibility: Boolean) {
        // If neither host type matches, the call does nothing.
        if (baseActivity == null)
            baseActivityOld?.loader(visibility)
        else
            baseActivity?.loader(visibility)
    }

    /**
     * Returns Unit whenever a context exists, even if an empty message shows nothing. Returns null
     * when detached.
     */
    fun toast(message: String?) = if (context != null) {
        if (!TextUtils.isEmpty(message))
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        Unit
    } else {
        null
    }

    fun noDataFound(visibility: Boolean) {
        // The no-data container is optional. Layouts without that id make this a no-op.
        val v = binding.root.findViewById<View?>(R.id.vContainerNoData)
        when {
            visibility -> v?.visibility = View.VISIBLE
            else -> v?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context, loader and dialog remain null.
        context?.let {
            loader = Dialogs.getLoader(it)
            dialog = Utility.getAppDialog(it, "")
        }
    }
}
