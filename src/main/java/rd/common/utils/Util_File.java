/*
 * Reads a whole file into memory for sending. The stream is read in 4 KB chunks into a growing
 * buffer and is always closed. Any read error gives null instead of an exception.
 */
package rd.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件操作
 */
public class Util_File {
    private static Util_File mInstance;

    public static Util_File getInstance() {
        if (mInstance == null) {
            mInstance = new Util_File();
        }
        return mInstance;
    }

    /**
     * Returns the whole file as it is on disk, or null when it cannot be read. A null result makes
     * ClasNetOp send the SQL without data.
     */
    public byte[] imageToByteArray(String strPath) {
        FileInputStream fis = null;
        try {
            // A missing file throws FileNotFoundException, which is an IOException, so it also
            // ends in null.
            fis = new FileInputStream(strPath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int nLen;
            // read returns -1 only at end of file; a short read just writes fewer bytes this
            // round.
            while ((nLen = fis.read(buf)) != -1) {
                bos.write(buf, 0, nLen);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
