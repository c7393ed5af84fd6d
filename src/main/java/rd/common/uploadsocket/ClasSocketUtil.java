/*
 * Wraps a blocking TCP connection for the upload code: create it with host and port, alternate
 * writeData and readResult, and finish with closeSocket. Writes are flushed at once. Reads wait
 * until data arrives or the stream ends. The socket and its two streams are closed and forgotten
 * together.
 */
package rd.common.uploadsocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * One TCP connection to the server. The constructor connects at once and throws nothing: when the
 * connection fails the streams stay null, so the caller's next read or write fails inside its own
 * try block.
 */
public class ClasSocketUtil {

    private Socket m_Socket = null;
    InputStream m_InputStream = null;
    private OutputStream m_OutputStream = null;

    public ClasSocketUtil(String strIp, int nPort) {
        try {
            // The Socket constructor connects and blocks the calling thread, so this must not run
            // on the Android main thread.
            m_Socket = new Socket(strIp, nPort);
            m_InputStream = m_Socket.getInputStream();
            m_OutputStream = m_Socket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeData(byte[] bData) throws IOException {
        // flush pushes the bytes out now rather than leaving them in a stream buffer.
        m_OutputStream.write(bData);
        m_OutputStream.flush();
    }

    /**
     * Reads up to nLen bytes into bBuf from nOffset, never past the end of bBuf. Returns the number
     * of bytes read, or 0 when nothing was read.
     */
    public int readResult(byte[] bBuf, int nOffset, int nLen) throws IOException {
        // Example: with a 1024-byte buffer, nOffset 1000 and nLen 100, at most 24 bytes are read.
        int nRead = m_InputStream.read(bBuf, nOffset, Math.min(nLen, bBuf.length - nOffset));
        if (nRead < 0) {
            // End of stream (-1) is reported as 0.
            return 0;
        }
        return nRead;
    }

    /**
     * Safe to call more than once, and after a failed connect.
     */
    public void closeSocket() {
        try {
            if (m_InputStream != null) {
                m_InputStream.close();
            }
            if (m_OutputStream != null) {
                m_OutputStream.close();
            }
            if (m_Socket != null) {
                m_Socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The fields are cleared even when a close throws, so a later call skips everything.
        m_InputStream = null;
        m_OutputStream = null;
        m_Socket = null;
    }
}
