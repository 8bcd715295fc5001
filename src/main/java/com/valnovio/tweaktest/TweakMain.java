/*
 * Entry class that TweakLoader loads through its transformer; it prints two lines.
 */
package com.valnovio.tweaktest;

public class TweakMain {

    public static void main(String[] args) {
        System.out.println("Hello");
        System.out.println("World");
    }
}
