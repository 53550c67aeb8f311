package net.minecraft;

/** Stand-in for Minecraft b1.7.3's PigEntity (pig). */
public class class_443 extends class_258 {
    public class_443(class_18 world) {
        super(world);
    }
}
