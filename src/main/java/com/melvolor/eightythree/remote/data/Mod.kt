package com.melvolor.eightythree.remote.data

import java.io.Serializable

/**
 * One post of the site's mod list; tag and added are set by the app, not read from the site.
 */
data class Mod(
    val id: Int = 0,
    var tag: String? = null,
    var added: Boolean = false,
    val title: Rendered = Rendered(),
    val excerpt: Rendered = Rendered(),
    val content: Rendered = Rendered(),
    val meta_box: MetaBox = MetaBox()
) : Serializable

data class Rendered(val rendered: String = "") : Serializable

data class MetaBox(val download_files: List<DownloadFile> = listOf()) : Serializable

data class DownloadFile(val title: String = "", val url: String = "") : Serializable
