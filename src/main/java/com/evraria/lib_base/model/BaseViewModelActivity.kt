/*
 * Base screen that creates the binding, sets it as content, creates the model and wires the title
 * bar, then hands over to initView, so subclasses can use binding and model there. If the layout
 * holds a TitleBar anywhere, this activity becomes its listener, and a left click closes the
 * screen. Helpers read string extras, show a modal loading dialog and show a short toast.
 */
package com.evraria.lib_base.model

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), OnTitleBarListener {

    protected lateinit var binding: VB
    protected lateinit var model: VM
    private var loadingDialog: Dialog? = null

    protected abstract fun createViewModel(): VM

    protected abstract fun createViewBinding(): VB

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        model = createViewModel()
        findTitleBar(binding.root)?.setOnTitleBarListener(this)
        initView()
    }

    /**
     * Depth-first search that returns the view if it is a TitleBar, otherwise the first match
     * among the children in layout order, otherwise null.
     */
    private fun findTitleBar(view: View): TitleBar? = when (view) {
        is TitleBar -> view
        is ViewGroup -> view.children.firstNotNullOfOrNull { findTitleBar(it) }
        else -> null
    }

    override fun onLeftClick(titleBar: TitleBar) {
        finish()
    }

    override fun onRightClick(titleBar: TitleBar) {
    }

    fun getString(key: String): String? = intent.getStringExtra(key)

    fun showLoadingDialog(message: String) {
        // Not cancelable, so back cannot close it; only hideLoadingDialog does.
        loadingDialog = AlertDialog.Builder(this).setMessage(message).setCancelable(false).show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun toastShort(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
