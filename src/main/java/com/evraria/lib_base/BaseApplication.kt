/*
 * Stores the running Application in a static field at startup and initialises the Utils helper
 * library with it.
 */
package com.evraria.lib_base

import android.app.Application
import com.blankj.utilcode.util.Utils

class BaseApplication : Application() {
    companion object {
        private lateinit var application: BaseApplication

        fun getApplication(): Application = application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        Utils.init(this)
    }
}
