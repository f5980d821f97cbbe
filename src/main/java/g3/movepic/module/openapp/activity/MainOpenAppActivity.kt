/*
 * Abstract base for open-app screens: each subclass supplies setTextForViewOpenApp, and setEmail
 * writes into the support-email TextView, which needs a layout that contains it already set.
 */
package g3.movepic.module.openapp.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import g3.movepic.module.openapp.R

abstract class MainOpenAppActivity : AppCompatActivity() {
    abstract fun setTextForViewOpenApp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setEmail(email: String) {
        findViewById<TextView>(R.id.mpOpenAppTextEmailSupport).text = email
    }
}
