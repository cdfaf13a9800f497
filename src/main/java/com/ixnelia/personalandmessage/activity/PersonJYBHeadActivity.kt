/*
 * Shows a grid of avatar images grouped under title rows and lets the user pick one, crop it and
 * hand the cropped image back. initData asks the view model for the list and sets up the Glide
 * thumbnail options and the UCrop settings. initObserve watches JYBHeadListData_2 and either shows
 * the empty view or fills the grid. Tapping an avatar downloads its source file through Glide,
 * opens UCrop on it, and onActivityResult returns the cropped Uri with setResult before finishing.
 * Both options fields must be set in initData before any row binds or any crop starts.
 */
package com.ixnelia.personalandmessage.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.personalandmessage.R
import com.example.personalandmessage.databinding.ActivityJybHeadLayoutBinding
import com.example.personalandmessage.databinding.ItemJybHadeContentLayoutBinding
import com.example.personalandmessage.databinding.ItemJybHadeGroupTitleLayoutBinding
import com.evdevan.comm.utils.JToast
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.toStr
import com.ixnelia.personalandmessage.bean.PersonJYBContentEntity
import com.ixnelia.personalandmessage.bean.PersonJYBHeadEntity
import com.ixnelia.personalandmessage.mvvm.PersionViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import unnamed.MarketTabConfig

class PersonJYBHeadActivity : BaseVMActivity<PersionViewModel, ActivityJybHeadLayoutBinding>(R.layout.activity_jyb_head_layout) {


    /**
     * Circle-crop thumbnail options built in initData and applied on every content row bind; a
     * bind before initData runs would throw because the field is lateinit.
     */
    lateinit var requestOptions: RequestOptions

    /**
     * Crop settings built in initData and passed to every UCrop launch in startUcropWithFile.
     */
    lateinit var options: UCrop.Options

    /**
     * Holds the data intent of the last successful crop result.
     */
    var retrunIntent: Intent? = null

    companion object {

        //跳转
        @JvmStatic
        fun intentMe(context: Context) {
            // This uses plain startActivity, so the result set in onActivityResult only reaches a
            // caller that starts this screen for a result.
            context.startActivity(Intent(context, PersonJYBHeadActivity::class.java))
        }


    }


    /**
     * Shows the loading state before the list is requested, so the state layout covers the
     * recycler view until the observer reports data or emptiness.
     */
    override fun initView() {
        setStatusBarTheme()
        if(mBinding!=null){
            initRefreshLayout(mBinding.refreshLayout, true, false)
            mBinding.stateLayout.bindView(mBinding.recyclerView)
            showLoad()
        }
        initRecycleView()
        initObserve()
        initListener()

    }

    private fun initListener() {

    }

    /**
     * With no argument, the message comes from the base_load_data_no_data4 string resource.
     */
    private fun showEmptyBlankView(msg: String = toStr(R.string.base_load_data_no_data4)) {
        mBinding.stateLayout.visibility = View.VISIBLE
        mBinding.stateLayout.showEmpty(msg)
    }

    private fun showLoad() {
        mBinding.stateLayout.visibility = View.VISIBLE
        mBinding.stateLayout.showLoading()
    }

    /**
     * Hides the state layout so the recycler view bound to it shows through.
     */
    private fun showSuccess() {
        mBinding.stateLayout.visibility = View.GONE
        mBinding.stateLayout.showSuccess()
    }


    /**
     * Builds a five-column grid where title rows fill a whole row and each avatar takes one cell.
     */
    fun initRecycleView() {
        val layoutManager =
            HoverGridLayoutManager(context, 5, RecyclerView.VERTICAL, false)

        // 标题项占用整行
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 获取当前位置的项类型
                val item = (mBinding.recyclerView.models?.getOrNull(position) ?: return 1)
                // A title entity takes all 5 spans and so starts its own row; a group of 7 avatars
                // then fills one row of 5 and a second row of 2.
                return if (item is PersonJYBHeadEntity) 5 else 1
            }
        }


        mBinding.recyclerView.layoutManager = layoutManager
        // With no item animator, rows are not animated when setModels replaces the list.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.divider {
            setOrientation(DividerOrientation.GRID)
            setDivider(0, true)
            setMargin(0, 0, true, true)
        }.setup {
            addType<PersonJYBHeadEntity>(R.layout.item_jyb_hade_group_title_layout)

            addType<PersonJYBContentEntity>(R.layout.item_jyb_hade_content_layout)

            onBind {
                // The view type equals the layout id registered in addType, so each branch casts
                // the model and binding to the matching types.
                if (itemViewType == R.layout.item_jyb_hade_group_title_layout) {
                    val model = this.getModel<PersonJYBHeadEntity>()
                    getBinding<ItemJybHadeGroupTitleLayoutBinding>()
                        .apply {

                            // The night flag is read at bind time, so a row only follows a skin
                            // change once it is bound again.
                            this.isNight = MarketTabConfig.isNightSkin
                            tvTimeTitle.text = model.titleName
                        }

                } else if (itemViewType == R.layout.item_jyb_hade_content_layout) {
                    val model = this.getModel<PersonJYBContentEntity>()
                    getBinding<ItemJybHadeContentLayoutBinding>()
                        .apply {

                            this.isNight = MarketTabConfig.isNightSkin
                            val storageUrl = model.content
                            // The thumbnail loads from the entity's content URL and gets the
                            // circle crop and fallback icons from requestOptions.
                            Glide.with(this@onBind.context)
                                .load(storageUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL) // 启用磁盘缓存
                                .apply(requestOptions)
                                .into(ivContent)
                            // The click passes the same URL used for the thumbnail, so the crop
                            // starts from that image's source file.
                            root.setOnClickListener {
                                //下载当前头像，打开裁剪页面
                                onItemClick(storageUrl)
                            }

                        }

                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 69 is the request code that UCrop's start(activity) uses, so only results from the crop
        // screen get here.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 69) {
            // 成功裁剪
            retrunIntent = data
            // If UCrop gives no output Uri, no result is set and the activity stays open.
            val croppedUri = UCrop.getOutput(data!!)
            // 将结果返回给调用页面
            croppedUri?.let {
                val resultIntent = Intent().apply {
                    putExtra("cropped_image", it)
                }
                // Passes RESULT_OK back with the cropped Uri under the "cropped_image" extra, then
                // closes this screen.
                setResult(resultCode, resultIntent)
                finish()
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // 处理错误
            val cropError = UCrop.getError(data!!)
            // The error may be null, and then the toast shows the text null after the prefix.
            cropError?.printStackTrace()
            // 显示错误信息给用户
            Toast.makeText(this, "裁剪失败: ${cropError?.message}", Toast.LENGTH_SHORT).show()
        }
    }


    override fun onDestroy() {
        super.onDestroy()


    }


    /**
     * A null or empty list shows the empty view; otherwise the grid models are replaced.
     * finishRefresh runs in both cases so a pull-to-refresh spinner always stops.
     */
    fun initObserve() {
        mViewModel.JYBHeadListData_2.observe(this) { headList ->
            if (headList.isNullOrEmpty()) {
                showEmptyBlankView()
            } else {
                mBinding.recyclerView
                    .setModels(headList)
                showSuccess()
            }
            mBinding.refreshLayout.finishRefresh()
        }

    }


    override fun initData() {
        // Requests the head list with an empty string argument; the observer registered in
        // initObserve handles the response.
        mViewModel.requestJYBHeadList("")


        // The fallback icon shows when the URL is null and the error icon when loading fails;
        // dontAnimate removes the fade-in.
        requestOptions =
            RequestOptions.circleCropTransform()
                .fallback(R.drawable.base_person_icon_normal) // 地址为空时显示的资源
                .error(R.drawable.base_person_icon_normal) // 加载失败显示的资源
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 自动选择缓存策略

        // 配置裁剪选项
        options = UCrop.Options()
        // 圆形裁剪框
        options.setCircleDimmedLayer(true)
        // 允许自由调整裁剪框
        options.setFreeStyleCropEnabled(true)
        // 工具栏颜色
        options.setToolbarColor(ContextCompat.getColor(this, R.color.base_000000))
        // The toolbar title and icons are drawn in white on the black toolbar.
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white))
        // 状态栏颜色
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.base_000000))
        // 标题

        options.setToolbarTitle("")
        // 设置最大位图尺寸
        options.setMaxBitmapSize( 2024)
        // 设置输出的最大宽高
        options.withMaxResultSize(750, 750)
        // 隐藏底部控制栏
        options.setHideBottomControls(true)
        // 设置输出格式质量
        options.setCompressionFormat( Bitmap.CompressFormat.JPEG)
        // The output is JPEG at quality 100, limited by withMaxResultSize above to at most 750 by
        // 750 pixels.
        options.setCompressionQuality( 100)


    }

    /**
     * asFile with DiskCacheStrategy.DATA hands over the cached source bytes, not the
     * circle-cropped thumbnail. The file then goes straight to the cropper, and a failed download
     * only shows a centered toast.
     */
    fun onItemClick(imageUrl: String) {
        Glide.with(context)
            .asFile()
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<File>() {
                // Nothing needs releasing here because the file is passed on as soon as it is
                // ready.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    JToast.toastCenter(this@PersonJYBHeadActivity, "下载失败", 0)
                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    startUcropWithFile(resource)
                }
            })
    }


    /**
     * Follows the same download-then-crop path as onItemClick, with the Glide request tied to this
     * activity.
     */
    fun downloadOriginalImage(imageUrl: String) {
        Glide.with(this)
            .asFile()
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    JToast.toastCenter(this@PersonJYBHeadActivity, "下载失败", 0)
                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    startUcropWithFile(resource)
                }
            })
    }


    // 打开裁剪页面
    fun startUcropWithFile(sourceFile: File) {
        // 创建目标文件
        val targetFileName = "cropped_${System.currentTimeMillis()}.jpg"
        // The millisecond timestamp gives each crop launch its own output file in the app cache
        // directory.
        val destinationFile = File(cacheDir, targetFileName)

        // Passes a file Uri of the downloaded source, forces a 1:1 crop, and starts UCrop for a
        // result that comes back in onActivityResult.
        UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(destinationFile))
            .withOptions(options)
            .withAspectRatio(1f, 1f)
            .start(this)
    }

    // 通过Glide下载原始图片并返回
    fun getCachedImage(context: android.content.Context, imageUrl: String, callback: (File?) -> Unit) {
        // Calls back with the downloaded source file, or with null on failure. Because
        // onLoadCleared does nothing, the callback never fires if the request is cleared before it
        // finishes.
        Glide.with(context)
            .asFile()
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    callback(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

}
