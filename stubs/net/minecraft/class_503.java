package net.minecraft;

/** Stand-in for Minecraft b1.7.3's WolfModel. */
public class class_503 extends class_173 {
}
