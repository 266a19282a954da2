/*
 * Holds an album's id, name, a mutable count starting at zero, and its last image Uri.
 */
package com.galdator.videomusiceditor.model

import android.net.Uri

class Album(val id: String, val name: String, var count: Long = 0, var lastImageUri: Uri)
