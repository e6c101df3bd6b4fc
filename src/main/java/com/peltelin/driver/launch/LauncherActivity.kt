package com.peltelin.driver.launch

import android.app.Activity
import android.os.Bundle
import com.peltelin.driver.R

/** The launcher screen. */
class LauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
    }
}
