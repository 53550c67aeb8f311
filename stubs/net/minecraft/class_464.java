package net.minecraft;

/** Stand-in for Minecraft b1.7.3's SheepModel. */
public class class_464 extends class_173 {
}
