/*
 * Compound view with an image icon and an action button, tracking whether an image is set (state)
 * and its path. In EMPTY, the action button invokes the listener. In SET, it clears back to the
 * placeholder. Tapping the icon invokes the listener in either state. changeImagePath updates the
 * state from the path, while Glide loads the shown image from the uri.
 */
package com.valnonex.android.widget

import android.content.Context
import android.net.Uri
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageButton
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.valnonex.android.R
import com.valnonex.android.utils.clickDelayed

class ImagePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var mCallback: (() -> Unit)? = null
    /**
     * Decides the action button's icon, ic_add_profile for EMPTY and ic_cancel for SET, through
     * refreshActionIconState.
     */
    var state: STATE = STATE.EMPTY
    var imagePath: String? = null

    init {
        inflate(context, R.layout.image_picker_view, this)
        findViewById<AppCompatImageButton>(R.id.im_action).setOnClickListener {
            it.clickDelayed {
                when (state) {
                    STATE.EMPTY -> mCallback?.invoke()
                    STATE.SET -> resetIcon()
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.im_icon).setOnClickListener {
            it.clickDelayed { mCallback?.invoke() }
        }
    }

    enum class STATE {
        EMPTY,
        SET
    }

    fun setOnActionListener(callback: () -> Unit) {
        mCallback = callback
    }

    /**
     * Clears the image without calling the listener.
     */
    fun resetIcon() {
        state = STATE.EMPTY
        imagePath = null
        findViewById<AppCompatImageView>(R.id.im_icon).setImageResource(R.drawable.ic_placeholder)
        refreshActionIconState()
    }

    fun changeImagePath(path: String?, uri: Uri? = null) {
        // The state depends only on path; uri only decides what Glide loads. A non-null path with
        // a null uri is SET even though no image is loaded from it.
        state = if (path == null) STATE.EMPTY else STATE.SET
        imagePath = path
        refreshActionIconState()
        Glide.with(context).load(uri)
                .placeholder(R.drawable.ic_placeholder)
                .into(findViewById<AppCompatImageView>(R.id.im_icon))
    }

    private fun refreshActionIconState() {
        when (state) {
            STATE.EMPTY -> findViewById<AppCompatImageButton>(R.id.im_action).setImageResource(R.drawable.ic_add_profile)
            STATE.SET -> findViewById<AppCompatImageButton>(R.id.im_action).setImageResource(R.drawable.ic_cancel)
        }
    }
}
