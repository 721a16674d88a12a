/*
 * A ScrollView holds one vertical column with the title editor over a body column. The body starts
 * with one empty editor and then fills with text editors, picture views and audio rows. Every
 * media view carries a Media tag, and that tag is how getContent and the summary getters tell
 * media apart from text. Each editor's focus listener records the last focused view, and addMedia
 * inserts new media after it. Tapping an audio row hands playback to the listener set through
 * setmOnAudioPlayInterface.
 */
package com.evraria.module_note.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import com.evraria.lib_base.utils.glide
import com.evraria.module_note.utils.DateUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * A title over a body of texts, pictures and recordings. getContent() writes the body as
 * {"text": items joined by "|", each picture or clip as <img:index>, "spans": [its file]}.
 */
class NoteEditorView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    interface OnAudioPlayInterface {
        fun onPaly(path: String, duration: Long)
    }

    /**
     * Kept as a view's tag. type is "picture" or "audio", and size holds the clip's duration for
     * audio and 0 for pictures.
     */
    private class Media(val type: String, val path: String, val size: Long)

    /**
     * The title is also built by newEditor, so focusing it sets latestFocusView too. addMedia then
     * cannot find that view in body and appends at the end.
     */
    private val titleEditor = newEditor("").apply { hint = "标题" }
    private val body = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var latestFocusView: View? = null
    private var audioPlayInterface: OnAudioPlayInterface? = null

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleEditor)
            addView(body)
        })
        // The body's first child is this editor. setFirstEditor casts child 0 to EditText, so it
        // must run before anything else is placed first.
        body.addView(newEditor("").apply { hint = "正文" })
    }

    var title: String?
        get() = titleEditor.text.toString()
        set(value) = titleEditor.setText(value)

    fun isEdiTitle() = titleEditor.hasFocus()

    fun getLatestFocusView() = latestFocusView

    fun setmOnAudioPlayInterface(listener: OnAudioPlayInterface) {
        audioPlayInterface = listener
    }

    fun setFirstEditor(text: String) = (body.getChildAt(0) as EditText).setText(text)

    fun removeFirstEditor() = body.removeViewAt(0)

    fun setBodyText(text: String) = body.addView(newEditor(text))

    fun setBodyPicture(path: String, isNew: Boolean) =
        addMedia(ImageView(context).apply { adjustViewBounds = true; glide(path) }, Media("picture", path, 0), isNew)

    /**
     * The row shows a play sign and the duration as formatted by DateUtil.toTime. With no listener
     * set, a tap does nothing.
     */
    fun setBodyAudio(path: String, duration: Long, isNew: Boolean) = addMedia(TextView(context).apply {
        text = "▶ ${DateUtil.toTime(duration)}"
        setPadding(32, 32, 32, 32)
        setOnClickListener { audioPlayInterface?.onPaly(path, duration) }
    }, Media("audio", path, duration), isNew)

    /** A new item goes after the editor last written in, with an empty editor after it. */
    private fun addMedia(view: View, media: Media, isNew: Boolean) {
        view.tag = media
        // Items that are not new, such as those rebuilt from a saved note, are appended in order
        // with no editor after them.
        if (!isNew) {
            body.addView(view)
            return
        }
        // Example: body [E0, Pic, E1] with E1 last focused gives indexOf 2, so the view goes at 3
        // and a fresh editor at 4. If the title or nothing had focus, indexOf is -1 and both go at
        // the end.
        val index = body.indexOfChild(latestFocusView).let { if (it < 0) body.childCount else it + 1 }
        val editor = newEditor("")
        body.addView(view, index)
        body.addView(editor, index + 1)
        // Focus makes the new editor latestFocusView, so the next media lands after it.
        editor.requestFocus()
    }

    fun getContent(): String {
        val texts = mutableListOf<String>()
        val spans = JSONArray()
        for (child in body.children) {
            val media = child.tag as? Media
            if (media != null) {
                // The marker takes the span count before the put, so media are numbered from 0 in
                // body order: the first is <img:0>, the second <img:1>.
                texts.add("<img:${spans.length()}>")
                spans.put(JSONObject().put("file_type", media.type).put("file_path", media.path).put("file_size", media.size))
            } else if ((child as EditText).text.isNotEmpty()) {
                texts.add(child.text.toString())
            }
        }
        // Example: body [E"", Pic, E"hi"] gives text "<img:0>|hi" and one span.
        return JSONObject().put("text", texts.joinToString("|")).put("spans", spans).toString()
    }

    /**
     * Gives the first picture path in body order, or null when the body has none.
     */
    fun getSummaryPictureUrl() = body.children.mapNotNull { it.tag as? Media }.firstOrNull { it.type == "picture" }?.path

    /**
     * Gives the first non-empty body editor's text, or null. The title is outside body, so it is
     * never chosen.
     */
    fun getSummaryText() = body.children.filterIsInstance<EditText>().map { it.text.toString() }.firstOrNull { it.isNotEmpty() }

    private fun newEditor(text: String) = EditText(context).apply {
        setText(text)
        // Only gaining focus is recorded. Losing focus keeps the last value.
        setOnFocusChangeListener { view, hasFocus -> if (hasFocus) latestFocusView = view }
    }
}
