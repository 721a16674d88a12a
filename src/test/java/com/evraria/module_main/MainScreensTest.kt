/*
 * Robolectric tests of the main module. They cover tab switching in flContainer, the live clock
 * text, the wallpaper grid and LookActivity's saving, the countdown, the diary list's order, dates
 * and colours, the asset helpers, and one binding. main() starts whatever activity the manifest
 * marks as launcher. click() performs a click and then drains the main looper, so fragment swaps
 * and started activities can be checked at once.
 */
package com.evraria.module_main

import android.graphics.drawable.GradientDrawable
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evraria.freshDataBase
import com.evraria.insert
import com.evraria.lib_base.BaseApplication
import com.evraria.module_main.activity.AllRiJiActivity
import com.evraria.module_main.activity.LookActivity
import com.evraria.module_main.activity.MainActivity
import com.evraria.module_main.databinding.ActivityMainC1Binding
import com.evraria.module_main.databinding.ItemMainHomeRvBinding
import com.evraria.module_main.databinding.ItemRvImageBinding
import com.evraria.module_main.fragment.OneFragment
import com.evraria.module_main.fragment.ThreeFragment
import com.evraria.module_main.fragment.TwoFragment
import com.evraria.module_note.entity.NoteEntity
import com.evraria.module_note.ui.NoteActivity
import com.evraria.module_note.utils.getAssetImages
import com.evraria.module_note.utils.getTypeImages
import com.evraria.module_note.utils.getTypeNames
import com.evraria.module_permission.PermissionGroup
import com.evraria.waitFor
import com.hjq.bar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    private fun main(): MainActivity {
        val app = BaseApplication.getApplication()
        // The launcher activity is found from the launch intent and cast to MainActivity, so these
        // tests also require the launcher to be a MainActivity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<MainActivity>, launcher).setup().get()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    /**
     * Depth-first collection: a TextView, including buttons and editors, gives its own text; a
     * group gives its children's texts in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        shadowOf(getMainLooper()).idle()
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.flContainer)

    @Test
    fun launcherShowsTabsAndWaysToTheDiary() {
        val activity = main()
        // Only prints the visible texts to the log; nothing is asserted.
        println("Screen: " + texts(activity.window.decorView))
        assertTrue(activity.shown() is OneFragment)
        activity.click(R.id.btnWallpaper)
        assertTrue(activity.shown() is TwoFragment)
        activity.click(R.id.btnCountdown)
        assertTrue(activity.shown() is ThreeFragment)
        activity.click(R.id.btnClock)
        assertTrue(activity.shown() is OneFragment)
        activity.click(R.id.btnAllRiJi)
        // nextStartedActivity removes the oldest started intent, so each button's intent is
        // checked in turn.
        assertEquals(AllRiJiActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.click(R.id.btnNewRiJi)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NoteActivity::class.java.name, intent.component!!.className)
        // A new diary is opened without a note extra.
        assertEquals(null, intent.getSerializableExtra("key_notedata"))
    }

    @Test
    fun clockTextFollowsTheTimeEachSecond() {
        val text = main().findViewById<TextView>(R.id.txviClockactivityDialText)!!
        val first = text.text.toString()
        // A real sleep moves the wall clock, and idleFor then runs the one-second tick. The text
        // must read like "03:07:42    PM", with four spaces, and differ from the first reading.
        Thread.sleep(1000)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(text.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d {4}(AM|PM)")))
        assertFalse(first == text.text.toString())
    }

    @Test
    fun clockShowsHourZeroAsTwelveOnlyInThePmHalf() {
        val default = TimeZone.getDefault()
        // Example: if the UTC hour is 5, the 12 round uses offset +7 h, so local time falls in the
        // noon hour; the 0 round uses -5 h, which lands in the midnight hour. Noon must show "12:"
        // with PM, and midnight "00:" with AM.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        try {
            for ((hour, shown) in listOf(12 to "12:", 0 to "00:")) {
                TimeZone.setDefault(SimpleTimeZone((hour - utcHour) * 3_600_000, "test"))
                val text = main().findViewById<TextView>(R.id.txviClockactivityDialText)!!.text
                assertTrue("$text", text.startsWith(shown) && text.endsWith(if (hour == 12) "PM" else "AM"))
            }
        } finally {
            // The default zone is process-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(default)
        }
    }

    @Test
    fun wallpapersShowEachAssetImageAndOpenIt() {
        val activity = main()
        activity.click(R.id.btnWallpaper)
        val rv = activity.findViewById<RecyclerView>(R.id.rv)!!
        assertEquals(2, (rv.layoutManager as StaggeredGridLayoutManager).spanCount)
        // The grid has two columns and one item for each of the four shipped wallpapers.
        assertEquals(4, rv.adapter!!.itemCount)
        val item = ItemRvImageBinding.bind(rv.getChildAt(0))
        val name = item.name.text.toString()
        assertTrue(name in listOf("sea", "forest", "sunset", "night"))
        assertTrue(item.tv.text in listOf("普通", "高级", "喜欢", "精美", "壁纸"))
        item.root.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LookActivity::class.java.name, intent.component!!.className)
        // The wallpaper is passed to LookActivity as its asset path under extra "P".
        assertEquals("tp/$name.png", intent.getStringExtra("P"))
    }

    private fun look(path: String?) = Robolectric.buildActivity(LookActivity::class.java,
        android.content.Intent(BaseApplication.getApplication(), LookActivity::class.java).putExtra("P", path)).setup().get()

    @Test
    fun lookSavesTheImageToTheAlbumOrSaysItFailed() {
        // Granting the permission first lets the save run without any dialog.
        shadowOf(BaseApplication.getApplication()).grantPermissions(*PermissionGroup.STORAGE_IMAGE)
        for ((path, toast) in listOf("tp/sea.png" to "下载成功", "tp/none.png" to "下载失败")) {
            val activity = look(path)
            (activity.findViewById<TitleBar>(R.id.tb)!!.getChildAt(2)).performClick()
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            // The app's DCIM folder holds one non-empty file after both rounds, so the missing
            // asset adds no non-empty file.
            assertEquals(1, activity.getExternalFilesDir("DCIM")!!.listFiles()!!.count { it.length() > 0 })
            activity.findViewById<TitleBar>(R.id.tb)!!.getChildAt(0).performClick()
            assertTrue(activity.isFinishing)
        }
        // MediaStore also holds exactly one image, from the successful save.
        val album = BaseApplication.getApplication().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null)!!
        assertEquals(1, album.count)
        // A null path makes LookActivity finish at once.
        assertTrue(look(null).isFinishing)
    }

    @Test
    fun countdownRunsOnceAndResets() {
        val activity = main()
        activity.click(R.id.btnCountdown)
        val time = activity.findViewById<TextView>(R.id.tvtime)!!
        activity.click(R.id.btnstart)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The countdown starts at 00:30:00, and one second in it reads 00:29:59.
        assertEquals("00:29:59", time.text)
        activity.click(R.id.btnstart)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second start does not add another timer. Two timers would have reached 00:29:57, not
        // 00:29:58.
        assertEquals("00:29:58", time.text)
        activity.click(R.id.btnreset)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Reset puts 00:30:00 back and keeps it there for 3 seconds.
        assertEquals("00:30:00", time.text)
        activity.click(R.id.btnstart)
        activity.click(R.id.btnClock)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Leaving for the clock tab right after start leaves the time at 00:30:00 three seconds
        // later.
        assertEquals("00:30:00", time.text)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun diaryListShowsNotesLastModifiedFirstAndOpensThem() {
        freshDataBase()
        val day = 86_400_000L
        // Notes are created a day apart and modified at 0..5, so ordering by date_modified puts n5
        // first. The created date only drives the day and month shown.
        insert(*Array(6) { NoteEntity(title = "n$it", date_created = 1_700_000_000_000L + it * day, date_modified = it.toLong()) })
        val activity = Robolectric.buildActivity(AllRiJiActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)!!
        waitFor { rv.childCount == 6 }
        val rows = (0 until 6).map { ItemMainHomeRvBinding.bind(rv.getChildAt(it)) }
        assertEquals(listOf("n5", "n4", "n3", "n2", "n1", "n0"), rows.map { it.tvTitle.text })
        val date = Calendar.getInstance().apply { timeInMillis = 1_700_000_000_000L + 5 * day }
        // The month label is the local year plus a zero-padded month, taken from n5's created
        // time.
        assertEquals(String.format("%d年%02d月", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1), rows[0].yearMonth.text)
        assertEquals(String.format("%02d", date.get(Calendar.DAY_OF_MONTH)), rows[0].day.text)
        val colors = rows.map { (it.root.background as GradientDrawable).color!!.defaultColor }
        // The first five rows each get a different background colour and the sixth repeats the
        // first, so colours cycle every five rows.
        assertEquals(5, colors.take(5).toSet().size)
        assertEquals(colors[0], colors[5])
        rows[1].root.performClick()
        // Clicking the second row opens NoteActivity with note n4 as the key_notedata extra.
        val note = shadowOf(activity).nextStartedActivity.getSerializableExtra("key_notedata") as NoteEntity
        assertEquals("n4", note.title)
    }

    @Test
    fun assetHelpersListTheShippedAssets() {
        val context = BaseApplication.getApplication()
        assertEquals(listOf("tp/forest.png", "tp/night.png", "tp/sea.png", "tp/sunset.png"), getAssetImages(context).sorted())
        // Category folders are listed as "热门" and "可爱". Only "热门" has an image, "可爱" with 0 gives
        // none, and a folder "none" gives an empty list.
        assertEquals(listOf("热门", "可爱"), getTypeNames(context))
        assertEquals(listOf("表情包分类/热门/smile.png"), getTypeImages(context, "热门"))
        assertEquals(emptyList<String>(), getTypeImages(context, "可爱", 0))
        assertEquals(emptyList<String>(), getAssetImages(context, "none"))
    }

    @Test
    fun mainC1BindingInflatesItsLayout() {
        val binding = ActivityMainC1Binding.inflate(LayoutInflater.from(BaseApplication.getApplication()))
        // Checks the parent links of the inflated views rather than their content.
        assertEquals(binding.llSearch, binding.etSearch.parent)
        assertEquals(binding.root, binding.rvList01.parent)
        assertEquals(binding.root, binding.rvList02.parent)
    }
}
