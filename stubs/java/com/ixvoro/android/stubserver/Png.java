/*
 * Keeps an in-memory ARGB pixel array that set fills only within bounds, so the filled rectangles,
 * circles and 5x7 digits drawn through it are clipped at the edges. encode then turns it into a
 * PNG: each row gets filter byte 0 followed by RGBA bytes, all rows are deflated into a single
 * IDAT chunk, and that chunk sits between the signature, an IHDR chunk (8 bits per channel, colour
 * type 6) and an empty IEND chunk, each chunk with its length and a CRC32 over its type and data.
 */
package com.ixvoro.android.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in server (see StubServer): a small RGBA raster written as PNG, for the captcha pictures,
 * with filled shapes and a 5x7 digit font (no AWT, no fonts needed).
 */
final class Png {

    /** 5x7 glyphs of 0-9, one row per string, '#' = ink. */
    private static final String[][] DIGITS = {
            {" ### ", "#   #", "#  ##", "# # #", "##  #", "#   #", " ### "},
            {"  #  ", " ##  ", "  #  ", "  #  ", "  #  ", "  #  ", " ### "},
            {" ### ", "#   #", "    #", "   # ", "  #  ", " #   ", "#####"},
            {"#####", "   # ", "  #  ", "   # ", "    #", "#   #", " ### "},
            {"   # ", "  ## ", " # # ", "#  # ", "#####", "   # ", "   # "},
            {"#####", "#    ", "#### ", "    #", "    #", "#   #", " ### "},
            {"  ## ", " #   ", "#    ", "#### ", "#   #", "#   #", " ### "},
            {"#####", "    #", "   # ", "  #  ", " #   ", " #   ", " #   "},
            {" ### ", "#   #", "#   #", " ### ", "#   #", "#   #", " ### "},
            {" ### ", "#   #", "#   #", " ####", "    #", "   # ", " ##  "},
    };

    final int width;
    final int height;
    final int[] argb;

    Png(int width, int height) {
        this.width = width;
        this.height = height;
        this.argb = new int[width * height];
    }

    void set(int x, int y, int color) {
        if (x >= 0 && y >= 0 && x < width && y < height) {
            argb[y * width + x] = color;
        }
    }

    int get(int x, int y) {
        return argb[y * width + x];
    }

    void fillRect(int x, int y, int w, int h, int color) {
        for (int j = y; j < y + h; j++) {
            for (int i = x; i < x + w; i++) {
                set(i, j, color);
            }
        }
    }

    void fillCircle(int cx, int cy, int r, int color) {
        for (int j = cy - r; j <= cy + r; j++) {
            for (int i = cx - r; i <= cx + r; i++) {
                if ((i - cx) * (i - cx) + (j - cy) * (j - cy) <= r * r) {
                    set(i, j, color);
                }
            }
        }
    }

    /** A digit with its top left corner at x, y, each font dot scale pixels wide: 5*scale x 7*scale. */
    void digit(int d, int x, int y, int scale, int color) {
        String[] glyph = DIGITS[d];
        for (int row = 0; row < 7; row++) {
            for (int col = 0; col < 5; col++) {
                if (glyph[row].charAt(col) == '#') {
                    fillRect(x + col * scale, y + row * scale, scale, scale, color);
                }
            }
        }
    }

    byte[] encode() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        int c = argb[y * width + x];
                        z.write(c >> 16 & 0xff);
                        z.write(c >> 8 & 0xff);
                        z.write(c & 0xff);
                        z.write(c >>> 24);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 6, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
