package com.valnonex.android

import android.annotation.SuppressLint
import android.support.multidex.MultiDexApplication

import com.orhanobut.hawk.Hawk
import com.squareup.leakcanary.LeakCanary

import timber.log.Timber

class App : MultiDexApplication() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so code run by the initialisers below can already reach App.instance. Reading
        // it before onCreate throws, since it is lateinit.
        App.instance = this
        Hawk.init(this).build()
        Timber.plant(Timber.DebugTree())
        initLeakCanary()
    }

    private fun initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }
        LeakCanary.install(this)
    }


}
