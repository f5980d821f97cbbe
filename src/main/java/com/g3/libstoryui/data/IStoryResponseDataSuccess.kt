/*
 * Outcome of a catalog load: data is available from the network or the cache, or from neither.
 */
package com.g3.libstoryui.data

interface IStoryResponseDataSuccess {
    fun onSuccess()
    fun onFailed()
}
