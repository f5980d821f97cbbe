/* Stand-in for com.github.takusemba:spotlight 2.x (not served). */
package com.takusemba.spotlight

interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}
