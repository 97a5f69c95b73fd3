package com.selverex.dd_planner.helpers.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picked picture before it is uploaded.
 */
public class ImageEditingHelper {
    private static final int MAX_SIZE = 1024;
    private static final int JPEG_QUALITY = 80;

    /**
     * Writes a JPEG copy of the image, scaled down to at most MAX_SIZE pixels a side, to
     * SelveRex/compressed/ (made by DataHelper.createFolders) and returns its path. On failure the
     * original path is returned.
     */
    public static String compressImage(String filePath, String fileName) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) return filePath;
        float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "SelveRex" + File.separator + "compressed");
        folder.mkdirs();
        File out = new File(folder, fileName);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return filePath;
        }
        return out.getAbsolutePath();
    }
}
