/*
 * A single file path, held as a mutable property.
 */
package com.g3.libstoryui.data

class ImageLib(var path: String)
