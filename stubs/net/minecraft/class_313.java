package net.minecraft;

/** Stand-in for Minecraft b1.7.3's ChickenEntity (chicken). */
public class class_313 extends class_258 {
    public class_313(class_18 world) {
        super(world);
    }
}
