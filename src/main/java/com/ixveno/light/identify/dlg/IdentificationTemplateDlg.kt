/*
 * Shows a centered, dimmed dialog that renders a fixed HTML authorization letter and lets the user
 * copy it. The init block adjusts the window once at construction. The overrides give the base
 * dialog its layout and wrap-content size, and onCreateDialog wires the copy button and fills the
 * text view. The same template string is parsed with Html.fromHtml both for display and for the
 * clipboard's plain-text form, while the raw markup is kept as the clip's HTML form. Copying ends
 * with a toast and dismissal.
 */
package com.ixveno.light.identify.dlg

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.widget.BaseTimingDialog

/**
 * 委托书范本
 *
 */
class IdentificationTemplateDlg(context: Context) : BaseTimingDialog(context, true, null, R.style.dialog_default_style) {
    // 委托单位为<u>（单位全称）</u>，是<u>（网址：https://www.XXXX.com）（选填）</u>网站的主办单位/合法运营单位。本单位申请入驻云雀，申请、认证及运营过程中产生的风险由我司自行承担，现请贵公司办理相关手续。<br/>&#8195;&#8195;另本单位授权<u>XXX</u>先生/女士（性别X，身份证号码<u>XXXXXXXXXXXXXXX</u>）（请填写姓名、身份证号）办理在云雀平台注册并申请认证云雀账号<u>XXXXXXXXXXX授权操作账号的手机号</u>）的手续，该云雀账号名称为:<u>XXXXX</u>。本单位确认同时授权<u>XXX先生/女士</u>为该云雀账号的日常内容发布维护、管理的运营人，联系邮箱为<u>12345678@XX.com</u>。本单位确认认可该云雀账号发布的内容，确认认可上述邮箱代表本单位向云雀发送、回复需求及确认内容，并承担相应的法律责任。<br/>&#8195;&#8195;授权时间与账户期限相同，或另行书面变更授权为止。<br/><br/>&#8195;&#8195;本单位确认授权委托指定。<br/>&#8195;&#8195;1.本单位合法有效存续，承诺提交资料真实无误，并不可撤销地授权云雀自行或委托第三方对提交的资料进行核实。本单位对该云雀账号上传发布的内容享有著作权或已获合法授权（含转授权），并授权在云雀和/或其关联公司产品使用。<br/>&#8195;&#8195;2.本单位理解并确认：该云雀账号的使用权属于通过资质审核的单位主体，该云雀账号自注册产生的权利义务均由本单位承担。云雀内容发布维护、管理应遵守国家法律法规、政策、《云雀用户协议》、《云雀隐私协议》的相关规定。如有违反，均由本单位承担责任。<br/><br/>特此确认<br/><span>&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;盖章：（请在此处加盖单位公章）</span> <br/><span>&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;运营人签字：</span> <br/><span>&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;日期：</span> <br/>提示：盖章字样请与页面填写的企业/组织/机构名称、营业执照/组织机构代码证名称一致。上传的公函需为加盖机构公章的彩色图片。<br/>
    private val template =
        "　　委托单位为<u>（单位全称）</u>，是<u>（网址：https://www.XXXX.com）（选填）</u>网站的主办单位/合法运营单位。本单位申请入驻云雀，申请、认证及运营过程中产生的风险由我司自行承担，现请贵公司办理相关手续。<br/>&#8195;&#8195;另本单位授权<u>XXX</u>先生/女士（性别X，身份证号码<u>XXXXXXXXXXXXXXX</u>）（请填写姓名、身份证号）办理在云雀平台注册并申请认证云雀账号<u>XXXXXXXXXXX授权操作账号的手机号</u>）的手续，该云雀账号名称为:<u>XXXXX</u>。本单位确认同时授权<u>XXX先生/女士</u>为该云雀账号的日常内容发布维护、管理的运营人，联系邮箱为<u>12345678@XX.com</u>。本单位确认认可该云雀账号发布的内容，确认认可上述邮箱代表本单位向云雀发送、回复需求及确认内容，并承担相应的法律责任。<br/>&#8195;&#8195;授权时间与账户期限相同，或另行书面变更授权为止。<br/><br/>&#8195;&#8195;本单位确认授权委托指定。<br/>&#8195;&#8195;1.本单位合法有效存续，承诺提交资料真实无误，并不可撤销地授权云雀自行或委托第三方对提交的资料进行核实。本单位对该云雀账号上传发布的内容享有著作权或已获合法授权（含转授权），并授权在云雀和/或其关联公司产品使用。<br/>&#8195;&#8195;2.本单位理解并确认：该云雀账号的使用权属于通过资质审核的单位主体，该云雀账号自注册产生的权利义务均由本单位承担。云雀内容发布维护、管理应遵守国家法律法规、政策、《云雀用户协议》、《云雀隐私协议》的相关规定。如有违反，均由本单位承担责任。<br/><br/>特此确认<br/><span>&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;盖章：（请在此处加盖单位公章）</span> <br/><span>&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;运营人签字：</span> <br/><span>&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;&#8195;日期：</span> <br/>提示：盖章字样请与页面填写的企业/组织/机构名称、营业执照/组织机构代码证名称一致。上传的公函需为加盖机构公章的彩色图片。<br/>"

    /**
     * Runs after the base dialog constructor, so the window object is already available to
     * configure.
     */
    init {
        window.setGravity(Gravity.CENTER)
        // 设置窗口背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 弹窗以外区域半透明变暗
        val lp = window.attributes
        // dimAmount ranges from 0 (no dimming) to 1 (fully black), so 0.5 darkens the area behind
        // the dialog by half.
        lp.dimAmount = 0.5f
        // Reassigning the attributes makes the window apply the changed dim value.
        window.attributes = lp
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_identification_template
    }

    /**
     * Width and height both wrap content, so the dialog's size follows the measured layout rather
     * than the screen.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateDialog(mRootView: View) {
        mRootView.findViewById<Button>(ViewIds.btn_copy).setOnClickListener(TemplateClickListener(this))
        val tvTemplate = mRootView.findViewById<TextView>(ViewIds.tv_template)
        // Html.fromHtml turns the u, span and br tags and the &#8195; entities into underlined
        // text, line breaks and em-space indents.
        tvTemplate.text = Html.fromHtml(template)
    }

    /**
     * Fetches the clipboard service, builds an HTML clip from the template, replaces whatever the
     * clipboard held before, then confirms and closes.
     */
    fun copyTemplate() {
        // 获取系统剪贴板
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        // The fixed title is the clip label; the item carries the rendered template as plain text
        // and the original markup as its HTML form.
        val clip = ClipData.newHtmlText("委托书&承诺书", Html.fromHtml(template).toString(), template)
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clip)
        BaseApplication.app.showToast("复制成功", true)
        // The dialog closes after every copy, so copying again means opening it again.
        dismiss()
    }
}
