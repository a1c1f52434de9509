/*
 * Watches the search box: shows the clear icon while text is non-empty, and once the text holds a
 * line break it schedules a search through the activity's handler and saves the term, break
 * removed, at the front of the stored history.
 */
package com.calvirio.boundtick.focusmart_new.template_search

import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.calvirio.boundtick.databinding.ActivityTemplateSearchBinding
import com.calvirio.common.utils.SpUtils

class SearchTextWatcher(
    private val binding: ActivityTemplateSearchBinding,
    private val activity: TemplateSearchActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.ivOldPasswordClear.visibility = if (s.toString().length > 0) View.VISIBLE else View.GONE
        val tex = s.toString()

        if (tex.contains("\n")) {
            // Cancelling any pending search first means that only the latest text is searched when
            // edits arrive within 500 ms of each other.
            activity.hsHandler.removeMessages(activity.messageWhat)
            val message = Message.obtain()
            message.what = activity.messageWhat
            message.obj = tex
            activity.hsHandler.sendMessageDelayed(message, 500)

            val history = SpUtils.getDataList("template_search_history", String::class.java)
            if (history.size >= 10) {
                history.removeAt(9)
            }
            // The list is saved only when the term is new, so an existing term keeps its place.
            if (!history.contains(tex.replace("\n", ""))) {
                history.add(0, tex.replace("\n", ""))
                SpUtils.setDataList("template_search_history", history)
            }
        }

    }
}
