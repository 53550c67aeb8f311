package net.minecraft;

/** Stand-in for Minecraft b1.7.3's EntityModel; the renderer stand-in records what it draws with it. */
public abstract class class_173 {
}
