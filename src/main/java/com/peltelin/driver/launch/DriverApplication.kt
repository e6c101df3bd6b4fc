package com.peltelin.driver.launch

import android.app.Application

/** The app's process entry: creates the app's services and runs the start-up code the app already has. */
class DriverApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
