package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the image cropper (its package is not served here): no cropping screen; start
 * center-crops the picture to the aspect ratio, writes it to the destination and hands it back to
 * the fragment as its crop result, under the "output" extra.
 */
public class UCrop {
    private final Uri source;
    private final Uri destination;
    private float ratioX = 1;
    private float ratioY = 1;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        ratioX = x;
        ratioY = y;
        return this;
    }

    /**
     * Unlike UCrop, which opens its crop activity and returns the result later with its own
     * output-URI extra, this crops at once and calls the fragment's onActivityResult before
     * returning.
     */
    public void start(Fragment fragment, int requestCode) {
        ContentResolver resolver = fragment.requireContext().getContentResolver();
        try (InputStream in = resolver.openInputStream(source);
             OutputStream out = resolver.openOutputStream(destination)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * ratioX / ratioY));
            int height = Math.round(width * ratioY / ratioX);
            Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destination));
        } catch (Exception e) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
    }
}
