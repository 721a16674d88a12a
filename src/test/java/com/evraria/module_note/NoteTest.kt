/*
 * Robolectric tests of NoteActivity and NoteViewModel: the title rule on save, reloading and
 * updating a saved note, refusing to save a finished note, adding album pictures and recordings,
 * the record-permission dialogs, and queryTime. Every test starts on a fresh database. The helpers
 * reach into the layout: editor(0) is the title, editor(1) the body column of NoteEditorView, and
 * items() maps each body child to its text or to "picture".
 */
package com.evraria.module_note

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.evraria.allNotes
import com.evraria.freshDataBase
import com.evraria.insert
import com.evraria.lib_base.BaseApplication
import com.evraria.module_note.databinding.ActivityNoteBinding
import com.evraria.module_note.entity.NoteEntity
import com.evraria.module_note.model.NoteViewModel
import com.evraria.module_note.ui.NoteActivity
import com.evraria.module_permission.PermissionGroup
import com.evraria.waitFor
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoteTest {
    private val app = BaseApplication.getApplication()

    @Before
    fun setUp() = freshDataBase()

    private fun open(note: NoteEntity?) = Robolectric.buildActivity(NoteActivity::class.java,
        Intent(app, NoteActivity::class.java).putExtra("key_notedata", note)).setup()

    private fun NoteActivity.views() = ActivityNoteBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

    /**
     * mNoteEditorView's first child is the column holding the title and the body.
     */
    private fun ActivityNoteBinding.editor(index: Int) = (mNoteEditorView.getChildAt(0) as ViewGroup).getChildAt(index)

    private fun ActivityNoteBinding.body() = editor(1) as ViewGroup

    /**
     * A picture view is not a TextView, so it maps to "picture"; editors and audio rows give their
     * text.
     */
    private fun ActivityNoteBinding.items() = body().children.map { (it as? TextView)?.text?.toString() ?: "picture" }.toList()

    /**
     * Title bar child 2 acts as the save action.
     */
    private fun ActivityNoteBinding.save() = titleBar.getChildAt(2).performClick()

    @Test
    fun newDiaryIsSavedOnlyWithATitle() {
        val activity = open(null).get()
        val views = activity.views()
        views.save()
        assertEquals("没有标题保存不太合适哦！", ShadowToast.getTextOfLatestToast())
        // Without a title, saving only shows a toast and the activity stays open.
        assertFalse(activity.isFinishing)
        views.mNoteEditorView.title = "T"
        (views.body().getChildAt(0) as TextView).text = "B"
        views.save()
        assertTrue(activity.isFinishing)
        // The row shows up in the database some time after finish, hence the wait.
        waitFor { allNotes().isNotEmpty() }
        val note = allNotes().single()
        assertEquals("T", note.title)
        // A single editor holding "B" with no media saves its text as plain "B".
        assertEquals("B", JSONObject(note.content!!).getString("text"))
    }

    @Test
    fun editedDiaryComesBackAndUpdatesItsOwnRow() {
        val spans = """[{"file_type":"picture","file_path":"/p.png","file_size":0},{"file_type":"audio","file_path":"/a.mp3","file_size":3000}]"""
        // Markers 0 and 1 point at a picture span and at a clip whose size, 3000, shows as 00:03.
        insert(NoteEntity(title = "old", content = """{"text":"<img:0>|hello|<img:1>","spans":$spans}""", date_created = 1000, date_modified = 1000))
        val views = open(allNotes()[0]).get().views()
        assertEquals("old", views.mNoteEditorView.title)
        // The reloaded body holds the picture, "hello" and the clip row, then ends with one empty
        // editor.
        assertEquals(listOf("picture", "hello", "▶ 00:03", ""), views.items())
        views.mNoteEditorView.title = "new"
        views.save()
        waitFor { allNotes()[0].title == "new" }
        val note = allNotes().single()
        // The same single row is updated: date_created stays 1000 and date_modified moves past it.
        assertEquals(1000L, note.date_created)
        assertTrue(note.date_modified > 1000)
        // Text and spans come back unchanged, because getContent drops the empty trailing editor.
        assertEquals("<img:0>|hello|<img:1>", JSONObject(note.content!!).getString("text"))
        assertEquals(JSONArray(spans).toString(), JSONObject(note.content!!).getJSONArray("spans").toString())
    }

    @Test
    fun finishedDiaryRefusesToSave() {
        insert(NoteEntity(title = "done", label = "3"))
        val activity = open(allNotes()[0]).get()
        // A note labelled "3" counts as finished: the save button reads "已完成" and saving only
        // shows a toast.
        assertEquals("已完成", (activity.views().titleBar.getChildAt(2) as TextView).text)
        activity.views().save()
        assertEquals("任务已完成", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun albumPicturesAreCopiedIntoTheBodyEachAsItsOwnFile() {
        shadowOf(app).grantPermissions(*PermissionGroup.STORAGE_IMAGE)
        val activity = open(null).get()
        val views = activity.views()
        views.editor(0).requestFocus()
        views.mAlbumBtn.performClick()
        // With focus on the title, the album button refuses with a toast, because new media must
        // go into the body.
        assertEquals("请在正文区域添加图片", ShadowToast.getTextOfLatestToast())
        views.body().getChildAt(0).requestFocus()
        // The picker takes no call in the first 600 ms of the clock, which starts at 0 here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        views.mAlbumBtn.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val picked = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        for (name in listOf("a.jpg", "b.jpg")) {
            val file = File(activity.cacheDir, name).apply { writeText(name) }
            // Each onResult call delivers one LocalMedia whose cutPath is a file written into the
            // cache just above.
            picked.onResult(arrayListOf(LocalMedia().apply { cutPath = file.path }))
        }
        val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Both files are copied into the app's external Pictures folder under their own names.
        assertEquals(listOf("a.jpg", "b.jpg"), folder.list()!!.sorted())
        // Trace: E0 has focus, so the first picture goes at 1 with an editor at 2 that takes
        // focus; the second goes at 3 with an editor at 4.
        assertEquals(listOf("", "picture", "", "picture", ""), views.items())
        val spans = JSONObject(views.mNoteEditorView.getContent()).getJSONArray("spans")
        // The spans point at the copies in that folder, not at the cache files.
        assertEquals(listOf("a.jpg", "b.jpg").map { File(folder, it).path }, (0..1).map { spans.getJSONObject(it).getString("file_path") })
    }

    @Test
    fun recordingGoesIntoTheBodyAndPlaysBack() {
        shadowOf(app).grantPermissions(*PermissionGroup.STORAGE_AUDIO)
        val controller = open(null)
        val views = controller.get().views()
        views.editor(0).requestFocus()
        views.mRecorderBtn.performClick()
        assertEquals("请在正文区域添加录音", ShadowToast.getTextOfLatestToast())
        views.body().getChildAt(0).requestFocus()
        views.mRecorderBtn.performClick()
        // Recording hides the menu panel and shows the timer from 00:00.
        assertEquals(View.GONE, views.mMenuPanel.visibility)
        assertEquals("00:00", views.audioTime.text)
        // Real time has to pass for the timer to reach 00:01.
        Thread.sleep(1100)
        waitFor { views.audioTime.text == "00:01" }
        views.mStopBtn.performClick()
        assertEquals(View.GONE, views.mAudioPanel.visibility)
        val clip = views.body().getChildAt(1)
        // Stopping hides the panel and places the clip after the focused first editor, at index 1.
        assertEquals("▶ 00:01", (clip as TextView).text)
        // The recorded file named in the span exists on disk.
        assertTrue(File(JSONObject(views.mNoteEditorView.getContent()).getJSONArray("spans").getJSONObject(0).getString("file_path")).exists())
        clip.performClick()
        // Tapping the clip shows the panel again with the clip's duration.
        assertEquals(View.VISIBLE, views.mAudioPanel.visibility)
        assertEquals("00:01", views.audioTime.text)
        views.mStopBtn.performClick()
        assertEquals(View.GONE, views.mAudioPanel.visibility)
        clip.performClick()
        // Left to play, the panel hides on its own when playback ends.
        waitFor { views.mAudioPanel.visibility == View.GONE }
        views.mRecorderBtn.performClick()
        clip.performClick()
        views.mStopBtn.performClick()
        assertEquals(View.GONE, views.mAudioPanel.visibility)
        // Starting a recording, tapping a clip and then stopping still hides the panel and leaves
        // two clips in the body.
        assertEquals(2, views.items().count { it.startsWith("▶") })
        controller.destroy()
    }

    @Test
    fun recordPermissionAsksWithTheReasonAndOffersSettingsWhenRefused() {
        val controller = open(null)
        val activity = controller.get()
        val views = activity.views()
        views.body().getChildAt(0).requestFocus()
        // The permission is never granted beforehand, so both rounds start from the reason dialog:
        // the first refuses the request, the second grants it.
        for (granted in listOf(false, true)) {
            views.mRecorderBtn.performClick()
            val ask = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("需要录音权限用来录制音频存储到笔记里面", ask.findViewById<TextView>(android.R.id.message)!!.text)
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(getMainLooper()).idle()
            val request = shadowOf(activity).lastRequestedPermission
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The result is passed by hand with the request's own code and permissions, which is
            // what reaches the launcher's callback.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            shadowOf(getMainLooper()).idle()
            assertEquals(if (granted) View.VISIBLE else View.GONE, views.mAudioPanel.visibility)
            if (!granted) {
                val settings = ShadowDialog.getLatestDialog() as AlertDialog
                // After the refusal, no permission can show a rationale, so the settings dialog
                // follows.
                assertEquals(activity.getString(R.string.dialog_permission_setting_message), settings.findViewById<TextView>(android.R.id.message)!!.text)
            }
        }
        controller.destroy()
    }

    @Test
    fun queryTimeGivesNotesCreatedInTheClosedRangeNewestFirst() {
        insert(*listOf(100L, 200L, 300L, 400L).map { NoteEntity(title = "$it", date_created = it) }.toTypedArray())
        var result: List<NoteEntity>? = null
        // Both ends of 200..300 are kept and newest comes first, so 300 and 200 return while 100
        // and 400 are left out.
        NoteViewModel().queryTime(200, 300).observeForever { result = it }
        waitFor { result != null }
        assertEquals(listOf("300", "200"), result!!.map { it.title })
    }
}
