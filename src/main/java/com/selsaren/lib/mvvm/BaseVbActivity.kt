/*
 * Base activity for view-binding screens. onCreate runs the initializer before super.onCreate,
 * builds the binding from createBinding, sets its root as content, and then calls initViews.
 */
package com.selsaren.lib.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import activitysetup.ActivityInitializer

abstract class BaseVbActivity<VB : ViewBinding>  : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun createBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInitializer.beforeCreate(this, 7)

        super.onCreate(savedInstanceState)

        binding = createBinding()

        setContentView(binding.root)

        initViews()
    }

    abstract fun initViews()

}
