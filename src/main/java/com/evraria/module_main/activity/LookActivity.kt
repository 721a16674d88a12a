package com.evraria.module_main.activity

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.ActivityLookBinding
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission

class LookActivity: BaseViewModelActivity<ActivityLookBinding, BaseViewModel>() {
    companion object {
        fun start(context: Context, path: String) {
            context.startActivity(Intent(context, LookActivity::class.java).apply {
                putExtra("P", path)
            })
        }
    }

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun createViewBinding(): ActivityLookBinding = ActivityLookBinding.inflate(layoutInflater)

    override fun initView() {
        // Reads the path under the same "P" key that start writes.
        val assetPath = getString("P")
        if (assetPath == null) finish()

        binding.sivImage.glide("file:///android_asset/${assetPath}")

        binding.tb.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                // download only runs inside the callback, after the storage permission request has
                // been granted.
                this@LookActivity.requestPermission(
                    PermissionGroup.STORAGE_IMAGE,
                    "获取存储权限，用于保存图片"
                ) {
                    download(assetPath!!)
                }
            }
        })

    }

    // 下载图片：先从 assets 复制到外部目录，延时后保存到相册
    fun download(assetPath: String) {
        showLoadingDialog("下载中...")
        val extension = FileUtils.getFileExtension(assetPath)
        // The timestamp keeps repeated saves from overwriting each other; for an asset at a/b.png
        // this gives the current millis followed by .png.
        val fileName = "${System.currentTimeMillis()}.${extension}"
        val path = getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath
        val copied = ResourceUtils.copyFileFromAssets(assetPath, "${path}/${fileName}")
        // The media store insert and the toast happen one second after the copy, and the loading
        // dialog stays up until then.
        binding.root.postDelayed({
            hideLoadingDialog()
            if (copied) {
                // Re-encoded as JPEG whatever the asset's own extension. The media store refuses the
                // MIME type image/* that ImageUtils.save2Album gives it.
                MediaStore.Images.Media.insertImage(contentResolver, ImageUtils.getBitmap(path + "/" + fileName), fileName, null)
                // Scans the whole folder the copy was written to, not only the new file.
                FileUtils.notifySystemToScan(path)
                toastShort("下载成功")
            } else {
                toastShort("下载失败")
            }
        }, 1000)
    }

}
