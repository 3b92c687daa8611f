/*
 * An app's name plus the drawable used as its list-row background.
 */
package model

import android.graphics.drawable.Drawable

class AppInfo(val name: String, val drawable: Drawable)
