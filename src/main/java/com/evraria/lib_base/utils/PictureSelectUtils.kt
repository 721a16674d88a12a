/*
 * Opens the PictureSelector album for a single image after storage-image permission is granted.
 * UCrop crops the pick at the caller's aspect ratio, and the result list goes to onResult.
 * GlideEngine is the loader the album uses for thumbnails, previews and covers, mostly through the
 * glide extension. Cancelling the picker does nothing, so onResult is not called.
 */
package com.evraria.lib_base.utils

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop

/** One picture from the album, cropped to x:y; onResult gets it with its cutPath. */
fun selectPicture(activity: AppCompatActivity, onResult: (List<LocalMedia>) -> Unit, permissionTip: String, x: Int, y: Int) {
    // The picker opens only inside the grant callback; permissionTip goes to the permission
    // request.
    activity.requestPermission(PermissionGroup.STORAGE_IMAGE, permissionTip) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine)
            .setCropEngine(CropFileEngine { fragment, source, destination, _, requestCode ->
                UCrop.of(source, destination).withAspectRatio(x.toFloat(), y.toFloat()).start(fragment, requestCode)
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) = onResult(result)

                override fun onCancel() {
                }
            })
    }
}

private object GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) = imageView.glide(url)

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // Only this overload caps the decoded size at maxWidth by maxHeight; the others load at
        // the target view's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = imageView.glide(url)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = imageView.glide(url)

    /**
     * The picker calls these two to pause and resume every Glide request for that context.
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
