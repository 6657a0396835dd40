// Stand-in for the telrilor library's HTTP API, written for this project (the real server is not
// available). Serves /media/<name>: images as small solid-colour PNGs, videos as a deterministic
// byte stream (never decoded under test, only downloaded and cached), both with Range support.
package com.telrilor.stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    /** Content type for a media name, or null when the name is not a served media file. */
    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            // Served as PNG bytes; image decoders sniff the content, not the name.
            return "image/png";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        return null;
    }

    byte[] bytes(String name) {
        return cache.computeIfAbsent(name, n -> n.toLowerCase(Locale.ROOT).endsWith(".mp4") ? video(n) : png(n));
    }

    void serve(HttpExchange ex, String name) throws IOException {
        String type = contentType(name);
        if (type == null || name.contains("/") || name.contains("..") || name.isEmpty()) {
            ApiServer.sendJson(ex, 404, Json.o("success", false, "message", "No such media: " + name));
            return;
        }
        byte[] body = bytes(name);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Cache-Control", "public, max-age=3600");
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(name.hashCode()) + "-" + body.length + "\"");
        String range = ex.getRequestHeaders().getFirst("Range");
        int start = 0;
        int end = body.length - 1;
        int status = 200;
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            if (!m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
                unsatisfiable(ex, body.length);
                return;
            }
            if (m.group(1).isEmpty()) {
                long suffix = Long.parseLong(m.group(2));
                start = (int) Math.max(0, body.length - suffix);
            } else {
                long s = Long.parseLong(m.group(1));
                if (s >= body.length) {
                    unsatisfiable(ex, body.length);
                    return;
                }
                start = (int) s;
                if (!m.group(2).isEmpty()) {
                    end = (int) Math.min(body.length - 1, Long.parseLong(m.group(2)));
                }
            }
            if (end < start) {
                unsatisfiable(ex, body.length);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
        }
        int length = end - start + 1;
        ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
        ex.sendResponseHeaders(status, head ? -1 : length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, start, length);
            }
        } else {
            ex.close();
        }
    }

    private static void unsatisfiable(HttpExchange ex, int size) throws IOException {
        ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
        ex.sendResponseHeaders(416, -1);
        ex.close();
    }

    /** A 24x24 PNG in one colour taken from the name's hash. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0xFFFFFF;
        int w = 24;
        int h = 24;
        byte[] raw = new byte[h * (1 + w * 3)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            z.write(buf, 0, n);
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type: RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * Some hundred KB starting with an MP4 'ftyp' box, the rest pseudo-random bytes seeded by the
     * name, so the same name always gives the same bytes and length.
     */
    static byte[] video(String name) {
        int size = 200 * 1024 + Math.floorMod(name.hashCode(), 100) * 1024;
        byte[] b = new byte[size];
        new Random(name.hashCode()).nextBytes(b);
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, b, 0, head.length);
        byte[] box = ("stand-in media " + name).getBytes(StandardCharsets.US_ASCII);
        putInt(b, 24, 8 + box.length);
        b[28] = 'f';
        b[29] = 'r';
        b[30] = 'e';
        b[31] = 'e';
        System.arraycopy(box, 0, b, 32, Math.min(box.length, b.length - 32));
        return b;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
