/*
 * Declares the note table's Room operations: plain insert, update by primary key, and two queries
 * that return Flows.
 */
package com.evraria.module_note.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.evraria.module_note.entity.NoteEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface NoteDao {

    @Insert
    fun insertNote(noteEntity: NoteEntity)


    @Update
    fun updateNote(noteEntity: NoteEntity)


    /**
     * Most recently modified notes come first.
     */
    @Query("SELECT * FROM note order by date_modified desc")
    fun queryAllNote(): Flow<List<NoteEntity>>

    /**
     * Pass timestamps in the same unit as the stored date_created values; rows equal to either
     * bound are included.
     */
    @Query("SELECT * FROM note where date_created >= :startTime and date_created <= :endTime order by date_created desc")
    fun queryTime(startTime: Long, endTime: Long): Flow<List<NoteEntity>>

}
