// Stand-in for BRV (com.github.liangjingkanji:BRV), the RecyclerView adapter on data binding that the
// app's lists use. No Maven registry here serves it (it is published on JitPack only), so this is a
// small working replacement written from the app's calls: item types by model class, create/bind/click
// callbacks, headers/footers, checked and toggle modes, expandable groups, drag through ItemTouchHelper.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import com.drake.brv.listener.OnHoverAttachListener
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** The RecyclerView this adapter is attached to. */
    var rv: RecyclerView? = null
        private set

    /** Layout of each model class; the layout id is also the item's view type. */
    val typePool = mutableMapOf<KClass<*>, Any?.(Int) -> Int>()

    /** Layout of models implementing an interface (matched with isInstance). */
    val interfacePool = mutableMapOf<KClass<*>, Any?.(Int) -> Int>()

    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.(BindingViewHolder) -> Unit)? = null
    private var onChecked: ((Int, Boolean, Boolean) -> Unit)? = null
    private var onToggle: ((Int, Boolean, Boolean) -> Unit)? = null
    private var onExpand: ((BindingViewHolder, Boolean) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** Called by callers when a hover (group header) view attaches or detaches. */
    var onHoverAttachListener: OnHoverAttachListener? = null

    /** Whether expanding/collapsing a group animates its inserted/removed rows. */
    var expandAnimationEnabled = true

    /** Drag/swipe helper; attached to the RecyclerView together with this adapter. */
    var itemTouchHelper: ItemTouchHelper? = null
        set(value) {
            field?.attachToRecyclerView(null)
            field = value
            rv?.let { value?.attachToRecyclerView(it) }
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        putType(M::class) { layout }
    }

    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        putType(M::class) { position -> @Suppress("UNCHECKED_CAST") block(this as M, position) }
    }

    fun putType(type: KClass<*>, block: Any?.(Int) -> Int) {
        if (Modifier.isInterface(type.java.modifiers)) interfacePool[type] = block else typePool[type] = block
    }

    /** Runs once for each created holder; the Int is the view type (layout id). */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Runs on every bind; the holder is both the receiver and the argument. */
    fun onBind(block: BindingViewHolder.(BindingViewHolder) -> Unit) {
        onBind = block
    }

    /** Click on the views with these ids in each row; the Int is the clicked view's id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    /** (position, checked, allChecked) after a row's checked state changes. */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /** (position, toggleMode, end) for every row when toggle mode changes. */
    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    /** (holder, expanded) after a group shown in that holder expands or collapses. */
    fun onExpand(block: (holder: BindingViewHolder, expand: Boolean) -> Unit) {
        onExpand = block
    }

    // ------------------------------------------------------------------ models

    private var _models: MutableList<Any?>? = null

    /** The models between headers and footers; setting flattens expanded groups and rebinds all. */
    var models: List<Any?>?
        get() = _models
        set(value) {
            _models = flatten(value)
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    /** Same as assigning [models]. */
    @JvmName("assignModels")
    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    val mutable: MutableList<Any?>
        get() = _models ?: ArrayList<Any?>().also { _models = it }

    val modelCount: Int get() = _models?.size ?: 0

    private fun flatten(list: List<Any?>?): MutableList<Any?>? {
        if (list == null) return null
        list.forEachIndexed { index, item -> if (item is ItemExpand) item.itemGroupPosition = index }
        if (list.none { it is ItemExpand && it.itemExpand }) {
            @Suppress("UNCHECKED_CAST")
            return if (list is ArrayList<*>) list as ArrayList<Any?> else ArrayList(list)
        }
        val out = ArrayList<Any?>()
        fun add(items: List<Any?>) {
            for (item in items) {
                out.add(item)
                if (item is ItemExpand && item.itemExpand) item.itemSublist?.let { add(it) }
            }
        }
        add(list)
        return out
    }

    /** Inserts models at [index] of the models (the end when -1). */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        val added = flatten(ArrayList(models))!!
        list.addAll(at, added)
        if (animation) notifyItemRangeInserted(headerCount + at, added.size) else notifyDataSetChanged()
    }

    // ------------------------------------------------------------------ headers and footers

    private val headers = ArrayList<Any?>()
    private val footers = ArrayList<Any?>()

    val headerCount: Int get() = headers.size
    val footerCount: Int get() = footers.size

    fun addHeader(model: Any?, index: Int = -1) {
        val at = if (index < 0 || index > headers.size) headers.size else index
        headers.add(at, model)
        notifyItemInserted(at)
    }

    fun addFooter(model: Any?, index: Int = -1) {
        val at = if (index < 0 || index > footers.size) footers.size else index
        footers.add(at, model)
        notifyItemInserted(headerCount + modelCount + at)
    }

    fun clearFooter() {
        if (footers.isEmpty()) return
        val count = footers.size
        footers.clear()
        notifyItemRangeRemoved(headerCount + modelCount, count)
    }

    fun isHeader(position: Int): Boolean = position in 0 until headerCount

    fun isFooter(position: Int): Boolean =
        footerCount > 0 && position >= headerCount + modelCount && position < itemCount

    /** The model at an adapter position, headers and footers included. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> _models!![position - headerCount]
    } as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? =
        if (position < 0 || position >= itemCount) null else getModel<Any?>(position) as? M

    // ------------------------------------------------------------------ checked and toggle modes

    private val checkedPositions = LinkedHashSet<Int>()

    val checkedCount: Int get() = checkedPositions.size

    val checkedPosition: List<Int> get() = checkedPositions.toList()

    fun isCheckedAll(): Boolean = modelCount > 0 && checkedPositions.size == modelCount

    /** Marks the row at an adapter position checked or not and reports it through onChecked. */
    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPositions.contains(position) == checked) return
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun checkedSwitch(position: Int) {
        setChecked(position, !checkedPositions.contains(position))
    }

    /** Checks (or unchecks) every model row. */
    fun checkedAll(checked: Boolean = true) {
        for (position in headerCount until headerCount + modelCount) {
            setChecked(position, checked)
        }
    }

    var toggleMode = false
        private set

    /** Switches toggle (edit) mode and tells onToggle for every row. */
    fun toggle() {
        setToggle(!toggleMode)
    }

    fun setToggle(toggleMode: Boolean) {
        if (this.toggleMode == toggleMode) return
        this.toggleMode = toggleMode
        val count = itemCount
        for (position in 0 until count) onToggle?.invoke(position, toggleMode, position == count - 1)
    }

    // ------------------------------------------------------------------ expandable groups

    /** Shows the sublist of the ItemExpand group at an adapter position after it; returns rows added. */
    fun expand(position: Int, scrollTop: Boolean = false): Int {
        val item = getModelOrNull<Any?>(position) as? ItemExpand ?: return 0
        if (item.itemExpand && isShown(position, item)) return 0
        val sub = flatten(item.itemSublist?.let { ArrayList(it) }) ?: ArrayList()
        item.itemExpand = true
        mutable.addAll(position - headerCount + 1, sub)
        notifyItemChanged(position)
        if (expandAnimationEnabled) notifyItemRangeInserted(position + 1, sub.size) else notifyDataSetChanged()
        findHolder(position)?.let { onExpand?.invoke(it, true) }
        if (scrollTop) rv?.scrollToPosition(position)
        return sub.size
    }

    /** Hides the rows the ItemExpand group at an adapter position had shown; returns rows removed. */
    fun collapse(position: Int): Int {
        val item = getModelOrNull<Any?>(position) as? ItemExpand ?: return 0
        if (!isShown(position, item)) {
            item.itemExpand = false
            return 0
        }
        val count = shownCount(item)
        item.itemExpand = false
        val from = position - headerCount + 1
        repeat(count) { mutable.removeAt(from) }
        notifyItemChanged(position)
        if (expandAnimationEnabled) notifyItemRangeRemoved(position + 1, count) else notifyDataSetChanged()
        findHolder(position)?.let { onExpand?.invoke(it, false) }
        return count
    }

    fun expandOrCollapse(position: Int, scrollTop: Boolean = false): Int {
        val item = getModelOrNull<Any?>(position) as? ItemExpand ?: return 0
        return if (isShown(position, item)) -collapse(position) else expand(position, scrollTop)
    }

    /** Whether the group's first child follows it in the models (i.e. it is shown expanded). */
    private fun isShown(position: Int, item: ItemExpand): Boolean {
        val sub = item.itemSublist
        if (sub.isNullOrEmpty()) return item.itemExpand
        val next = position - headerCount + 1
        val list = _models ?: return false
        return next < list.size && list[next] === sub[0]
    }

    private fun shownCount(item: ItemExpand): Int {
        var count = 0
        item.itemSublist?.forEach {
            count++
            if (it is ItemExpand && it.itemExpand) count += shownCount(it)
        }
        return count
    }

    private fun findHolder(position: Int): BindingViewHolder? =
        rv?.findViewHolderForLayoutPosition(position) as? BindingViewHolder

    // ------------------------------------------------------------------ RecyclerView.Adapter

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemId(position: Int): Long = if (hasStableIds()) position.toLong() else RecyclerView.NO_ID

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val type = if (model == null) null else typePool[model::class]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
        return type?.invoke(model, position)
            ?: throw IllegalStateException("No item type for ${model?.javaClass?.name}: call addType first")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (rv === recyclerView) rv = null
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        /** The binding of the row, made on first use (or set by the caller). */
        var viewBinding: ViewBinding? = null

        internal var _data: Any? = null

        init {
            viewBinding = try {
                DataBindingUtil.bind<ViewDataBinding>(itemView)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /** Index of this row's model among the models (headers excluded). */
        val modelPosition: Int get() = layoutPosition - headerCount

        internal fun bind(model: Any?) {
            _data = model
            // wired on each bind, so clicks registered after this row was created work too
            for ((id, block) in clickListeners) {
                itemView.findViewById<View>(id)?.setOnClickListener { block(this, id) }
            }
            if (model is ItemPosition) model.itemPosition = modelPosition
            onBind?.invoke(this, this)
            (viewBinding as? ViewDataBinding)?.executePendingBindings()
        }

        /** The model bound to this row. */
        @get:JvmName("getBoundModel")
        val model: Any? get() = _data

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        /** The row's binding: the data binding made for it, else the class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val made = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = made
            return made
        }

        inline fun <reified B : ViewBinding> binding(): B = getBinding()

        inline fun <reified B : ViewBinding> getBindingOrNull(): B? = try {
            getBinding<B>()
        } catch (e: Exception) {
            null
        }
    }
}
