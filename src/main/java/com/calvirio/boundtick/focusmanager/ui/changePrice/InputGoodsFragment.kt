/*
 * Collects goods details for an offline price-change template and turns them into a rendered label
 * bitmap. The template passed to currentSelectedTemplate drives the header, the goods count picker
 * and the rendering. Each goods row is a LayoutOfflineItemGoodsBinding kept in itemBindings, in
 * the same order as its view in llParent. A SKU search goes through the presenter, which calls
 * back queryGoodsResult with the row index; that row is filled directly or after a choice dialog.
 * Preview and send both validate the rows in buildRenderData and draw the template off-screen in
 * renderTemplate, then either open PreviewActivity with a saved file or hand the bitmap to
 * OfflineChangePriceActivity.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.RenderDataBean
import com.calvirio.boundtick.common.BaseFragment
import com.calvirio.boundtick.databinding.FragmentInputGoodsBinding
import com.calvirio.boundtick.databinding.LayoutOfflineItemGoodsBinding
import com.calvirio.boundtick.focusmanager.render.VelocityRenderer
import com.calvirio.boundtick.prismart.bind.BindGoodsAdapter
import com.calvirio.boundtick.prismart.bind.BindGoodsCountAdapter
import com.calvirio.boundtick.prismart.suguo.GoodsBean
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InputGoodsFragment : BaseFragment<ChangePricePresenter>(), GoodsQueryContract.View2 {

    private lateinit var binding: FragmentInputGoodsBinding

    /**
     * Must be set through currentSelectedTemplate before createView. init reads it at once to
     * build the header, the count list and the render paths, and an unset lateinit throws.
     */
    private lateinit var templateInfo: OfflineTemplateInfo

    /**
     * When non-null, the send button hands this bitmap over as it is instead of rendering again;
     * resetData clears it.
     */
    private var renderedBitmap: Bitmap? = null

    /**
     * Copied into the render data as _LUMINA_ID_; it stays null until setCurrentOptDevice is
     * called and is cleared again by resetData.
     */
    private var optDeviceId: String? = null


    companion object {
        @JvmStatic
        fun newInstance(): InputGoodsFragment {
            return InputGoodsFragment()
        }
    }

    override fun createView(inflater: LayoutInflater?): View {
        // Inflated with the fragment's own layoutInflater rather than the passed one. init runs
        // before the root is returned, so all listeners exist once the view is attached.
        binding = FragmentInputGoodsBinding.inflate(layoutInflater, null, false)
        init()
        return binding.root
    }

    /**
     * Only stores the template and refreshes no view that is already built, so it has to be called
     * before the view is created.
     */
    fun currentSelectedTemplate(currentSelectedTemplate: OfflineTemplateInfo) {
        this.templateInfo = currentSelectedTemplate
    }

    override fun getPresenter(): ChangePricePresenter {
        return ChangePricePresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the row bindings so a later view creation starts from an empty list; createItem
        // appends, so stale entries would shift every row index.
        itemBindings.clear()
    }

    /**
     * index is the row position that row's search passed to presenter.queryGoods. A null or empty
     * result leaves the row untouched and asks for manual input, one match fills the row, and
     * several matches open a picker.
     */
    override fun queryGoodsResult(dataLIst: List<AllStarGoodsBean.PageData>?, index: Int) {
        if (dataLIst.isNullOrEmpty()) {
            showToast(getString(R.string.goods_not_exist_please_enter_manually))
            return
        }
        if (dataLIst.size == 1) {
            fillFromPageData(index, dataLIst[0])
        } else
            showPriceGoodsDialog(dataLIst, index)
    }

    private fun showPriceGoodsDialog(list: List<AllStarGoodsBean.PageData>, index: Int) {
        val normalDialog = AlertDialog.Builder(activity)
        normalDialog.setTitle(requireActivity().getString(R.string.please_choose_one))

        val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_price_goods, null)
        val rv_price_bind = inflate.findViewById<View>(R.id.rv_price_bind) as RecyclerView

        val bindRightAdapter = BindGoodsAdapter(requireActivity(), list)

        rv_price_bind.layoutManager = LinearLayoutManager(activity)
        rv_price_bind.adapter = bindRightAdapter

        normalDialog.setView(inflate)
        normalDialog.setNegativeButton(requireActivity().getString(R.string.cancel)) { dialog, which -> ignoreDialogCancel(dialog, which) }
        val build: AlertDialog = normalDialog.create()
        // Back presses and outside taps do nothing, so the dialog closes only through the cancel
        // button (its handler adds nothing to the builder's default dismiss) or by picking an
        // item.
        build.setCancelable(false)
        build.show()
        // Picking an entry fills the row that started the search and then closes the dialog.
        bindRightAdapter.setAdapterItemClickListener { t, i ->
            fillFromPageData(index, t)
            build.dismiss()
        }
    }

    private fun ignoreDialogCancel(dialog: DialogInterface, which: Int) {
    }

    private fun fillFromPageData(index: Int, data: AllStarGoodsBean.PageData) {
        // The row may have been removed by lowering the goods count while the query ran, and then
        // the result is dropped. Writing a non-empty etUnit also clears both unit buttons through
        // the row's text watcher.
        if (itemBindings.size > index) {
            val bindingItems = itemBindings[index]
            bindingItems.etGoodsName.setText(data.attribute.itemName)
            bindingItems.etPrice1.setText(data.attribute.price1)
            bindingItems.etPrice2.setText(data.attribute.price2)
            bindingItems.etPrice3.setText(data.attribute.price3)
            bindingItems.etUnit.setText(data.attribute.unit)
            bindingItems.etGrade.setText(data.attribute.grade)
            bindingItems.etPlaceOfOrigin.setText(data.attribute.placeOfOrigin)
            bindingItems.etSpecifications.setText(data.attribute.specification)
        }
    }

    /**
     * Returns the form to one empty row. Bindings and views are cleared together so indexes line
     * up again, the count picker goes back to its first entry, and the cached bitmap and device id
     * are forgotten.
     */
    fun resetData() {
        itemBindings.clear()
        binding.llParent.removeAllViews()
        binding.llParent.addView(createItem(0))
        goodsAdapter.setSelectPosition(0)
        goodsAdapter.notifyDataSetChanged()
        this.renderedBitmap = null
        this.optDeviceId = null
    }


    private fun renderTemplate(bean: RenderDataBean, renderComplete: (Bitmap) -> Unit) {
        // The font file is read from the template folder and used by the render layout for the
        // text it draws.
        val createFromFile =
            Typeface.createFromFile("${FileUtils.getTemplatePath()}${templateInfo.fontPath}")
        binding.renderFrameLayout.setTypeFace(createFromFile)


        // Fills renderFrameLayout from the bean using the template files; the bitmap is taken only
        // after this content has been laid out.
        VelocityRenderer.render(
            binding.renderFrameLayout,
            bean,
            FileUtils.getTemplatePath().absolutePath + templateInfo.loadPath,
            templateInfo.loadFileName
        )


        binding.renderFrameLayout.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first callback so each render is captured once; later layout
                    // passes would otherwise call renderComplete again.
                    binding.renderFrameLayout.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)

                    // The capture runs 500 ms after that first layout, posted on the view, so
                    // renderComplete is also called on the main thread.
                    binding.renderFrameLayout.postDelayed({
                        // Resolution must look like "296x128", which gives a 296×128 ARGB_8888
                        // bitmap. A value with no "x" or with non-numeric parts throws here. The
                        // template draws no background, so the bitmap is filled white first: the
                        // LCD gets a JPEG, where transparent turns black.
                        val split = templateInfo.resolution.split("x")
                        val width = split[0]
                        val height = split[1]
                        val bitmap = Bitmap.createBitmap(
                            width.toInt(),
                            height.toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        bitmap.eraseColor(Color.WHITE)
                        val canvas = Canvas(bitmap)
                        binding.renderFrameLayout.draw(canvas)

                        renderComplete(bitmap)
                    }, 500)
                }

            })
    }

    private fun initTemplateViews() {
        // Disk caching is off, so a changed preview file under the same path is read afresh.
        Glide.with(requireActivity()).load("${FileUtils.getTemplatePath()}${templateInfo.preview}")
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.iconTemplatePreview)

        binding.tvTemplateName.text = templateInfo.name

        binding.tvGoodsCount.text = getString(R.string.goods_count, templateInfo.maxGoodsCount.toString())
        // Offers the choices "1" up to maxGoodsCount; for example, a maximum of 3 gives "1", "2",
        // "3", and a maximum of 0 gives an empty list.
        goodsAdapter = BindGoodsCountAdapter(requireContext(), Array(templateInfo.maxGoodsCount) { (it + 1).toString() }.toList())
        binding.rvBindGoodsCount.adapter = goodsAdapter
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvBindGoodsCount.layoutManager = linearLayoutManager



        // The clicked value is taken as the wanted number of rows and compared with the current
        // child count. With 1 row and 3 chosen, rows with indexes 1 and 2 are appended. With 5
        // rows and 2 chosen, positions 4, 3 and 2 are removed from both the layout and
        // itemBindings, working from the end so earlier positions stay valid.
        goodsAdapter.setAdapterItemClickListener {
            val currentIndex = binding.llParent.childCount
            if (it > currentIndex) {
                repeat(it - currentIndex) {
                    // Inside repeat, it is the 0-based loop counter, not the clicked value, so new
                    // rows continue the existing numbering.
                    binding.llParent.addView(createItem(currentIndex + it))
                }
            } else if (it < currentIndex) {
                for (index in currentIndex downTo it + 1) {
                    binding.llParent.removeViewAt(index - 1)
                    itemBindings.removeAt(index - 1)
                }
            }
        }
        //默认显示一个
        binding.llParent.addView(createItem(0))

        binding.tvPreview.setOnClickListener {
            // Blocks a second tap while a render and save is under way; the flag is reset on the
            // failed validation path and after the save.
            if (isSubmitting) return@setOnClickListener
            isSubmitting = true
            // Returns null, after showing a toast, when any row lacks a required field.
            val renderData = buildRenderData()

            if (renderData != null) {
                showProgress(getString(R.string.in_rendering), false, false, null)
                renderTemplate(renderData) {
                    // Saving the bitmap runs off the main thread; only hiding the progress,
                    // resetting the flag and navigating switch back to Main.
                    CoroutineScope(Dispatchers.Default).launch {
                        val cachePath =
                            FileUtils.saveBitmap(it, FileUtils.getTempFile(), System.currentTimeMillis().toString())
                        withContext(Dispatchers.Main) {
                            hideProgress()
                            isSubmitting = false
                            // The fragment may have been detached during the save, and
                            // requireActivity would then throw.
                            if (!isAdded) return@withContext
                            val intent = Intent(requireActivity(), PreviewActivity::class.java)
                            // PreviewActivity gets the saved file path under the key
                            // "bitmap_path", not the bitmap itself.
                            intent.putExtra("bitmap_path", cachePath)
                            startActivity(intent)
                        }
                    }
                }
            } else {
                isSubmitting = false
            }
        }
    }

    private lateinit var goodsAdapter: BindGoodsCountAdapter
    /**
     * Parallel to llParent's children: position i holds the binding of the i-th row, and the index
     * captured by each row's search listeners depends on this.
     */
    private val itemBindings = mutableListOf<LayoutOfflineItemGoodsBinding>()



    /**
     * Appends the new binding to itemBindings, so the caller must add the returned view at the end
     * of llParent to keep the two lists aligned. index sets only the displayed number (index + 1)
     * and the row that search results are sent back to.
     */
    private fun createItem(index: Int): View {
        val bindingItems = LayoutOfflineItemGoodsBinding.inflate(layoutInflater, null, false)
        itemBindings.add(bindingItems)

        bindingItems.tvGoodsCount.text = getString(R.string.goods_count1, (index + 1).toString())
        // Name, price 1 and unit get the red-star label; buildRenderData requires exactly these
        // three fields.
        bindingItems.tvNameTitle.text = buildHighlightedLabel(getString(R.string.name))
        bindingItems.tvPrice1Title.text = buildHighlightedLabel(getString(R.string.text_price1))
        bindingItems.tvPrice2Title.text = getString(R.string.text_price2)
        bindingItems.tvPrice3Title.text = getString(R.string.text_price3)
        bindingItems.tvUnitTitle.text = buildHighlightedLabel(getString(R.string.unit))

        bindingItems.etGoodsName.setHint(getString(R.string.please_input_goods_name))
        bindingItems.etGoodsName.setText("")
        bindingItems.etPrice1.setHint(getString(R.string.please_input_price1))
        bindingItems.etPrice1.setText("")
        bindingItems.etPrice2.setHint(getString(R.string.please_input_price2))
        bindingItems.etPrice2.setText("")
        bindingItems.etPrice3.setHint(getString(R.string.please_input_price3))
        bindingItems.etPrice3.setText("")
        bindingItems.etGoodsSku.setHint(getString(R.string.please_input_goods_code))
        bindingItems.etGoodsSku.setText("")
        bindingItems.etPlaceOfOrigin.setHint(getString(R.string.please_input_place_of_origin))
        bindingItems.etPlaceOfOrigin.setText("")
        bindingItems.etGrade.setHint(getString(R.string.please_input_goods_grade))
        bindingItems.etGrade.setText("")
        bindingItems.etSpecifications.setHint(getString(R.string.please_input_goods_specifications))
        bindingItems.etSpecifications.setText("")

        //默认选中斤
        bindingItems.tvCatty.setBackgroundResource(R.drawable.rb_bg_check)
        bindingItems.tvCatty.setTextColor(ContextCompat.getColor(requireActivity(), R.color.main_blue))
        // Choosing a unit button clears the typed unit, and typing a unit clears both buttons, so
        // each row has at most one active unit source.
        bindingItems.tvCatty.setOnClickListener {
            bindingItems.tvCatty.setBackgroundResource(R.drawable.rb_bg_check)
            bindingItems.tvCatty.setTextColor(ContextCompat.getColor(requireActivity(), R.color.main_blue))
            bindingItems.tvKilogram.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
            bindingItems.tvKilogram.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_585))
            bindingItems.etUnit.setText("")
        }
        bindingItems.tvKilogram.setOnClickListener {
            bindingItems.tvKilogram.setBackgroundResource(R.drawable.rb_bg_check)
            bindingItems.tvKilogram.setTextColor(ContextCompat.getColor(requireActivity(), R.color.main_blue))
            bindingItems.tvCatty.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
            bindingItems.tvCatty.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_585))
            bindingItems.etUnit.setText("")
        }

        bindingItems.etUnit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text resets the buttons; clearing the field, as the unit buttons
                // do, keeps their selection.
                if (!s.isNullOrEmpty()) {
                    bindingItems.tvKilogram.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
                    bindingItems.tvKilogram.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_585))
                    bindingItems.tvCatty.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
                    bindingItems.tvCatty.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_585))
                }
            }

        })

        //展开缩放按钮
        bindingItems.tvExpand.setOnClickListener {
            // Toggles the optional-fields block; the label and arrow show what the next tap will
            // do.
            if (bindingItems.llNotMandatoryLayout.visibility == View.VISIBLE) {
                bindingItems.tvExpand.setText(R.string.text_expand)
                bindingItems.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.mipmap.icon_arrow_down_gray
                    ), null, null, null
                )
                bindingItems.llNotMandatoryLayout.visibility = View.GONE
            } else {
                bindingItems.tvExpand.setText(R.string.text_retract)
                bindingItems.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.mipmap.icon_arrow_up_gray
                    ), null, null, null
                )
                bindingItems.llNotMandatoryLayout.visibility = View.VISIBLE
            }
        }

        //设置搜索
        bindingItems.clSearch.setOnClickListener {
            // A code is required; the row's index travels with the query so queryGoodsResult fills
            // this same row.
            if (bindingItems.etGoodsSku.text.isNullOrEmpty()) {
                showToast(getString(R.string.please_input_goods_code1))
            } else {
                presenter.queryGoods(bindingItems.etGoodsSku.text.toString(), index)
            }
        }
        // Only the IME search action is consumed by returning true; any other action returns false
        // and keeps the default handling.
        bindingItems.etGoodsSku.setOnEditorActionListener { textView, actionId, event ->
            var result = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (bindingItems.etGoodsSku.text.isNullOrEmpty()) {
                    showToast(getString(R.string.please_input_goods_code1))
                } else {
                    presenter.queryGoods(bindingItems.etGoodsSku.text.toString(), index)
                }
                result = true
            }
            result
        }

        return bindingItems.root
    }

    private var isSubmitting = false

    private fun init() {
        initTemplateViews()

        // resetData runs before going back to the previous step, so returning here shows a fresh
        // single row.
        binding.tvPre.setOnClickListener {
            if (activity is OfflineChangePriceActivity) {
                resetData()
                (activity as OfflineChangePriceActivity).previous()
            }
        }
        binding.tvToSend.setOnClickListener {
            // Validation runs before the cache check, so missing fields show their toast in both
            // branches.
            val renderData = buildRenderData()
            if (renderedBitmap != null) {
                if (activity is OfflineChangePriceActivity) {
                    (activity as OfflineChangePriceActivity).toSend(renderedBitmap!!, renderData)
                }
            } else
                renderData?.let {
                    showProgress(getString(R.string.in_rendering), false, false, null)
                    renderTemplate(renderData) {
                        hideProgress()
                        if (activity is OfflineChangePriceActivity) {
                            (activity as OfflineChangePriceActivity).toSend(it, renderData)
                        }
                    }
                }
        }
    }


    /**
     * Checks the rows in order and stops at the first one missing its name, first price or unit,
     * showing one toast and returning null. The first row's values also fill the bean's top-level
     * fields, while param carries all rows.
     */
    private fun buildRenderData(): RenderDataBean? {
        val bean = RenderDataBean()
        val listBean = mutableListOf<GoodsBean>()

        itemBindings.forEach { itemBinding ->
            val goodsName = itemBinding.etGoodsName.text.toString()
            val sku = itemBinding.etGoodsSku.text.toString()
            val price1 = itemBinding.etPrice1.text.toString()
            val price2 = itemBinding.etPrice2.text.toString()
            val price3 = itemBinding.etPrice3.text.toString()
            var unit = itemBinding.etUnit.text.toString()
            val placeOfOrigin = itemBinding.etPlaceOfOrigin.text.toString()
            val grad = itemBinding.etGrade.text.toString()
            val specifications = itemBinding.etSpecifications.text.toString()
            // A highlighted unit button overrides any typed unit; if both were highlighted,
            // kilogram would win because it is checked last.
            if (itemBinding.tvCatty.getCurrentTextColor() == ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_blue
                )
            ) {
                unit = getString(R.string.catty)
            }
            if (itemBinding.tvKilogram.getCurrentTextColor() == ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_blue
                )
            ) {
                unit = getString(R.string.kilogram)
            }
            // forEach is inline, so this return leaves buildRenderData itself, not just the
            // current row.
            if (goodsName.isEmpty()) {
                ToastUtils.showToast(getString(R.string.product_name_cannot_be_empty))
                return null
            }
            if (price1.isEmpty()) {
                ToastUtils.showToast(getString(R.string.product_price_cannot_be_empty))
                return null
            }
            if (unit.isEmpty()) {
                ToastUtils.showToast(getString(R.string.product_unit_cannot_be_empty))
                return null
            }
            val itemBean = GoodsBean()
            itemBean.itemName = goodsName
            itemBean.sku = sku
            itemBean.price1 = price1
            itemBean.price2 = price2
            itemBean.price3 = price3
            itemBean.unit = unit
            itemBean.placeOfOrigin = placeOfOrigin
            itemBean.grade = grad
            itemBean.specification = specifications
            listBean.add(itemBean)
        }



        // Only true when there are no rows at all, since any invalid row has already returned.
        if (listBean.size < 1)
            return null

        val itemBean = listBean[0]

        bean.itemName = itemBean.itemName
        bean.sku = itemBean.sku
        bean.price1 = itemBean.price1
        bean.price2 = itemBean.price2
        bean.price3 = itemBean.price3
        bean.unit = itemBean.unit
        bean.placeOfOrigin = itemBean.placeOfOrigin
        bean.grade = itemBean.grade
        bean.specification = itemBean.specification
        // For example, with two valid rows, itemName comes from row 1 and param holds both rows.
        bean.param = listBean
        bean.templateName = templateInfo.name
        bean._LUMINA_ID_ = optDeviceId


        return bean
    }


    /**
     * 构造一个带统一格式的必填字段标题，由前端统一处理“*”号与文字颜色
     */
    private fun buildHighlightedLabel(label: String): CharSequence {
        // For a label such as "Name" this yields "*Name", with the red span over index 0 to 1 and
        // the gray span over 1 to 5.
        val fullText = "*" + label
        val spannable = SpannableString(fullText)

        val starColor = ForegroundColorSpan(
            ContextCompat.getColor(requireActivity(), R.color.colorRed),
        )
        val textColor = ForegroundColorSpan(
            ContextCompat.getColor(requireActivity(), R.color.text_646),
        )

        spannable.setSpan(starColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(textColor, 1, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Must be called before building render data for the value to reach the bean's _LUMINA_ID_.
     */
    fun setCurrentOptDevice(deviceId: String) {
        this.optDeviceId = deviceId
    }

    /**
     * Messages go through ToastUtils, the same helper buildRenderData calls directly.
     */
    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }
}
