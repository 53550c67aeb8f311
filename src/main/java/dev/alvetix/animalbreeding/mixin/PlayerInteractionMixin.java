/*
 * Hooks a player's method_515 call on an entity. If the entity can breed and the held item matches
 * its strategy, the interaction goes to BreedingDispatcher and the original method is cancelled.
 * In every other case the hook returns early and the original runs.
 */
package dev.alvetix.animalbreeding.mixin;

import dev.alvetix.animalbreeding.access.BreedingAccessor;
import dev.alvetix.animalbreeding.api.BreedingRegistry;
import dev.alvetix.animalbreeding.api.BreedingStrategy;
import dev.alvetix.animalbreeding.entity.AgeableEntity;
import dev.alvetix.animalbreeding.interaction.BreedingDispatcher;

import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_54.class)
public class PlayerInteractionMixin {

    @Inject(method = "method_515(Lnet/minecraft/class_57;)V", at = @At("HEAD"), cancellable = true)
    public void onInteract(class_57 entity, CallbackInfo ci) {
        if (!(entity instanceof BreedingAccessor)) return;
        // AgeableEntity instances are skipped even when they also carry BreedingAccessor.
        if (entity instanceof AgeableEntity) return;

        BreedingStrategy strategy = BreedingRegistry.get(entity);
        // Entities with no registered strategy fall through to the normal interaction.
        if (strategy == null) return;

        class_54 player = (class_54)(Object)this;
        class_31 heldItem = player.field_519.method_675();
        if (heldItem == null || !strategy.isBreedingItem(heldItem)) return;

        BreedingAccessor accessor = (BreedingAccessor) entity;
        // An entity that is in love or on cooldown is left to the original method, so no item is
        // used.
        if (!accessor.isReadyToBreed() || accessor.isInLove()) return;

        BreedingDispatcher.handle(player, entity, heldItem, accessor);
        // The original method is cancelled whichever handler ran, including the no-op handler
        // chosen outside the client.
        ci.cancel();
    }
}
