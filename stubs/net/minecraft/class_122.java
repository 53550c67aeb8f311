package net.minecraft;

/** Stand-in for Minecraft b1.7.3's PigModel. */
public class class_122 extends class_173 {
}
