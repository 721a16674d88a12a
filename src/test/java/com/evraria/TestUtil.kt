/*
 * Helpers shared by the Robolectric tests: a polling wait on the main looper, a reset of the
 * NoteDataBase singleton, and blocking insert and query calls through the DAO.
 */
package com.evraria

import android.os.Looper
import com.evraria.module_note.entity.NoteEntity
import com.evraria.module_note.room.NoteDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until condition holds: Room and Glide answer from other threads. */
fun waitFor(condition: () -> Boolean) {
    // Makes at most 100 rounds of 50 ms, about five seconds, before the last check fails with
    // "timed out".
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    assertTrue("timed out", condition())
}

/** Each test has a new app folder, so the database singleton is built anew on it. */
fun freshDataBase() = NoteDataBase::class.java.getDeclaredField("INSTANCE").run {
    isAccessible = true
    set(null, null)
}

fun dao() = NoteDataBase.getDataBase().noteDao()

/**
 * Runs the DAO calls on the IO dispatcher and blocks the test thread until every note is inserted.
 */
fun insert(vararg notes: NoteEntity) = runBlocking(Dispatchers.IO) { notes.forEach { dao().insertNote(it) } }

/**
 * first() takes the query flow's current emission and stops collecting.
 */
fun allNotes(): List<NoteEntity> = runBlocking(Dispatchers.IO) { dao().queryAllNote().first() }
