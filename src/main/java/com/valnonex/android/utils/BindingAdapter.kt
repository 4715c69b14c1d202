/*
 * Data binding adapters behind layout attributes such as moneyText, imageUrl and fundingProgress,
 * each turning a bound model value into view state. Most null inputs either leave the view
 * unchanged or fall back to zero. Cause ids index the same causes array that AppUtil uses, and ISO
 * times are formatted through AppUtil.formatIsoTime.
 */
package com.valnonex.android.utils

import android.databinding.BindingAdapter
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.valnonex.android.R
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.ui.projectdetail.adapter.ProjectPreviewAdapter
import com.valnonex.android.widget.UserProfileItemView

/**
 * Data binding for the monetary values
 */
@BindingAdapter("moneyText")
fun setMoneyText(view: TextView, money: Double?) {
    // A null amount is formatted as 0.0, so the previous text is still replaced.
    view.text = view.context.getString(R.string.donated_amount, money ?: 0.0)
}

/**
 * Data binding for image url
 */
@BindingAdapter("imageUrl")
fun setImageFromUrl(view: ImageView, url: String?) {
    Glide.with(view.context)
        .load(url)
        .placeholder(R.drawable.ic_placeholder)
        .into(view)
}

@BindingAdapter("userImageUrl")
fun setUserImageFromUrl(view: ImageView, url: String?) {
    Glide.with(view.context)
        .load(url)
        .placeholder(R.drawable.ic_avatar_placeholder)
        .into(view)
}

/**
 * Data binding for title of project field.
 */
@BindingAdapter("projectField")
fun setProjectField(view: TextView, field: Int?) {
    field?.let {
        val causes = view.resources.getStringArray(R.array.causes)
        // Field ids are 1-based, so 3 shows causes[2]. A null field leaves the text as it was.
        view.text = causes[it - 1]
    }
}

/**
 * Data binding for the percent of project completion.
 */
@BindingAdapter("percentText")
fun setProjectPercent(view: TextView, project: ProjectResponse) {
    val percent = project.completion?.completePercent
    // The label falls back to 0 when the project has no completion data.
    view.text = view.resources.getString(R.string.project_completion_label, percent ?: 0)
}

/**
 * Data binding for images url displayed in viewpager.
 */
@BindingAdapter("entries")
fun setPreviewPagerItems(view: ViewPager, item: List<String>?) {
    item?.let {
        // An existing adapter is reused and refilled rather than replaced on rebinding. The cast
        // requires any adapter already set to be a ProjectPreviewAdapter. A null list leaves the
        // pager untouched.
        var adapter = view.adapter as ProjectPreviewAdapter?
        if (adapter == null) {
            adapter = ProjectPreviewAdapter(view.context, mutableListOf())
        }
        adapter.setItems(it)
        view.adapter = adapter
    }
}

@BindingAdapter("userRole")
fun setUserRole(view: TextView, roles: List<String>?) {
    val showingRoles = view.resources.getStringArray(R.array.user_roles)
    // The first role that also appears in the user_roles array is shown and the function returns.
    // If none match, the text is left as it was.
    roles?.asSequence()?.forEach {
        if (showingRoles.contains(it)) {
            view.text = it
            return
        }
    }
}

/**
 * With requireAll = false either attribute may be bound alone. A null value leaves that child
 * TextView's text unchanged.
 */
@BindingAdapter(value = ["customTitle", "customDesc"], requireAll = false)
fun setImageUrl(view: UserProfileItemView, title: String?, desc: String?) {
    title?.let {
        view.findViewById<TextView>(R.id.title).text = title
    }
    desc?.let {
        view.findViewById<TextView>(R.id.description).text = desc
    }
}

@BindingAdapter("fundingProgress")
fun setFundingProgress(view: ProgressBar, project: ProjectResponse?) {
    if (project == null) {
        view.progress = 0
        return
    }
    val current = project.donatedAmount
    val final = project.amountRequest

    // The ratio is scaled to a percentage and then truncated by toInt: 250.0 donated of 1000.0
    // requested gives progress 25. If either amount is missing, progress is 0.
    val progress = if (current != null && final != null) {
        current / final * 100
    } else {
        0.0
    }

    view.progress = progress.toInt()
}

@BindingAdapter("isoTime")
fun isoTimeFormat(view: TextView, time: String?) {
    // A null time returns early and keeps the current text.
    if (time == null) {
        return
    }
    view.text = AppUtil.formatIsoTime(time)
}
