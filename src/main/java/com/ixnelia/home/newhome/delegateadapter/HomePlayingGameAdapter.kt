/*
 * Shows the current matches as one RecyclerView item that holds a tappable text line for each
 * match. The adapter reports one item while the list has entries and none otherwise, so the whole
 * section disappears when there is nothing to show. Every bind rebuilds the lines from the list.
 * updateData swaps the list, and changeSkinAndData only re-binds, which picks up the current
 * night-skin flag.
 */
package com.ixnelia.home.newhome.delegateadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.service.contest.response.ResponseCurrentMatchList
import com.ixnelia.module_home.R

/**
 * 游戏/比赛: the current matches, one line each; a tap opens the match's page. Hidden (no item)
 * while there is no match.
 */
class HomePlayingGameAdapter(
    private val context: Context,
    private var list: ArrayList<ResponseCurrentMatchList.DataBean>?
) : BaseDelegateAdapter<HomePlayingGameAdapter.ViewHolder>() {

    /**
     * All matches share a single item, so the count is 1 whether there is one match or ten; a null
     * or empty list gives 0.
     */
    override fun getItemCount(): Int = if (list.isNullOrEmpty()) 0 else 1

    override fun getItemViewType(position: Int): Int = Adapter_Item_Type_PlayingGame

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_adapter_playing_game, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is reused across binds and each bind adds a line per match, so old lines must
        // go first or they would pile up on every refresh.
        holder.layout.removeAllViews()
        list?.forEach { match ->
            val line = TextView(context)
            // setPadding takes pixels: 12 px above and below each line, none at the sides.
            line.setPadding(0, 12, 0, 12)
            line.text = match.name
            // The skin flag is read at bind time, so a re-bind after a skin switch recolours the
            // lines.
            ChangeSkinUtils.getInstance().setBase333Color(line, BaseConfig.IS_NIGHT_SKIN)
            line.setOnClickListener {
                BaseRouteService.WebViewActivityIntentMe(context, match.url, true, true)
            }
            holder.layout.addView(line)
        }
    }

    /**
     * Replaces the list reference itself (null hides the section) and redraws every item.
     */
    fun updateData(position: Int, data: ArrayList<ResponseCurrentMatchList.DataBean>?) {
        list = data
        notifyDataSetChanged()
    }

    fun changeSkinAndData() {
        notifyDataSetChanged()
    }

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val layout: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_playing_game)!!
    }
}
