/*
 * Hooks method_940 on class_127. Any instance that also implements BredEntityAccessor and reports
 * isBred returns false at once and skips the original body. All other entities run the original
 * unchanged.
 */
package dev.alvetix.animalbreeding.mixin;

import dev.alvetix.animalbreeding.access.BredEntityAccessor;

import net.minecraft.class_127;
import net.minecraft.class_18;
import net.minecraft.class_57;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_127.class)
public abstract class LivingEntityDespawnMixin extends class_57 {
    public LivingEntityDespawnMixin(class_18 world) {
        super(world);
    }

    @Inject(method = "method_940()Z", at = @At("HEAD"), cancellable = true)
    private void preventDespawnIfBred(CallbackInfoReturnable<Boolean> cir) {
        if (this instanceof BredEntityAccessor bred && bred.isBred()) {
            cir.setReturnValue(false);
        }
    }
}
