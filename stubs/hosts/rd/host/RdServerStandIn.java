/*
 * Stand-in for the RD socket server that ClasNetOp talks to for RD uploads
 * (command 1, an INSERT with a blob) and for the software update's downloads (command 3, a file
 * path). It listens on 127.0.0.1 at a port of at most 32767, checks each request's header and
 * checksum, keeps each insert's column values and blob as a row of the tables it holds (an insert
 * into any other table fails with Err13, as the statement would), serves files from the folder it
 * is given (Err16 for a missing one), and answers Err00 or the error code that fits.
 */
package rd.host;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RdServerStandIn implements Closeable {

    private static final Charset GBK = Charset.forName("GBK");

    /** One inserted row: the table, the column values of the INSERT and its blob. */
    public static class Row {
        public final String table;
        public final Map<String, String> values;
        public final byte[] blob;

        Row(String table, Map<String, String> values, byte[] blob) {
            this.table = table;
            this.values = values;
            this.blob = blob;
        }
    }

    public final List<Row> rows = Collections.synchronizedList(new ArrayList<Row>());
    /** A reply goes out in pieces of this many bytes, 100 ms apart, as a slow network hands it on. */
    public volatile int piece = 1 << 30;
    private final Set<String> tables;
    private final File root;
    private final ServerSocket server;

    /** Serves downloads from root and takes inserts into the named tables only. */
    public RdServerStandIn(File root, String... tables) throws IOException {
        this.root = root;
        this.tables = new HashSet<>(Arrays.asList(tables));
        this.server = bind();
        Thread accept = new Thread(this::serve, "rd-server-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private static ServerSocket bind() throws IOException {
        Random random = new Random();
        for (int i = 0; ; i++) {
            try {
                return new ServerSocket(20000 + random.nextInt(12768), 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                if (i == 20) throw e;
            }
        }
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(5000);
                byte[] reply = answer(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                int step = piece;
                for (int at = 0; at < reply.length; at += step) {
                    if (at > 0) Thread.sleep(100);
                    out.write(reply, at, Math.min(step, reply.length - at));
                    out.flush();
                }
                socket.shutdownOutput();
                // Reads on until the client closes, so no unread byte turns the close into a reset.
                InputStream in = socket.getInputStream();
                while (in.read() >= 0) { }
            } catch (IOException | InterruptedException e) {
                // A client that went away, or the server closed: serve the next one.
            }
        }
    }

    private byte[] answer(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] head = new byte[8];
        data.readFully(head);
        if (head[0] != 'R' || head[1] != 'D') return code("Err01");
        if (head[2] != 1) return code("Err02");
        int total = ((head[4] & 0xff) << 24) | ((head[5] & 0xff) << 16) | ((head[6] & 0xff) << 8) | (head[7] & 0xff);
        if (total < 28) return code("Err03");
        if (total > 64 << 20) return code("Err04");
        byte[] request = Arrays.copyOf(head, total);
        try {
            data.readFully(request, 8, total - 8);
        } catch (IOException e) {
            return code("Err10");
        }
        if (sum(request, 25) != request[25]) return code("Err08");
        int textLength = ((request[26] & 0xff) << 8) | (request[27] & 0xff);
        if (28 + textLength > total) return code("Err10");
        String text = new String(request, 28, textLength, GBK);
        byte[] blob = Arrays.copyOfRange(request, 28 + textLength, total);
        if (request[3] == 1) return insert(text, blob);
        if (request[3] == 3) return download(text);
        return code("Err01");
    }

    /** INSERT INTO table (c1,c2,..) VALUES ('v1',..,?): ? takes the blob. */
    private byte[] insert(String sql, byte[] blob) {
        String s = sql.trim();
        if (!s.regionMatches(true, 0, "INSERT INTO ", 0, 12)) return code("Err13");
        int open = s.indexOf('('), close = s.indexOf(')', open);
        int values = s.toUpperCase().indexOf("VALUES", close);
        if (open < 0 || close < 0 || values < 0) return code("Err13");
        String table = s.substring(12, open).trim();
        String[] columns = s.substring(open + 1, close).split(",");
        List<String> items = new ArrayList<>();
        int i = s.indexOf('(', values) + 1;
        while (i > 0 && i < s.length()) {
            char c = s.charAt(i);
            if (c == ' ' || c == ',') {
                i++;
            } else if (c == ')') {
                break;
            } else if (c == '\'') {
                StringBuilder v = new StringBuilder();
                for (i++; i < s.length(); i++) {
                    if (s.charAt(i) == '\'' && i + 1 < s.length() && s.charAt(i + 1) == '\'') v.append(s.charAt(i++));
                    else if (s.charAt(i) == '\'') break;
                    else v.append(s.charAt(i));
                }
                items.add(v.toString());
                i++;
            } else {
                int end = i;
                while (end < s.length() && ",) ".indexOf(s.charAt(end)) < 0) end++;
                items.add(s.substring(i, end));
                i = end;
            }
        }
        if (i <= 0 || i >= s.length() || items.size() != columns.length) return code("Err13");
        if (!tables.contains(table)) return code("Err13");
        Map<String, String> row = new LinkedHashMap<>();
        byte[] kept = null;
        for (int n = 0; n < columns.length; n++) {
            if (items.get(n).equals("?")) kept = blob;
            else row.put(columns[n].trim(), items.get(n));
        }
        rows.add(new Row(table, row, kept));
        return code("Err00");
    }

    /** A path with backslashes, relative to the root folder. */
    private byte[] download(String path) throws IOException {
        File file = new File(root, path.replace('\\', '/'));
        if (!file.isFile()) return code("Err16");
        return reply(Files.readAllBytes(file.toPath()));
    }

    private static byte[] code(String code) {
        return reply(code.getBytes(GBK));
    }

    /** "RD", total length (big-endian) at 2..5, checksum at 16, body from 17. */
    private static byte[] reply(byte[] body) {
        byte[] out = new byte[17 + body.length];
        out[0] = 'R';
        out[1] = 'D';
        out[2] = (byte) (out.length >> 24);
        out[3] = (byte) (out.length >> 16);
        out[4] = (byte) (out.length >> 8);
        out[5] = (byte) out.length;
        System.arraycopy(body, 0, out, 17, body.length);
        out[16] = sum(out, 16);
        return out;
    }

    private static byte sum(byte[] bytes, int skip) {
        int sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (i != skip) sum += bytes[i] & 0xff;
        }
        return (byte) sum;
    }
}
