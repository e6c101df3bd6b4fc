package com.peltelin.driver.launch

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/** The launcher screen. */
class LauncherActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
    }
}
