/*
 * Gives each screen model its own coroutine scope on the IO dispatcher; the SupervisorJob keeps
 * one failing launch from cancelling its siblings.
 */
package com.evraria.lib_base.model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Its work runs off the main thread, where Room allows it, and outlives the screen that started
 * it, so a write launched just before finish() still lands.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
}
