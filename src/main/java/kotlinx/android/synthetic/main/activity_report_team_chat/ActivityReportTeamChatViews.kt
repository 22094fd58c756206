package kotlinx.android.synthetic.main.activity_report_team_chat

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.group.widget.TeamChatTitleView

// Views of activity_report_team_chat looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.cl_root: RelativeLayout get() = findViewById(R.id.cl_root)
val Activity.tv_select_message_send: TextView get() = findViewById(R.id.tv_select_message_send)
val Activity.view_top_title: TeamChatTitleView get() = findViewById(R.id.view_top_title)
