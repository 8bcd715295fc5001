/*
 * Contract pairing a class-name filter with a rewrite of that class's bytes.
 */
package com.valnovio.tweakloader.transformer;

public interface ClassTransformer {
    boolean shouldTransform(String className);
    byte[] transformClass(String className, byte[] bytes);
}
