package net.minecraft;

/** Stand-in for Minecraft b1.7.3's LivingEntity. It declares the methods the mod's mixins inject into. */
public class class_127 extends class_57 {
    public String field_1019 = "/mob/char.png";
    public int field_1036 = 10;

    public class_127(class_18 world) {
        super(world);
    }

    @Override
    public void method_1370() {
        super.method_1370();
    }

    /**
     * Saves health only; the game also saves the hurt, death and attack timers.
     */
    @Override
    public void method_1368(class_8 nbt) {
        nbt.method_1015("Health", field_1036);
    }

    @Override
    public void method_1363(class_8 nbt) {
        field_1036 = nbt.method_1027("Health");
    }

    protected boolean method_940() {
        return true;
    }

    protected String method_912() {
        return "random.hurt";
    }

    protected String method_913() {
        return "random.hurt";
    }

    public float method_1394(float tickDelta) {
        return field_1596.light;
    }
}
