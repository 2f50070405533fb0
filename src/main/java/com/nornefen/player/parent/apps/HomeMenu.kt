/*
 * Holds one menu entry as a mutable name, integer image and string id; as a data class, two
 * entries are equal when all three fields match.
 */
package com.nornefen.player.parent.apps

data class HomeMenu(var name: String, var image: Int, var id: String)
