package net.minecraft;

/** Stand-in for Minecraft b1.7.3's ChickenModel. */
public class class_577 extends class_173 {
}
