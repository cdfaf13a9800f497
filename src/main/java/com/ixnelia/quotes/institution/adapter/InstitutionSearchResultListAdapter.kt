/*
 * Shows institution search results in a RecyclerView, one data-bound row per entity. Filling each
 * row and handling its tap are left to the owning InstitutionSearchActivity. updateData swaps the
 * whole list and redraws every row.
 */
package com.ixnelia.quotes.institution.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.ixnelia.quotes.databinding.InstitutionSearchListItemBinding
import com.ixnelia.quotes.institution.activity.InstitutionSearchActivity
import com.ixnelia.quotes.institution.entity.InstitutionSearchEntity

/**
 * The institutions matching the search text: rows drawn as the page's list rows (the page's
 * setItemData, which highlights the text); a tap opens the institution through the page.
 */
class InstitutionSearchResultListAdapter(private val activity: InstitutionSearchActivity) :
    RecyclerView.Adapter<InstitutionSearchResultListAdapter.Holder>() {

    class Holder(val binding: InstitutionSearchListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: MutableList<InstitutionSearchEntity> = mutableListOf()

    /**
     * Keeps the caller's list object itself rather than a copy, so changes the caller makes to it
     * appear only after a later notify.
     */
    fun updateData(list: MutableList<InstitutionSearchEntity>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(InstitutionSearchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = items[position]
        // The night flag is read from the global config on every bind, so a skin change shows on
        // rows as they are rebound.
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        activity.setItemData(holder.binding, model)
        // The listener is set again on each bind, so a recycled row opens the entity it now shows,
        // not the one it showed before.
        holder.binding.root.setOnClickListener { activity.onItemClick(model) }
    }

    override fun getItemCount() = items.size
}
