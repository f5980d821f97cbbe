/*
 * Keeps a list of T in memory, loaded from Hawk under the folderCache key at construction and
 * saved back after each add or remove. addAllDataCache changes only the in-memory list, so the
 * replacement is saved only when a later add or remove writes the list.
 */
package com.example.hometravelreskinv1.utils

import com.orhanobut.hawk.Hawk

class HawkUtils<T>(private val folderCache: String) {
    private var listDataCache: ArrayList<T> = arrayListOf()
    init {
        listDataCache = Hawk.get(folderCache, arrayListOf())
    }

    fun addCacheItem(item: T) {
        listDataCache.add(item)
        Hawk.put(folderCache, listDataCache)
    }

    /**
     * Returns the live list, so edits by the caller change the cache without saving it.
     */
    fun getListAllDataCache(): ArrayList<T> {
        return listDataCache
    }

    fun addAllDataCache(list: ArrayList<T>) {
        listDataCache.clear()
        listDataCache.addAll(list)
    }

    fun removeItem(item: T) {
        for (data in listDataCache) {
            if (data == item) {
                listDataCache.remove(item)
                Hawk.put(folderCache, listDataCache)
                break
            }
        }
    }

    fun isItemExist(item: T): Boolean {
        listDataCache.forEach {
            if (it == item) {
                return true
            }
        }
        return false
    }
}
