package net.minecraft;

/** Stand-in for Minecraft b1.7.3's WolfEntity (wolf). */
public class class_121 extends class_258 {
    public class_121(class_18 world) {
        super(world);
    }
}
