/*
 * Lists bundled asset folders and returns relative asset paths or folder names. Images from one
 * folder come back shuffled; category names come from the non-empty subfolders of a category
 * folder, after a fixed first entry. Images from one category subfolder are capped by a count. I/O
 * errors are printed, and whatever was gathered is returned.
 */
package com.evraria.module_note.utils

import android.content.Context

import java.io.IOException

fun getAssetImages(context: Context, imageFileName: String = "tp"): List<String> {
    val assetManager = context.assets
    val imageList = mutableListOf<String>()
    try {
        val assetFiles = assetManager.list(imageFileName)
        assetFiles?.forEach { fileName ->
            imageList.add("$imageFileName/$fileName")
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // The order changes on each call; an empty folder gives an empty list.
    return imageList.shuffled().toMutableList()
}

fun getTypeNames(context: Context, imageFileName: String = "表情包分类"): List<String> {
    val imageList = mutableListOf<String>()
    imageList.add("热门")
    try {
        val assetManager = context.assets
        val assetFiles = assetManager.list(imageFileName)
        assetFiles?.forEach { fileName ->
            val list = assetManager.list("$imageFileName/$fileName")
            // Listing a file gives an empty array, so only non-empty subfolders count; the fixed
            // first entry is skipped so it appears once.
            if (list != null && list.isNotEmpty()) {
                if (fileName != "热门")
                    imageList.add(fileName)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return imageList
}

fun getTypeImages(
    context: Context,
    typeName: String,
    num: Int = 3,
    type: String = "表情包分类"
): List<String> {
    val assetManager = context.assets
    val imageList = mutableListOf<String>()
    try {
        val assetFiles = assetManager.list("$type/$typeName")
        assetFiles?.forEach { fileName ->
            imageList.add("$type/$typeName/$fileName")
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // -1 returns every image of the type
    return imageList.run {
        // With num 3 and five images, the first three in listing order are returned; any other
        // negative num makes take throw.
        if (num != -1)
            take(num).toMutableList()
        else
            this
    }
}
