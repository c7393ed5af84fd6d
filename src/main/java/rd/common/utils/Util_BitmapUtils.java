/*
 * Image helpers for display and upload. One decodes a scaled-down bitmap from a file in two
 * passes. The other reads a file through Util_File and returns its bytes as Base64 text.
 */
package rd.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;

/**
 * 图片处理
 */
public class Util_BitmapUtils {

    /**
     * Decodes the file at a reduced size: the sample size is the largest power of 2 that keeps
     * both sides at least as large as requested. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight; no pixels are decoded.
        BitmapFactory.decodeFile(path, options);

        int nSampleSize = 1;
        int nHalfHeight = options.outHeight / 2;
        int nHalfWidth = options.outWidth / 2;
        // Example: a 4000x3000 image with a request of 800x600 has halves of 2000x1500; sample
        // sizes 1 and 2 pass, 4 fails (500 < 800), so 4 is used and the result is 1000x750.
        while ((nHalfHeight / nSampleSize) >= reqHeight && (nHalfWidth / nSampleSize) >= reqWidth) {
            nSampleSize *= 2;
        }
        // When the bounds could not be read, the halves are 0, the loop never runs, and the second
        // decode gets sample size 1.
        options.inSampleSize = nSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 图片文件内容转 Base64（不换行）。路径为空或文件不存在时返回 ""。
     */
    public static String convertIconToString(String path) {
        if (path == null || path.equals("") || !new File(path).exists()) {
            return "";
        }
        // Util_File returns null on a read error, which is turned into "" here, the same as for a
        // missing file.
        byte[] bytes = Util_File.getInstance().imageToByteArray(path);
        if (bytes == null) {
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
