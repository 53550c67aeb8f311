package net.minecraft;

/** Stand-in for Minecraft b1.7.3's CowModel. */
public class class_256 extends class_173 {
}
