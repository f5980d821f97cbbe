/*
 * Pairs two integer values with a string key in an immutable record.
 */
package com.example.hometravelreskinv1.data.entity

data class DataConfigDiscovery(
    val res: Int,
    val title: Int,
    val key: String,
)
