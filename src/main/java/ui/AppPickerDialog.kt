/*
 * Shows the given apps as a list in a dialog and reports the tapped row's index after dismissing
 * the dialog.
 */
package ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.pelsavio.payment.R
import model.AppInfo

class AppPickerDialog(context: Context, availableApps: List<AppInfo>, val clickListener: (index: Int) -> Unit): Dialog(context) {
    /**
     * The wrapper dismisses first, then forwards the index, which follows the order of
     * availableApps.
     */
    val adapter = AppsAdapter(availableApps, clickListener = { index ->
        dismiss()
        clickListener(index)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog)
        val appList = findViewById<RecyclerView>(R.id.root)
        appList.adapter = adapter
    }
}
