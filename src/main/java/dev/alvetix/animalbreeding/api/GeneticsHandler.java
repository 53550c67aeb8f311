package dev.alvetix.animalbreeding.api;

import net.minecraft.class_57;
import net.minecraft.class_8;

/**
 * T is the adult class. The data from calculateGenes is stored on the baby and later passed to
 * applyGenes.
 */
public interface GeneticsHandler<T extends class_57> {
    /**
     * Calculates the resulting genes from two parents.
     * @param mother The first parent.
     * @param father The second parent.
     * @return An NBT compound containing the child's genes.
     */
    class_8 calculateGenes(T mother, T father);

    /**
     * Applies the stored genes to the adult entity that a baby grew into.
     * @param entity The grown-up entity.
     * @param genes The gene data.
     */
    void applyGenes(T entity, class_8 genes);
}
