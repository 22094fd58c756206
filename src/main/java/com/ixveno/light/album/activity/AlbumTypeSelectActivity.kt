/*
 * Lets the user pick one album type from three check boxes and returns it to the calling activity.
 * launch passes the starting type and waits for a result under REQUEST_CODE. onCreate wires the
 * toolbar and one shared check listener, then mirrors the passed type onto the boxes. The right
 * toolbar action returns currentType with RESULT_OK, and the left one just finishes.
 */
package com.ixveno.light.album.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.CompoundButton
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.widget.TopToolbar

/**
 * 选择专辑类型
 */
class AlbumTypeSelectActivity : BaseActivity(), TopToolbar.ToolbarClickListener {

    /**
     * This is the type clickRight sends back; onCreate replaces this default with the type from
     * the intent.
     */
    var currentType = AlbumType.UNKOWN

    /**
     * All three check boxes share this one listener instance, which is given this activity.
     */
    private val onCheckChangeListener: CompoundButton.OnCheckedChangeListener = AlbumTypeCheckedListener(this)

    companion object{
        const val REQUEST_CODE = 129
        // The type travels as a Serializable extra under "type", the same key that onCreate reads
        // and clickRight writes back.
        fun launch(context: Activity,type:AlbumType) {
            val intent = Intent(context, AlbumTypeSelectActivity::class.java)
            intent.putExtra("type",type)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Checks only the box for the given type and unchecks the others, so at most one box stays
     * checked. The right toolbar action is enabled only for a real type; for example, UNKOWN
     * clears every box and disables it.
     */
    fun switchCheckBoxStates(type:AlbumType){
        when(type){
            AlbumType.UNKOWN ->{
                findViewById<CheckBox>(ViewIds.cb_image_text).setChecked(false)
                findViewById<CheckBox>(ViewIds.cb_video).setChecked(false)
                findViewById<CheckBox>(ViewIds.cb_voice).setChecked(false)
                findViewById<TopToolbar>(ViewIds.toolbar).toolbarRightEnable(false)
            }
            AlbumType.IMAGE_TEXT ->{
                findViewById<CheckBox>(ViewIds.cb_image_text).setChecked(true)
                findViewById<CheckBox>(ViewIds.cb_video).setChecked(false)
                findViewById<CheckBox>(ViewIds.cb_voice).setChecked(false)
                findViewById<TopToolbar>(ViewIds.toolbar).toolbarRightEnable(true)
            }
            AlbumType.VIDEO ->{
                findViewById<CheckBox>(ViewIds.cb_video).setChecked(true)
                findViewById<CheckBox>(ViewIds.cb_image_text).setChecked(false)
                findViewById<CheckBox>(ViewIds.cb_voice).setChecked(false)
                findViewById<TopToolbar>(ViewIds.toolbar).toolbarRightEnable(true)
            }
            AlbumType.VOICE ->{
                findViewById<CheckBox>(ViewIds.cb_voice).setChecked(true)
                findViewById<CheckBox>(ViewIds.cb_image_text).setChecked(false)
                findViewById<CheckBox>(ViewIds.cb_video).setChecked(false)
                findViewById<TopToolbar>(ViewIds.toolbar).toolbarRightEnable(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_type)
        findViewById<TopToolbar>(ViewIds.toolbar).setClickListerer(this)
        findViewById<CheckBox>(ViewIds.cb_image_text).setOnCheckedChangeListener(onCheckChangeListener)
        findViewById<CheckBox>(ViewIds.cb_video).setOnCheckedChangeListener(onCheckChangeListener)
        findViewById<CheckBox>(ViewIds.cb_voice).setOnCheckedChangeListener(onCheckChangeListener)

        // The cast throws if no type was passed, so this screen must be opened through launch. The
        // listeners are attached before this line, so the sync below fires the check listener for
        // each box whose state changes.
        currentType = intent.getSerializableExtra("type") as AlbumType
        switchCheckBoxStates(currentType)
    }

    override fun getTag(): String {
        return "选择专辑类型"
    }

    override fun clickLeft() {
        finish()
    }

    override fun clickRight() {
        super.clickRight()
        setResult(Activity.RESULT_OK,Intent().putExtra("type", currentType))
        finish()
    }

    enum class AlbumType(val value:Int){
        UNKOWN(0),
        IMAGE_TEXT(1),
        VOICE(2),
        VIDEO(3)
    }
}
