/*
 * Exposes the Random stored in class_57's field_1644 through getRandom.
 */
package dev.alvetix.animalbreeding.mixin;

import java.util.Random;

import net.minecraft.class_57;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_57.class)
public interface EntityAccessor {
    @Accessor("field_1644")
    Random getRandom();
}
