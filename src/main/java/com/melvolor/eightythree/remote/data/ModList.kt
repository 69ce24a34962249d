/*
 * A mod list parsed directly from the site's JSON array.
 */
package com.melvolor.eightythree.remote.data

class ModList : ArrayList<Mod>()
