package net.minecraft;

/** Stand-in for Minecraft b1.7.3's CowEntity (cow). */
public class class_466 extends class_258 {
    public class_466(class_18 world) {
        super(world);
    }
}
