package net.minecraft;

/** Stand-in for Minecraft b1.7.3's Path: a straight walk to its end point. */
public record class_61(double x, double y, double z) {
}
