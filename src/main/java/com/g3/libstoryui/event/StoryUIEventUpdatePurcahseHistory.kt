package com.g3.libstoryui.event

/** Posted when the template list is loaded: the store's purchases and prices are asked again. */
class StoryUIEventUpdatePurcahseHistory
