/*
 * Adds breeding state to every class_127: a love timer, a cooldown and a targeted mate, all
 * exposed through BreedingAccessor. On each tick, BreedingLogic.tick receives this entity as both
 * the entity and the accessor, before the original tick body runs. Only the timer and the cooldown
 * are saved and loaded, and only for instances of class_188. targetedMate is not written, so it is
 * null again after a load.
 */
package dev.alvetix.animalbreeding.mixin;

import dev.alvetix.animalbreeding.access.BreedingAccessor;
import dev.alvetix.animalbreeding.util.BreedingLogic;

import net.minecraft.class_127;
import net.minecraft.class_18;
import net.minecraft.class_188;
import net.minecraft.class_57;
import net.minecraft.class_8;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_127.class)
public abstract class AnimalBreedingMixin extends class_57 implements BreedingAccessor {

    private static final String NBT_LOVE_TIMER = "LoveTimer";

    private static final String NBT_BREEDING_COOLDOWN = "BreedingCooldown";

    /**
     * Counts ticks as given to setInLove; any value above 0 means the entity is in love.
     */
    @Unique
    private int loveTimer = 0;

    /**
     * A value of 0 or below means there is no cooldown; isReadyToBreed checks this.
     */
    @Unique
    private int breedingCooldown = 0;

    @Unique
    private class_57 targetedMate = null;

    public AnimalBreedingMixin(class_18 world) {
        super(world);
    }

    /**
     * At HEAD, so the breeding logic runs before the original method_1370 body on every call.
     */
    @Inject(method = "method_1370()V", at = @At("HEAD"))
    public void onTick(CallbackInfo ci) {
        BreedingLogic.tick(this, this);
    }

    /**
     * Ready needs both an expired cooldown and no love. An entity in love is not ready even with a
     * cooldown of 0.
     */
    @Override public boolean isReadyToBreed() { return breedingCooldown <= 0 && !isInLove(); }
    @Override public boolean isInLove() { return loveTimer > 0; }
    @Override public int getLoveTimer() { return loveTimer; }
    @Override public void setInLove(int ticks) { this.loveTimer = ticks; }
    /**
     * Clears the mate as well as the timer, so the next love period starts without an old target.
     */
    @Override public void resetLove() { this.loveTimer = 0; this.targetedMate = null; }
    @Override public int getBreedingCooldown() { return breedingCooldown; }
    @Override public void setBreedingCooldown(int cooldown) { this.breedingCooldown = cooldown; }
    @Override public class_57 getTargetedMate() { return targetedMate; }
    @Override public void setTargetedMate(class_57 mate) { this.targetedMate = mate; }

    @Inject(method = "method_1368(Lnet/minecraft/class_8;)V", at = @At("TAIL"))
    public void writeNbtInject(class_8 nbt, CallbackInfo ci) {
        // Entities that are class_127 but not class_188 keep this state only in memory; nothing is
        // written for them.
        if (!((Object) this instanceof class_188)) {
            return;
        }
        nbt.method_1015(NBT_LOVE_TIMER, loveTimer);
        nbt.method_1015(NBT_BREEDING_COOLDOWN, breedingCooldown);
    }

    @Inject(method = "method_1363(Lnet/minecraft/class_8;)V", at = @At("TAIL"))
    public void readNbtInject(class_8 nbt, CallbackInfo ci) {
        if (!((Object) this instanceof class_188)) {
            return;
        }
        // A missing key leaves the field at its current value, so saves without these keys load
        // with 0.
        if (nbt.method_1023(NBT_LOVE_TIMER)) this.loveTimer = nbt.method_1027(NBT_LOVE_TIMER);
        if (nbt.method_1023(NBT_BREEDING_COOLDOWN)) this.breedingCooldown = nbt.method_1027(NBT_BREEDING_COOLDOWN);
    }
}
