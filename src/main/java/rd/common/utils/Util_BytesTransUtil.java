/*
 * Packs and unpacks the fixed-width fields of the byte protocol. Shorts and ints become
 * little-endian arrays and come back from them. Strings become GBK bytes and come back from
 * zero-terminated buffers. GetPartByte cuts a field out of a larger buffer so it can be passed to
 * getShort, getInt or getString.
 */
package rd.common.utils;

import java.nio.charset.Charset;

/**
 * Converts numbers and strings to and from bytes. Numbers are little-endian: index 0 holds the
 * lowest byte. Strings use GBK. The class holds no state, so the shared instance can be used from
 * any thread.
 */
public class Util_BytesTransUtil {
    private static Util_BytesTransUtil mInstance;

    private static final Charset CHARSET_GBK = Charset.forName("GBK");

    public static Util_BytesTransUtil getInstance() {
        if (mInstance == null) {
            mInstance = new Util_BytesTransUtil();
        }
        return mInstance;
    }

    /**
     * 2 bytes, e.g. 1024 gives {0x00, 0x04}.
     */
    public byte[] getBytes(short data) {
        byte[] bytes = new byte[2];
        // Masking and then casting keeps the two's-complement bits, so -1 gives {0xFF, 0xFF}.
        bytes[0] = (byte) (data & 0xff);
        bytes[1] = (byte) ((data >> 8) & 0xff);
        return bytes;
    }

    /**
     * 4 bytes, e.g. 168 gives {0xA8, 0x00, 0x00, 0x00}.
     */
    public byte[] getBytes(int data) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (data & 0xff);
        bytes[1] = (byte) ((data >> 8) & 0xff);
        bytes[2] = (byte) ((data >> 16) & 0xff);
        // The shift carries the sign bit in, but the mask drops it again, so negative values
        // round-trip through getInt.
        bytes[3] = (byte) ((data >> 24) & 0xff);
        return bytes;
    }

    /**
     * 字符串转 GBK 字节，不加结束符和长度。
     */
    public byte[] getbytes(String data) {
        // The result length is the GBK byte count, not the character count: a Chinese character
        // takes two bytes and an ASCII one takes one.
        return data.getBytes(CHARSET_GBK);
    }

    /**
     * GBK 字节转字符串，遇到第一个 0 字节结束。
     */
    public String getString(byte[] bytes) {
        int nLen = 0;
        // Without a 0 byte the whole array is decoded.
        while (nLen < bytes.length && bytes[nLen] != 0) {
            nLen++;
        }
        return new String(bytes, 0, nLen, CHARSET_GBK);
    }

    /**
     * Signed, from bytes[0] (low) and bytes[1] (high); {0xFF, 0xFF} gives -1.
     */
    public short getShort(byte[] bytes) {
        // The masks stop each byte from being sign-extended before the shift, and the cast to
        // short takes the sign from bit 15.
        return (short) ((bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8));
    }

    /**
     * Signed, from bytes[0] (lowest) to bytes[3] (highest); {0x16, 0, 0, 0} gives 22.
     */
    public int getInt(byte[] bytes) {
        // Only the first four bytes are read, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return (bytes[0] & 0xff)
                | ((bytes[1] & 0xff) << 8)
                | ((bytes[2] & 0xff) << 16)
                | ((bytes[3] & 0xff) << 24);
    }

    /**
     * 从 offset 开始复制 length 个字节到新数组。越界时抛出异常。
     */
    public byte[] GetPartByte(byte[] src, int offset, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(src, offset, bytes, 0, length);
        return bytes;
    }
}
