package net.minecraft;

/** Stand-in for Minecraft b1.7.3's PlayerEntity: its inventory, its connection (when it has one) and interaction. */
public class class_54 extends class_127 {
    public class_136 field_519 = new class_136();
    public class_240 networkHandler;

    public class_54(class_18 world) {
        super(world);
    }

    /** Right-click on an entity. Vanilla's own uses (milking, shearing) are not stood in. */
    public void method_515(class_57 entity) {
    }
}
