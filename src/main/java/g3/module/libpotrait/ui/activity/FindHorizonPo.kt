package g3.module.libpotrait.ui.activity

import g3.module.dripphoto.utils.FindHorizonDrip

/** Tells whether a person cut-out holds a person (the drip editor's check). */
class FindHorizonPo : FindHorizonDrip()
