/*
 * Rewrites the bytecode of one class: the class is parsed into a tree, the LDC constants in its
 * first method named main are replaced with a string, and the tree is written back out with frames
 * and stack sizes recomputed.
 */
package com.valnovio.tweakloader.transformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LdcInsnNode;

public class MainModifierTransformer implements ClassTransformer {

    @Override
    public boolean shouldTransform(String name) {
        // Matching is exact on the dot-separated class name, so any other class is left
        // untransformed.
        return "com.valnovio.tweaktest.TweakMain".equals(name);
    }

    @Override
    public byte[] transformClass(String className, byte[] in) {
        ClassReader classReader = new ClassReader(in);
        ClassNode classNode = new ClassNode(Opcodes.ASM9);
        classReader.accept(classNode, ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        // Picks the first method named main in declaration order, whatever its descriptor.
        var main = classNode.methods.stream().filter(e -> "main".equals(e.name)).findFirst();
        if (main.isPresent()) {
            // Replace every constant loaded in main with "YOLO!"
            for (AbstractInsnNode insn : main.get().instructions) {
                if (insn instanceof LdcInsnNode ldcInsnNode) {
                    // Prints once for each LDC rewritten.
                    System.out.println("YOLO!");
                    ldcInsnNode.cst = "YOLO!";
                }
            }
        }
        ClassWriter classWriter = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
        classNode.accept(classWriter);
        return classWriter.toByteArray();
    }
}
