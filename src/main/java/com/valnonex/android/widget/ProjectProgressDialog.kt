/*
 * Shows a dialog where the user enters a whole-number progress value and attaches images from the
 * camera or gallery. onCreate inflates the layout, wires the save button and then calls
 * setupImagePicker, which creates the adapter that the save handler later reads, so that call must
 * come first. Each image the picker returns is resolved to a file path and appended to the
 * adapter. Saving closes the dialog and hands the adapter's path list and the parsed number to the
 * callback.
 */
package com.valnonex.android.widget

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import com.robertlevonyan.components.picker.ItemModel
import com.robertlevonyan.components.picker.PickerDialog
import com.valnonex.android.R
import com.valnonex.android.utils.FileUtils
import com.valnonex.android.utils.clickDelayed
import me.yokeyword.fragmentation.SupportActivity

class ProjectProgressDialog(
  val mActivity: SupportActivity,
  val callback: (List<String>, Int) -> Unit
) : AlertDialog(mActivity) {
  /**
   * Holds the chosen image paths; it is created in setupImagePicker and read when saving, so it
   * must not be touched before onCreate runs.
   */
  private lateinit var mAdapter: ProjectProgressImageAdapter
  private lateinit var mAddImageBtn: Button
  private lateinit var mImageListView: RecyclerView
  private lateinit var mImagePickerDialog: PickerDialog

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val dialogWindow = window
    // Clearing both flags lets the window take input focus, so the keyboard requested on the next
    // line can appear for the progress field.
    dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    val content = LayoutInflater.from(context)
        .inflate(R.layout.dialog_edit_project_progress, null)

    val mAddButton = content.findViewById<Button>(R.id.btn_save)
    val mUpdateProgressText = content.findViewById<TextInputView>(R.id.edit_progress)
    mAddImageBtn = content.findViewById(R.id.btn_addImage)
    mImageListView = content.findViewById(R.id.rv_proof)


    // Only a whole number passes, so the field's value converts to Int when saved.
    mUpdateProgressText.setValidationRule { it.toString().toIntOrNull() != null }

    // For example, "42" passes and reaches the callback as 42, while an empty or decimal entry
    // fails validation and the dialog stays open.
    mAddButton.setOnClickListener {
      it.clickDelayed {
        if (mUpdateProgressText.isValidated()) {
          dismiss()
          // The list passed is the adapter's own list, so it includes every image added and not
          // yet removed.
          callback(mAdapter.mImageList, mUpdateProgressText.value().toInt())
        }
      }
    }

    setupImagePicker()

    setContentView(content)
  }

  @SuppressLint("BinaryOperationInTimber")
  private fun setupImagePicker() {
    mAdapter = ProjectProgressImageAdapter(context)

    mImageListView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
    mImageListView.adapter = mAdapter

    mImagePickerDialog = PickerDialog.Builder(mActivity)
        .setTitle(R.string.file_pick_type_title)
        .setListType(1)
        .setItems(filePickerItems)
        .create()

    // The path resolved from each returned Uri is appended to the end of the adapter's list and
    // shown as a new row.
    mImagePickerDialog.setPickerCloseListener { _, uri: Uri ->
      mAdapter.addImage(FileUtils.getRealPath(context, uri))
    }

    mAddImageBtn.setOnClickListener {
      it.clickDelayed {
        mImagePickerDialog.show(mActivity.supportFragmentManager, "")
      }
    }
  }

  /**
   * Each read builds a new list with two choices, camera and gallery.
   */
  private val filePickerItems: ArrayList<ItemModel>
    get() = arrayListOf(ItemModel(ItemModel.ITEM_CAMERA),
                        ItemModel(ItemModel.ITEM_GALLERY))
}
