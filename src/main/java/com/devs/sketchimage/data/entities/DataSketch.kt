package com.devs.sketchimage.data.entities

/** A sketch style of the list: its picture (a drawable resource). */
class DataSketch(val res: Int)
