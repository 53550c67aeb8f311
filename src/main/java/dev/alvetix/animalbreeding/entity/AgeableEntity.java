package dev.alvetix.animalbreeding.entity;

import dev.alvetix.animalbreeding.util.BreedingConstants;

import net.minecraft.class_18;
import net.minecraft.class_258;
import net.minecraft.class_8;

/**
 * Abstract base class for all baby entities.
 * Handles the shared logic of growing up: a growth timer and spawning the adult version.
 */
public abstract class AgeableEntity extends class_258 {

	private static final String NBT_GROWTH_TIMER = "GrowthTimer";

	private int growthTimer = 0;
	protected int growthTime = BreedingConstants.DEFAULT_GROWTH_TIME_TICKS; // Default: 20 minutes (24000 ticks)

	public AgeableEntity(class_18 world) {
		super(world);
	}

	/**
	 * Subclasses must define what adult entity to spawn.
	 * @return The adult entity instance.
	 */
	public abstract class_258 createAdult();

	protected boolean method_940() { // Do not despawn
		return false;
	}

	@Override
	public void method_1370() {
		super.method_1370();

		if (field_1596.field_180) return; // Only tick on the server

		// The timer is saved to NBT, so growth resumes after a reload instead of restarting.
		growthTimer++;
		if (growthTimer >= growthTime) {
			growUp();
		}
	}

	private void growUp() {
		class_258 adult = createAdult();
		// A null adult leaves the baby as it is. The timer stays at or past growthTime, so growUp
		// runs again on every later tick.
		if (adult == null) {
			// This should ideally not happen if logic is correct
			return;
		}

		adult.method_1338(this.field_1600, this.field_1601, this.field_1602, this.field_1606, this.field_1607);
		this.field_1596.method_210(adult);
		this.field_1596.method_231(this);
	}

	@Override
	public void method_1368(class_8 nbt) {
		super.method_1368(nbt);
		nbt.method_1015(NBT_GROWTH_TIMER, this.growthTimer);
	}

	@Override
	public void method_1363(class_8 nbt) {
		super.method_1363(nbt);
		// Without the tag the timer stays at 0, and growth starts from the beginning.
		if (nbt.method_1023(NBT_GROWTH_TIMER)) this.growthTimer = nbt.method_1027(NBT_GROWTH_TIMER);
	}
}
