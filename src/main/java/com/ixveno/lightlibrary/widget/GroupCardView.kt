/*
 * Renders one group as a card inside this FrameLayout. initData picks a layout from
 * groupInfo.groupType, using 1, 2 or 3, and a matching init method fills it from the bean. The
 * card style, list or share, is read once from the XML attribute into type. In share mode initData
 * then shrinks sizes, margins and text sizes after the fill. Each of the three layouts tags its
 * root item with the bean and attaches the same shared listener, so clicks from any card type go
 * through one object.
 */
package com.ixveno.lightlibrary.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixveno.lightlibrary.R
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils
import com.ixveno.lightlibrary.widget.rclayout.RCImageView

/**
 * Holds no group state of its own; everything shown comes from the bean passed to the last
 * initData call, and the inflated views are rebuilt on each call.
 */
class GroupCardView : FrameLayout {

    /**
     * Host-supplied callback, null until assigned; the code here only stores it, while the
     * listener below is built with a reference to this card.
     */
    var itemClick: ItemClick? =null
    /**
     * Created once per card with this card as its argument and reused by whichever layout initData
     * inflates, so rebuilding the card does not create new listener objects.
     */
    val listener: NoDoubleClickListener = GroupCardItemClickListener(this)
    /**
     * Card style, TYPE_LIST (0) or TYPE_SHARE (1); any other value behaves like list mode because
     * only TYPE_SHARE is tested. It is read only inside initData, so a change takes effect on the
     * next initData call.
     */
    var type = 0

    /**
     * defStyleAttr goes only to super; the attribute lookup below uses the two-argument form, so
     * type comes from the XML attrs alone.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GroupCardView)
        // A missing Card_type attribute yields 0, which is TYPE_LIST.
        type = a.getInt(R.styleable.GroupCardView_Card_type, 0)
        a.recycle() // TypedArray是一个共享的资源，这个array是证要被重用的
    }
    /**
     * Chains with defStyleAttr 0; the context-only constructor passes null attrs, which leaves
     * type at 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context) : this(context, null) {}

    /**
     * Takes the group's id and name; no method in this class invokes it.
     */
    interface ItemClick {
        fun enterTeam(groupId: Int, groupName: String)
    }

    /**
     * Must be called to show anything, since the constructors inflate no layout. Calling it again
     * with another bean replaces the previous card.
     */
    fun initData(groupData: GroupDetailInfoBean) {
        // Clears the previous card first; inflate below attaches to this view, so without this
        // each call would stack another card. An unknown groupType leaves the card empty.
        this.removeAllViews()
        // The groupType selects both the layout and the init method: 1 uses the tl layout, 2 the
        // dk layout and 3 the qy layout.
        when (groupData.groupInfo.groupType) {
            // inflate with this as root attaches the layout and returns this card itself, so
            // view.findViewById searches the whole card.
            1 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.layout_tl_group_card, this)
                initTlView(view, groupData)
                // Share mode is applied after the fill step, so these size changes override the
                // inflated layout's values; text is set in dp units via COMPLEX_UNIT_DIP, and
                // sizes go through ScreenUtils.dp2px truncated to Int.
                if (type == TYPE_SHARE) {
                    (view.findViewById<View>(R.id.cv_avatar_user) as CardView).layoutParams.width = ScreenUtils.dp2px(35f).toInt()
                    (view.findViewById<View>(R.id.cv_avatar_user) as CardView).layoutParams.height = ScreenUtils.dp2px(35f).toInt()
                    (view.findViewById<View>(R.id.tv_group_type) as TextView).layoutParams.width = ScreenUtils.dp2px(35f).toInt()
                    (view.findViewById<View>(R.id.tv_group_type) as TextView).layoutParams.height = ScreenUtils.dp2px(13f).toInt()
                    (view.findViewById<View>(R.id.tv_group_type) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    (view.findViewById<View>(R.id.tv_name) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    (view.findViewById<View>(R.id.tv_name) as TextView).maxEms = 5
                    (view.findViewById<View>(R.id.tv_name) as TextView).ellipsize = TextUtils.TruncateAt.END
                    (view.findViewById<View>(R.id.tv_group_desc) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    (view.findViewById<View>(R.id.tv_join_num) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    (view.findViewById<View>(R.id.tv_join) as TextView).layoutParams.width = ScreenUtils.dp2px(74f).toInt()
                    (view.findViewById<View>(R.id.tv_join) as TextView).layoutParams.height = ScreenUtils.dp2px(27f).toInt()
                    (view.findViewById<View>(R.id.tv_join) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                }
            }
            // Type 2 shows up to three goal rows, getup, sleep and study, each hidden
            // independently when its text is missing.
            2 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.layout_dk_group_card, this)
                initDkView(view, groupData)
                // Besides the shared resizing, ll_content's params are cast to
                // ConstraintLayout.LayoutParams, so its parent in this layout must be a
                // ConstraintLayout or the cast throws.
                if (type == TYPE_SHARE) {
                    (view.findViewById<View>(R.id.cv_avatar_user) as CardView).layoutParams.width = ScreenUtils.dp2px(35f).toInt()
                    (view.findViewById<View>(R.id.cv_avatar_user) as CardView).layoutParams.height = ScreenUtils.dp2px(35f).toInt()
                    (view.findViewById<View>(R.id.tv_group_type) as TextView).layoutParams.width = ScreenUtils.dp2px(35f).toInt()
                    (view.findViewById<View>(R.id.tv_group_type) as TextView).layoutParams.height = ScreenUtils.dp2px(13f).toInt()
                    (view.findViewById<View>(R.id.tv_group_type) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    (view.findViewById<View>(R.id.tv_name) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    (view.findViewById<View>(R.id.tv_name) as TextView).maxEms = 5
                    (view.findViewById<View>(R.id.tv_name) as TextView).ellipsize = TextUtils.TruncateAt.END
                    (view.findViewById<View>(R.id.tv_group_desc) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    ((view.findViewById<View>(R.id.ll_content) as LinearLayout).layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.dp2px(10f).toInt()
                    (view.findViewById<View>(R.id.tv_wake_text) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    (view.findViewById<View>(R.id.tv_getup) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    (view.findViewById<View>(R.id.tv_sleep_text) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    (view.findViewById<View>(R.id.tv_sleep) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    (view.findViewById<View>(R.id.tv_study_text) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    (view.findViewById<View>(R.id.tv_study) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    (view.findViewById<View>(R.id.tv_challenge_num) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    (view.findViewById<View>(R.id.tv_challenge) as TextView).layoutParams.width = ScreenUtils.dp2px(74f).toInt()
                    (view.findViewById<View>(R.id.tv_challenge) as TextView).layoutParams.height = ScreenUtils.dp2px(27f).toInt()
                    (view.findViewById<View>(R.id.tv_challenge) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                }
            }
            // Type 3 shows a total amount, a join count and a go button.
            3 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.layout_qy_group_card, this)
                initQyView(view, groupData)
                // ll_money's params are cast to ConstraintLayout.LayoutParams, which requires its
                // parent to be a ConstraintLayout. The total-amount view must be a
                // DINCondensedCTextView in this layout.
                if (type == TYPE_SHARE) {
                    (view.findViewById<View>(R.id.cv_avatar_user) as CardView).layoutParams.width = ScreenUtils.dp2px(35f).toInt()
                    (view.findViewById<View>(R.id.cv_avatar_user) as CardView).layoutParams.height = ScreenUtils.dp2px(35f).toInt()
                    (view.findViewById<View>(R.id.tv_group_type) as TextView).layoutParams.width = ScreenUtils.dp2px(35f).toInt()
                    (view.findViewById<View>(R.id.tv_group_type) as TextView).layoutParams.height = ScreenUtils.dp2px(13f).toInt()
                    (view.findViewById<View>(R.id.tv_group_type) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    (view.findViewById<View>(R.id.tv_name) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    (view.findViewById<View>(R.id.tv_name) as TextView).maxEms = 5
                    (view.findViewById<View>(R.id.tv_name) as TextView).ellipsize = TextUtils.TruncateAt.END
                    (view.findViewById<View>(R.id.tv_group_desc) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    ((view.findViewById<View>(R.id.ll_money) as LinearLayout).layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.dp2px(10f).toInt()
                    (view.findViewById<View>(R.id.ll_money) as LinearLayout).layoutParams.height = ScreenUtils.dp2px(50f).toInt()
                    (view.findViewById<View>(R.id.tv_money) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    (view.findViewById<View>(R.id.tv_money_icon) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    (view.findViewById<View>(R.id.item_group_contract_total_money) as DINCondensedCTextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
                    (view.findViewById<View>(R.id.item_group_contract_join_count) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    (view.findViewById<View>(R.id.item_group_contract_tv_go) as TextView).layoutParams.width = ScreenUtils.dp2px(74f).toInt()
                    (view.findViewById<View>(R.id.item_group_contract_tv_go) as TextView).layoutParams.height = ScreenUtils.dp2px(27f).toInt()
                    (view.findViewById<View>(R.id.item_group_contract_tv_go) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                }
            }
        }
    }

    //dk
    private fun initDkView(view: View, bean: GroupDetailInfoBean) {
        // the click listener reads the group from the card's tag
        view.findViewById<ConstraintLayout>(R.id.dk_group_card_item).tag = bean
        (view.findViewById<View>(R.id.dk_group_card_item) as ConstraintLayout).setOnClickListener(listener)
        val context = context
        // Avatar loading is delegated to ImageLoadUtils with this card's context.
        ImageLoadUtils.loadImageView(context, bean.groupInfo.avatarFile, (view.findViewById<View>(R.id.iv_group) as RCImageView))
        (view.findViewById<View>(R.id.tv_name) as TextView).text = bean.groupInfo.name
        // TextUtils.isEmpty is true for both null and "", and either case shows the hint string
        // instead of a blank description.
        if (TextUtils.isEmpty(bean.groupInfo.groupDesc)) {
            (view.findViewById<View>(R.id.tv_group_desc) as TextView).text = context.getString(R.string.str_team_intro_hint)
        } else {
            (view.findViewById<View>(R.id.tv_group_desc) as TextView).text = bean.groupInfo.groupDesc
        }
        (view.findViewById<View>(R.id.tv_group_type) as TextView).text = context.getString(R.string.str_team_record)
        (view.findViewById<View>(R.id.tv_challenge_num) as TextView).text = String.format("%d人正在参与挑战", bean.groupInfo.memberCount)
        // The text is set before this check, so with memberCount 0 or below the line is only
        // hidden. For example, 0 gives GONE and 3 gives VISIBLE.
        if (bean.groupInfo.memberCount > 0) {
            (view.findViewById<View>(R.id.tv_challenge_num) as TextView).visibility = VISIBLE
        } else {
            (view.findViewById<View>(R.id.tv_challenge_num) as TextView).visibility = GONE
        }
        // goal may be null; each row below handles that case.
        val goal = bean.clockInGroup.goal
        // The safe calls give null when goal, earlyClockInTime or desc is null, and that null
        // hides the getup row just like an empty string does.
        val getupDesc = goal?.earlyClockInTime?.desc
        // Each row sets visibility both ways explicitly, so the result does not depend on the
        // layout's default visibility.
        if (getupDesc != null && getupDesc.isNotEmpty()) {
            (view.findViewById<View>(R.id.ll_getup) as LinearLayout).visibility = VISIBLE
            (view.findViewById<View>(R.id.tv_getup) as TextView).text = getupDesc
            (view.findViewById<View>(R.id.tv_getup) as TextView).maxLines = 1
            (view.findViewById<View>(R.id.tv_getup) as TextView).ellipsize = TextUtils.TruncateAt.END
        } else {
            (view.findViewById<View>(R.id.ll_getup) as LinearLayout).visibility = GONE
        }
        // Same rule as the getup row, applied to lateClockInTime.
        val sleepDesc = goal?.lateClockInTime?.desc
        if (sleepDesc != null && sleepDesc.isNotEmpty()) {
            (view.findViewById<View>(R.id.ll_sleep) as LinearLayout).visibility = VISIBLE
            (view.findViewById<View>(R.id.tv_sleep) as TextView).text = sleepDesc
            (view.findViewById<View>(R.id.tv_sleep) as TextView).maxLines = 1
            (view.findViewById<View>(R.id.tv_sleep) as TextView).ellipsize = TextUtils.TruncateAt.END
        } else {
            (view.findViewById<View>(R.id.ll_sleep) as LinearLayout).visibility = GONE
        }
        // The study row checks goal directly, and a null goal hides the row.
        if (goal != null) {
            // goal is smart-cast to non-null here, so only leastLearningDuration needs a safe
            // call.
            val studyDesc = goal.leastLearningDuration?.desc
            // For example, "12345" has five characters and parses, so it goes through
            // DateTimeUtils.getHours, while "90" is shown unchanged.
            if (studyDesc != null && studyDesc.isNotEmpty()) {
                (view.findViewById<View>(R.id.ll_study) as LinearLayout).visibility = VISIBLE
                // A desc longer than four characters is taken as a plain number and passed through
                // DateTimeUtils.getHours. Shorter ones are shown as is. A long desc that is not
                // a number is shown as is too.
                if (studyDesc.length > 4 && studyDesc.toLongOrNull() != null) {
                    (view.findViewById<View>(R.id.tv_study) as TextView).text = String.format("至少%s小时", DateTimeUtils.getHours(java.lang.Long.valueOf(studyDesc)))
                } else {
                    (view.findViewById<View>(R.id.tv_study) as TextView).text = studyDesc
                }
                (view.findViewById<View>(R.id.tv_study) as TextView).maxLines = 1
                (view.findViewById<View>(R.id.tv_study) as TextView).ellipsize = TextUtils.TruncateAt.END
            } else {
                (view.findViewById<View>(R.id.ll_study) as LinearLayout).visibility = GONE
            }
        } else {
            (view.findViewById<View>(R.id.ll_study) as LinearLayout).visibility = GONE
        }
    }

    //qy
    private fun initQyView(view: View, bean: GroupDetailInfoBean) {
        // the click listener reads the group from the card's tag
        view.findViewById<ConstraintLayout>(R.id.qy_group_card_item).tag = bean
        (view.findViewById<View>(R.id.qy_group_card_item) as ConstraintLayout).setOnClickListener(listener)
        val context = context
        // Loads the avatar the same way as the other two card types.
        ImageLoadUtils.loadImageView(context, bean.groupInfo.avatarFile, (view.findViewById<View>(R.id.iv_group) as RCImageView))
        (view.findViewById<View>(R.id.tv_name) as TextView).text = bean.groupInfo.name
        // Same fallback as the other cards: a null or empty description shows the hint string.
        if (TextUtils.isEmpty(bean.groupInfo.groupDesc)) {
            (view.findViewById<View>(R.id.tv_group_desc) as TextView).text = context.getString(R.string.str_team_intro_hint)
        } else {
            (view.findViewById<View>(R.id.tv_group_desc) as TextView).text = bean.groupInfo.groupDesc
        }
        (view.findViewById<View>(R.id.tv_group_type) as TextView).text = context.getString(R.string.str_team_contract)
        (view.findViewById<View>(R.id.item_group_contract_total_money) as DINCondensedCTextView).text = String.format("%.2f", bean.contractGroup.totalAmount / 100f)
        (view.findViewById<View>(R.id.item_group_contract_join_count) as TextView).text = String.format(context.resources.getString(R.string.user_home_page_group_join_count), bean.groupInfo.memberCount)
        // For example, totalAmount 12345 is shown above as "123.45", since it is divided by 100f
        // and formatted with two decimals. The join count line is set first and then hidden when
        // memberCount is 0 or less.
        if (bean.groupInfo.memberCount > 0) {
            (view.findViewById<View>(R.id.item_group_contract_join_count) as TextView).visibility = VISIBLE
        } else {
            (view.findViewById<View>(R.id.item_group_contract_join_count) as TextView).visibility = GONE
        }
        (view.findViewById<View>(R.id.item_group_contract_tv_go) as TextView).text = context.resources.getString(R.string.user_home_page_group_challenge_now)
    }

    //tl
    private fun initTlView(view: View, bean: GroupDetailInfoBean) {
        // the click listener reads the group from the card's tag
        view.findViewById<ConstraintLayout>(R.id.tl_group_card_item).tag = bean
        (view.findViewById<View>(R.id.tl_group_card_item) as ConstraintLayout).setOnClickListener(listener)
        val context = context
        // Loads the avatar the same way as the other two card types.
        ImageLoadUtils.loadImageView(context, bean.groupInfo.avatarFile, (view.findViewById<View>(R.id.iv_group) as RCImageView))
        (view.findViewById<View>(R.id.tv_name) as TextView).text = bean.groupInfo.name
        // A null or empty description again falls back to the hint string.
        if (TextUtils.isEmpty(bean.groupInfo.groupDesc)) {
            (view.findViewById<View>(R.id.tv_group_desc) as TextView).text = context.getString(R.string.str_team_intro_hint)
        } else {
            (view.findViewById<View>(R.id.tv_group_desc) as TextView).text = bean.groupInfo.groupDesc
        }
        (view.findViewById<View>(R.id.tv_group_type) as TextView).text = context.getString(R.string.str_team_common)
        (view.findViewById<View>(R.id.tv_join_num) as TextView).text = bean.groupInfo.memberCount.toString() + "人已加入小组"
        // The count text is built by concatenation before this check, so a count of 0 is set but
        // never shown.
        if (bean.groupInfo.memberCount > 0) {
            (view.findViewById<View>(R.id.tv_join_num) as TextView).visibility = VISIBLE
        } else {
            (view.findViewById<View>(R.id.tv_join_num) as TextView).visibility = GONE
        }
    }

    /**
     * Values for type, matched against the Card_type attribute's integer.
     */
    companion object {
        /**
         * Default style and the fallback for a missing attribute; it leaves the inflated sizes
         * untouched.
         */
        const val TYPE_LIST = 0
        /**
         * Makes initData apply the compact sizes after filling the card.
         */
        const val TYPE_SHARE = 1
    }
}
