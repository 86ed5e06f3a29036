/*
 * Runs TextCanvas after launching the demo app. measureText packs two positive parts into one int,
 * and the part above 10000 grows with longer text and with bold or larger fonts. drawText returns
 * a size header followed by hex pixel data.
 */
package com.syverel.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import demo.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextCanvasTest {
    @Test
    public void measuresAndDrawsTextInTheAppFont() {
        Launch.start();
        assertTrue(Launch.logs("CanvasRenderingContext2D").isEmpty());
        TextCanvas.setFont("30px font");
        int hello = TextCanvas.measureText("Hello");
        assertTrue(hello / 10000 > 0 && hello % 10000 > 0);
        assertTrue(TextCanvas.measureText("Hello, world") / 10000 > hello / 10000);

        String pixels = TextCanvas.drawText("Hi", "font", 0, 0, 30);
        int width = Integer.parseInt(pixels.substring(0, 4));
        int height = Integer.parseInt(pixels.substring(4, 8));
        assertTrue(width > 0 && height > 0);
        // The string holds four digits of width, four of height, then four bytes per pixel as two
        // hex digits each, so a 10 by 12 drawing gives 8 + 10*12*4*2 = 968 characters.
        assertEquals(8 + width * height * 4 * 2, pixels.length());
        // At least one digit must be nonzero, so an all-blank drawing fails.
        assertTrue(pixels.substring(8).matches("[0-9a-f]*[1-9a-f][0-9a-f]*"));
    }

    @Test
    public void drawsIntoTheGivenSizeAndReadsStyledFonts() {
        Launch.start();
        String pixels = TextCanvas.drawText("Hi", "bold 20px font", 40, 0, 20);
        // The width of 40 handed to drawText comes back as the header itself.
        assertEquals("0040", pixels.substring(0, 4));
        TextCanvas.setFont("bold 30px font");
        int bold = TextCanvas.measureText("Hello");
        TextCanvas.setFont("12px font");
        assertTrue(TextCanvas.measureText("Hello") / 10000 < bold / 10000);
    }
}
