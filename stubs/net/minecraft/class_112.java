package net.minecraft;

/** Stand-in for Minecraft b1.7.3's SheepWoolModel. */
public class class_112 extends class_173 {
}
