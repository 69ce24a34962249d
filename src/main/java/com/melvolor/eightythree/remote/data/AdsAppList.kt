package com.melvolor.eightythree.remote.data

import java.io.Serializable

/**
 * One app of the app list: its icon's URL and the link that a tap opens.
 */
data class AdsApp(val icon: String = "", val link: String = "") : Serializable

class AdsAppList : ArrayList<AdsApp>()
