package lib.editoremoji

import g3.module.dripphoto.utils.FindHorizonDrip

/** Tells whether a person cut-out holds a person (the drip editor's check). */
class FindHumanSpiral : FindHorizonDrip()
