/*
 * Checks that TweakLoader.main runs TweakMain through the transformer by capturing standard
 * output.
 */
package com.valnovio.tweakloader;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class TweakLoaderTest {

    @Test
    public void mainRunsTweakMainTransformed() throws Exception {
        var out = System.out;
        var bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        TweakLoader.main(new String[0]);
        System.setOut(out);
        // The plain class would print Hello and World, but the transformed one is expected to
        // print YOLO! four times.
        assertEquals("YOLO!\n".repeat(4), bytes.toString());
    }
}
