package com.evraria.module_note.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * id 0 is treated as unset, so Room assigns a generated key on insert. Serializable lets a note
 * travel whole.
 */
@Entity(tableName = "note")
class NoteEntity(
    @JvmField
    var title: String? = null,
    @JvmField
    var content: String? = null,
    @JvmField
    var label: String? = null,
    @JvmField
    var date_created: Long = 0L,
    @JvmField
    var date_modified: Long = 0L,
    @JvmField
    var reminder: Long = 0L,
    @JvmField
    var summary_picture_url: String? = null,
    @JvmField
    var summary_text: String? = null,
    var coverPath: String? = null,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
) : Serializable
