package g3.modulestory.utils

/** The two-finger gesture measures (spacing, midPoint, rotation) under the story module's name. */
typealias StoryZoomImageUtil = g3.module.moduletraveledit.stickerview.ZoomImageUtil
