/*
 * Gives the UI access to note storage: writes go to the shared DAO inside launched coroutines, and
 * reads turn the DAO's Flows into LiveData that emits again whenever the note table changes.
 */
package com.evraria.module_note.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_note.entity.NoteEntity
import com.evraria.module_note.room.NoteDataBase

import kotlinx.coroutines.launch

class NoteViewModel : BaseViewModel() {

    private val noteDao = NoteDataBase.getDataBase().noteDao()

    fun insertNote(noteEntity: NoteEntity) = launch {
        LogUtils.json(noteEntity)
        noteDao.insertNote(noteEntity)
    }

    fun updateNote(noteEntity: NoteEntity) = launch {
        noteDao.updateNote(noteEntity)
    }

    fun queryAllNote(): LiveData<List<NoteEntity>> =
        noteDao.queryAllNote().asLiveData(coroutineContext)

    /**
     * Both bounds are inclusive and are matched against date_created, not date_modified.
     */
    fun queryTime(startTime: Long, endTime: Long): LiveData<List<NoteEntity>> =
        noteDao.queryTime(startTime, endTime).asLiveData(coroutineContext)

}
