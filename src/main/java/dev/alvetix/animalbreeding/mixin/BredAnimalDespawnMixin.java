/*
 * Adds a saved "bred" flag to every class_258 through BredEntityAccessor. LivingEntityDespawnMixin
 * reads the flag to stop the entity from despawning. The flag starts false and becomes true
 * through markAsBred or when loaded from nbt. Nothing in this class sets it back to false.
 */
package dev.alvetix.animalbreeding.mixin;

import dev.alvetix.animalbreeding.access.BredEntityAccessor;

import net.minecraft.class_18;
import net.minecraft.class_188;
import net.minecraft.class_258;
import net.minecraft.class_8;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_258.class)
public abstract class BredAnimalDespawnMixin extends class_188 implements BredEntityAccessor {
    private static final String NBT_IS_BRED = "IsBred";

    @Unique
    private boolean isBred = false;

    public BredAnimalDespawnMixin(class_18 world) {
        super(world);
    }

    @Override
    public void markAsBred() {
        this.isBred = true;
    }

    @Override
    public boolean isBred() {
        return this.isBred;
    }

    @Inject(method = "method_1368(Lnet/minecraft/class_8;)V", at = @At("TAIL"))
    private void writeBredNbt(class_8 nbt, CallbackInfo ci) {
        // Written unconditionally, so every save of a class_258 carries the key, even when the
        // value is false.
        nbt.method_1021(NBT_IS_BRED, this.isBred);
    }

    @Inject(method = "method_1363(Lnet/minecraft/class_8;)V", at = @At("TAIL"))
    private void readBredNbt(class_8 nbt, CallbackInfo ci) {
        // Saves without the key keep the default value of false.
        if (nbt.method_1023(NBT_IS_BRED)) {
            this.isBred = nbt.method_1035(NBT_IS_BRED);
        }
    }
}
