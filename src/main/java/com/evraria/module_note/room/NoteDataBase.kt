/*
 * Declares one Room database file holding the note table and hands out its DAO; getDataBase
 * creates the instance on first use from the application context and caches it.
 */
package com.evraria.module_note.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.evraria.lib_base.BaseApplication
import com.evraria.module_note.entity.NoteEntity

@Database(entities = [NoteEntity::class], version = 1, exportSchema = false)
abstract class NoteDataBase : RoomDatabase() {

    abstract fun noteDao(): NoteDao


    companion object {
        private const val RoomDataName = "NoteEE.db"

        @Volatile
        private var INSTANCE: NoteDataBase? = null

        fun getDataBase(): NoteDataBase {
            // Once the instance is set it is returned without locking; the volatile field makes
            // that write visible to other threads.
            return INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(
                    BaseApplication.getApplication(),
                    NoteDataBase::class.java,
                    RoomDataName
                ).build().also { INSTANCE = it }
            }
        }
    }

}
