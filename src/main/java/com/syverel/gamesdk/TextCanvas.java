/*
 * Renders text into pixels and returns it as a string made of an 8-digit decimal header (4 digits
 * of width, then 4 of height) followed by two lowercase hex characters per RGBA byte. init must
 * run first to load the font and build the hex table. Every call writes the same static canvas and
 * buffers.
 */
package com.syverel.gamesdk;

import android.content.Context;

public class TextCanvas {

    private static CanvasRenderingContext2D sCanvas = new CanvasRenderingContext2D();
    /**
     * 2 MiB of RGBA output, which is room for 524,288 pixels at 4 bytes each.
     */
    private static byte[] sImgData = new byte[2048 * 1024];
    /**
     * Twice the pixel buffer for the hex text, plus 8 header characters and 1 terminator.
     */
    private static char[] sImgInfo = new char[4096 * 1024 + 8 + 1];
    private static char[][] codeToChar = new char[256][2];

    public static void init(Context context) {
        CanvasRenderingContext2D.init(context);
        CanvasRenderingContext2D.loadTypeface("font", "font/layabox.ttf");
        // Two hex digits for every byte value
        for (int i = 0; i <= 0xFF; ++i) {
            String strCode = Integer.toHexString(i);
            // For example, 10 gives "a", padded to "0a", while 255 gives "ff".
            codeToChar[i][0] = '0';
            codeToChar[i][1] = strCode.charAt(strCode.length() - 1);
            if (strCode.length() == 2)
                codeToChar[i][0] = strCode.charAt(0);
        }
        sCanvas.setFont("30px font");
    }

    public static void setFont(String familyFont) {
        sCanvas.setFont(familyFont);
    }

    public static int measureText(String text) {
        CanvasRenderingContext2D.Size size = sCanvas.measureTextReturnSize(text);
        // Packs both dimensions into one int. Width 123.2 and height 30 become 124*10000+30 =
        // 1240030, which only separates cleanly while the height is below 10000.
        return (int) Math.ceil(size.width) * 10000 + (int) Math.ceil(size.height);
    }

    public static String drawText(String text, String fontInfo, double textWidth, double textHeight, double fontSize) {

        CanvasRenderingContext2D.Size size = sCanvas.drawText(text, fontInfo, (int)textWidth, (int)textHeight, (int) fontSize, sImgData);

        int width = size.width;
        int height = size.height;

        int count = width * height * 4;
        // Writes the digits last to first, so a width of 300 becomes "0300"; digits beyond four
        // are dropped.
        for (int i = 3; i >= 0; --i) {
            sImgInfo[i] = (char)(width % 10 + '0');
            sImgInfo[i + 4] = (char)(height % 10 + '0');
            width /= 10;
            height /= 10;
        }

        for (int i = 0; i < count; i += 1) {
            // The & 0xFF maps a signed byte such as -1 to 255 before the table lookup.
            char[] code = codeToChar[sImgData[i] & 0xFF];
            sImgInfo[i * 2 + 8] = code[0];
            sImgInfo[i * 2 + 9] = code[1];
        }
        sImgInfo[count * 2 + 8] = 0;

        // The terminator written above lies past the returned length, so it is not part of the
        // string.
        return new String(sImgInfo, 0, count * 2 + 8);
    }

}
