package appsdata

import android.content.Intent

object FibIntents {

    /**
     * A view intent bound to the given app's package; started from the application context, so it
     * opens a new task.
     */
    fun createIntent(appPackage: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage(appPackage)
        return intent
    }
}
