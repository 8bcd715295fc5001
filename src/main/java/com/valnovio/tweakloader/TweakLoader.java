/*
 * Starts a program through a class loader that rewrites chosen classes before defining them: names
 * the transformer accepts are read as class-file bytes, transformed and defined here, and every
 * other name goes to the parent loader.
 */
package com.valnovio.tweakloader;

import com.valnovio.tweakloader.transformer.ClassTransformer;
import com.valnovio.tweakloader.transformer.MainModifierTransformer;
import java.io.IOException;

public class TweakLoader extends ClassLoader {

    private final ClassTransformer transformer = new MainModifierTransformer();

    public TweakLoader() {
        super(TweakLoader.class.getClassLoader());
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        if (!transformer.shouldTransform(name)) {
            return super.loadClass(name);
        }
        try (var in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            var bytes = transformer.transformClass(name, in.readAllBytes());
            // Because the class is defined by this loader, the classes it references also resolve
            // through this loader.
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public static void main(String[] args) throws Exception {
        var main = new TweakLoader().loadClass("com.valnovio.tweaktest.TweakMain");
        // The cast passes args as one argument rather than spreading it as varargs.
        main.getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
