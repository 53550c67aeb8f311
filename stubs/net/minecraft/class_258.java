package net.minecraft;

/** Stand-in for Minecraft b1.7.3's AnimalEntity. It declares the NBT methods the mod's mixin injects into. */
public abstract class class_258 extends class_188 {
    public class_258(class_18 world) {
        super(world);
    }

    @Override
    public void method_1368(class_8 nbt) {
        super.method_1368(nbt);
    }

    @Override
    public void method_1363(class_8 nbt) {
        super.method_1363(nbt);
    }
}
