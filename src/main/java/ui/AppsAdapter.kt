/*
 * Turns AppInfo items into RecyclerView rows showing each name over its drawable, reporting a
 * tapped row's position to clickListener.
 */
package ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelsavio.payment.R
import model.AppInfo

class AppsAdapter(val apps: List<AppInfo>, val clickListener: (index: Int) -> Unit): RecyclerView.Adapter<AppsAdapter.AppViewHolder>() {

    class AppViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleLabel: TextView = itemView.findViewById(R.id.labelTitle)

        fun bindBackground(drawable: Drawable) {
            itemView.findViewById<View>(R.id.viewBackground).background = drawable
        }
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = apps[position]
        holder.titleLabel.text = app.name
        holder.bindBackground(app.drawable)
        // Position is captured at bind time; rebinding a recycled view replaces the listener, so
        // the index matches the row shown.
        holder.itemView.setOnClickListener {
            clickListener(position)
        }
    }

    override fun getItemCount(): Int {
        return apps.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val appListItem = layoutInflater
            .inflate(R.layout.apps_list_item, parent,false)
        return AppViewHolder(appListItem)
    }

}
