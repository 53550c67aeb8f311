/*
 * Gives read and write access to class_188's field_661, typed as class_61, through getPath and
 * setPath.
 */
package dev.alvetix.animalbreeding.mixin;

import net.minecraft.class_188;
import net.minecraft.class_61;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_188.class)
public interface MobEntityAccessor {
    @Accessor("field_661")
    void setPath(class_61 path);

    @Accessor("field_661")
    class_61 getPath();
}
