package com.ixveno.light.post.imageeditor

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixveno.light.matisse.internal.entity.Item

/**
 * State of the picture editor: the pictures being edited and the entries of the bottom bar. The
 * toolbar and add-sticker buttons of the layout call the editor through it.
 */
class PictureEditorViewModel(private val view: EditActionListener) : ViewModel() {

    val editItems: MutableLiveData<ArrayList<Item>> by lazy(MutableItemsLiveDataFactory.INSTANCE)

    /** The bottom bar starts empty; the editor adds its tool entries when it sees the list. */
    val stickerList = MutableLiveData<ArrayList<TextSpec>>(ArrayList())

    fun addSticker(v: View) = view.addSticker()

    fun delete(v: View) = view.delete()

    fun finish(v: View) = view.finishDialog()

    fun next(v: View) = view.next()
}

/**
 * Makes the editor's view model for the given editor.
 */
class PictureEditorViewModelFactory(private val view: EditActionListener) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PictureEditorViewModel(view) as T
}
